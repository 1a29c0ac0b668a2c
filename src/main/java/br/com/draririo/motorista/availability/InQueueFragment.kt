package br.com.draririo.motorista.availability

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.availability.enums.CheckInStatus
import br.com.draririo.motorista.availability.viewmodels.AvailabilityViewModel
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.utils.notifyObserver
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentInQueueBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InQueueFragment : Fragment() {

    private var _binding: FragmentInQueueBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding
        get() = _binding!!

    /**
     * Activity-scoped, so check-in state is shared with the host and sibling fragments.
     */
    private val viewModel: AvailabilityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInQueueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AvailabilityActivity).changeToolbarText(getString(R.string.in_queue_toolbar))
        setupObservers()
        setupListeners()
    }

    private fun setupObservers() {
        // Tied to the view lifecycle so updates stop once the binding is cleared.
        viewModel.checkIn.observe(viewLifecycleOwner) { response ->
            when {
                response?.checkin == CheckInStatus.CANCELED.firebaseValue -> {
                    navigateSafe(R.id.action_inQueueFragment_to_availabilityStepperFragment)
                }
                response?.checkin == CheckInStatus.FINISHED.firebaseValue -> {
                    activity?.finish()
                }
                else -> {
                    // 24-hour clock in the device's default time zone; Locale.ROOT keeps the
                    // digits locale-independent.
                    val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.ROOT)

                    // A missing timestamp counts as zero
                    val milliseconds = (response?.timestamp?.seconds ?: 0L) * 1000 +
                        (response?.timestamp?.nanoseconds ?: 0) / 1_000_000

                    // E.g. seconds 1_700_000_000 and nanoseconds 500_000_000 give
                    // 1_700_000_000_500 ms.
                    val checkInTime = Date(milliseconds)

                    binding.inQueuePosition.text = response?.queuePosition.toString()
                    binding.inQueueCheckInTime.text = getString(
                        R.string.in_queue_check_in_time,
                        simpleDateFormat.format(checkInTime)
                    )

                    // Position 0 means the driver was called: leaving the queue is hidden and the
                    // screen closes after 10 seconds.
                    if (response?.queuePosition == 0) {
                        binding.inQueueWait.text = getString(R.string.in_queue_called)
                        binding.inQueuePosition.setTextAppearance(context,R.style.in_queue_position_called)
                        binding.exitQueueBtn.visibility = View.INVISIBLE
                        val handler = Handler(Looper.getMainLooper())
                        // Every emission with position 0 posts another delayed finish, and none is
                        // cancelled; activity? turns a late call into a no-op once the fragment is
                        // detached.
                        handler.postDelayed({ activity?.finish() }, 10_000)
                    }
                }
            }
        }
    }

    private fun setupListeners(){
        binding.exitQueueBtn.setOnClickListener{
            val loading: Drawable = binding.imgLoading.drawable
            // The cast throws unless imgLoading holds an Animatable drawable.
            val loadingExecutor = loading as Animatable

            // Each click starts a new cancel request and adds its own observer.
            viewModel.cancelCkeckin().observe(viewLifecycleOwner){response ->
                when {
                    response is Result.Loading -> {
                        binding.loadingOverlay.visibility = View.VISIBLE
                        loadingExecutor.start()
                    }

                    response is Result.Success -> {
                        binding.loadingOverlay.visibility = View.GONE
                        loadingExecutor.stop()
                        viewModel.checkIn.notifyObserver()
                    }

                    response is Result.Error -> {
                        binding.loadingOverlay.visibility = View.GONE
                        loadingExecutor.stop()
                        showDefaultErrorMessage()
                    }
                }
            }
        }
    }

    //DIALOGS

    private fun showDefaultErrorMessage(){
        DefaultInfoDialog.newInstance(
            getString(R.string.generic_error_title),
            R.drawable.ic_alert_triangle,
            getString(R.string.generic_error_tips),
            ResourcesCompat.getColor(resources, R.color.red,null),
            getString(R.string.generic_error_btn),
            false
        ).show(object : DefaultInfoDialogAction{
            override fun onClickButton(view: View) {}
        }, childFragmentManager, "DefaultInfoDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
