package br.com.draririo.motorista.deliveryFlow.hub

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.position.Position
import br.com.draririo.motorista.deliveryFlow.position.PositionUI
import br.com.draririo.motorista.deliveryFlow.util.DeliveriesFailure
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.sendDeliveriesSuccess
import br.com.draririo.motorista.deliveryFlow.util.verifyElectronicFence
import br.com.draririo.motorista.deliveryFlow.util.verifyGPS
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentNewPositionBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

private const val REMOTE_CONFIG_VERIFY_ACCURACY = "verify_accuracy"
private const val TIME_TO_END_POSITION = "time_to_end_position"

open class NewPositionFragment(
    val init: DeliveryFlowAction,
    val finalize: DeliveryFlowAction
) : Fragment() {

    private var _binding: FragmentNewPositionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()
        /**
         * Stays at Float.MAX_VALUE until the first non-null accuracy arrives, which is also what
         * gets tracked if the button is pressed before then.
         */
        private var accuracy: Float = Float.MAX_VALUE
    private val ui: PositionUI = Position()
    private var locationSaved = false

    val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfigSingleton.remote
    }

    /**
     * Read when the fragment is constructed, which also initialises remoteConfig. The value is in
     * seconds.
     */
    private val timeToEnd: Long = remoteConfig.getLong(TIME_TO_END_POSITION)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewPositionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered disabled, so back presses still reach the other handlers.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) { }

        // The init action runs before any view setup.
        init.sendAction(view, resources, this)
        initView()
    }

    private fun initView() {
        observeLocationUpdates()
        setContinueVisibility(View.INVISIBLE)
        setToolbarPadding(getStatusBarHeight())
        setTitle()
        setBackButton()
        setButton()
        verifyAccuracy()
    }

    override fun onResume() {
        super.onResume()
        (activity as DeliveryFlowActivity?)?.verifyGPS()
    }

    private fun setTitle() {
        binding.dfIncludeToolbar.dvPositionInformationToolbar.dvToolbarTitle.text =
            getString(R.string.df_info_name_toolbar)
    }

    private fun setContinueVisibility(visibility: Int) {
        binding.dfBntPositionAntena.visibility = visibility
    }

    // Shows the confirm button after the configured number of seconds
    private fun verifyAccuracy() {
        // showButton goes through _binding, so the delayed call does nothing if the view was
        // destroyed before the delay ran out.
        Handler().postDelayed({
            showButton()
        }, timeToEnd * 1000)
    }

    private fun saveLocation() {
        // Accuracy is recorded only when the remote flag is on, but the fence check and the
        // finalize action always run.
        if (remoteConfig.getBoolean(REMOTE_CONFIG_VERIFY_ACCURACY)) {
            (activity as BaseActivity?)?.trackUserProperty(
                getString(R.string.accuracy_analytics),
                accuracy.toString()
            )
        }
        verifyElectronicFence(
            activity as DeliveryFlowActivity,
            deliveryFlowViewModel.location.value
        )
        // The finalize action is skipped when the view is already gone.
        view?.let { finalize.sendAction(it, resources, this) }
    }

    fun sendSuccess(receiverInfo: Receiver?) {
        sendDeliveriesSuccess(
            requireContext(), requireActivity(),
            FirebaseRemoteConfig.getInstance(), deliveryFlowViewModel, receiverInfo
        )
    }

    fun sendFailure() {
        DeliveriesFailure(
            requireContext(), requireActivity(),
            FirebaseRemoteConfig.getInstance(), deliveryFlowViewModel
        )
    }

    private fun observeLocationUpdates() {
        deliveryFlowViewModel.accuracy.observe(viewLifecycleOwner) { accuracyValue ->
            if (accuracyValue != null) {
                // A null value triggers a new location request instead of changing the bars.
                accuracy = accuracyValue.toFloat()
                changeSignalProgress(accuracy)
            } else {
                (activity as DeliveryFlowActivity?)?.requestNewLocationData()
            }
        }
    }

    private fun changeSignalProgress(accuracy: Float) {
        // Runs saveLocation once, on the first accuracy update at or below the first entry of
        // paramsAccuracy. paramsAccuracy must be non-empty, or first() throws.
        if (!locationSaved && accuracy <= deliveryFlowViewModel.paramsAccuracy.first().toInt()) {
            locationSaved = true
            saveLocation()
        }

        val signalText = ui.changeSignalProgress(
            accuracy,
            deliveryFlowViewModel.paramsAccuracy,
            deliveryFlowViewModel.messages
        )

        val bars = listOf(
            binding.dfInclude3.dfBarra4,
            binding.dfInclude3.dfBarra2,
            binding.dfInclude3.dfBarra0
        )

        val fixedColor = context?.let {
            ContextCompat.getColor(it, R.color.barra_fixed)
        }

        // Falls back to 500 only when paramsAccuracy is empty.
        val maxAccuracy = deliveryFlowViewModel.paramsAccuracy.maxOrNull() ?: 500
        // A lower accuracy value means a tighter fix. For example, accuracy 100 against a maximum
        // of 500 gives 0.2, and 600 is clamped to 1.
        val progress = (accuracy / maxAccuracy).coerceIn(0f, 1f)

        if (bars.isNotEmpty()) {
            bars.forEach { it.clearColorFilter() }
        }

        fixedColor?.let { color ->
            val passedBars = (bars.size * progress).toInt()
            if (bars.isNotEmpty()) {
                // Tints every bar from passedBars to the end, so a smaller progress colours more
                // bars.
                bars.subList(passedBars, bars.size).forEach {
                    it.setColorFilter(color)
                }
            }
        }

        if (binding.dfInclude3.dfAntennaTextSignal.text != null) {
            binding.dfInclude3.dfAntennaTextSignal.visibility = View.VISIBLE
            binding.dfInclude3.dfAntennaTextSignal.text = signalText
            (activity as BaseActivity).trackEvent(
                getString(R.string.change_signal_log),
                "Signal${(progress * 5).toInt()}",
                getString(R.string.position)
            )
        }
    }

    private fun setBackButton() {
        binding.dfIncludeToolbar.dvPositionInformationToolbar.dvImgReturnDelList.setOnClickListener {
            (activity as BaseActivity).trackEvent(
                getString(R.string.button_click),
                getString(R.string.button_back_to_signature),
                getString(R.string.df_value_one)
            )
            activity?.onBackPressed()
        }
    }

    private fun setToolbarPadding(height: Int) {
        binding.dfIncludeToolbar.root.apply {
            setPadding(0, height, 0, 0)
        }
    }

    private fun setButton() {
        binding.dfBntPositionAntena.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent(
                "button_confirm_new_position_frag",
                "origin_list"
            )
        saveLocation()
        }
    }

    private fun showButton() {
        _binding?.dfBntPositionAntena?.visibility = View.VISIBLE
    }

    @SuppressLint("DiscouragedApi")
    private fun getStatusBarHeight(): Int {
        val resourceId =
            resources.getIdentifier(
                getString(R.string.status_bar_height),
                getString(R.string.dimen),
                getString(R.string.android)
            )
        // getIdentifier returns 0 when the dimension is not found, and then no top padding is
        // applied.
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }
}
