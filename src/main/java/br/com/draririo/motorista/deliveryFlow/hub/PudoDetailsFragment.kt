package br.com.draririo.motorista.deliveryFlow.hub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.verifyGPS
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.PudoDetailsFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.Locale

/**
 * `text` is a string resource shown as the next-action notice. `init` runs before the view is
 * wired up, and `finalize` runs after.
 */
open class PudoDetailsFragment(
    val text: Int,
    val init: DeliveryFlowAction,
    val finalize: DeliveryFlowAction
) : Fragment() {

    private var _binding: PudoDetailsFragmentBinding? = null
    val binding get() = _binding!!
    val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()
    val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PudoDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained. `binding` must not be read
        // after this.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as DeliveryFlowActivity?)?.let { verifyGPS(it) }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters. `init` runs before listeners, observers and toolbar setup, and `finalize`
        // runs after them but before the title and notice are filled.
        init.sendAction(view, resources, this)

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            false
        ) {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }

        observeLocationUpdates()
        setToolbarPadding()
        setBackButton()
        finalize.sendAction(view, resources, this)
        getInformations()
    }

    private fun setToolbarPadding() {
        // Pushes the toolbar content below the status bar.
        binding.dfPudoToolbar.dfToolbarPudoRoot.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    private fun observeLocationUpdates() {
        // A null accuracy is passed as Float.MAX_VALUE, i.e. treated as the worst signal.
        deliveryFlowViewModel.accuracy.observe(viewLifecycleOwner) {
            (activity as DeliveryFlowActivity?)?.changeSignalProgress(
                binding.dfPudoDetailsText,
                it ?: Float.MAX_VALUE
            )
        }
    }

    private fun setBackButton() {
        binding.dfPudoToolbar.dfInformationPudoToolbar.dfImgReturnDelList.setOnClickListener {
            (activity as DeliveryFlowActivity?)?.let {
                it.trackEvent("ButtonClick", "InformationGoBackButton", "1")
                // Returns the activity's own starting intent as the result data.
                it.setResult(Activity.RESULT_CANCELED, it.intent)
                it.finish()
            }
        }
    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform dimen by name. If it is not found, the result stays 0 and no top
        // padding is added.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun getInformations() {
        binding.dfPudoToolbar.dfInformationPudoToolbar.dfToolbarTitle.text =
            resources.getString(R.string.pudo_details_tittle)

        showInfoNextAction(resources.getString(text))
    }

    private fun showInfoNextAction(info_next_action: String) {
        // An empty string leaves the expired-info block at its layout visibility. Otherwise the
        // block is shown with the text uppercased in the default locale.
        if (info_next_action != "") {
            binding.dfPudoExpired.dfContentExpiredInformation.visibility = View.VISIBLE
            binding.dfPudoExpired.dfInformationNextActionText.text = info_next_action.uppercase(Locale.getDefault())
        }
    }
}
