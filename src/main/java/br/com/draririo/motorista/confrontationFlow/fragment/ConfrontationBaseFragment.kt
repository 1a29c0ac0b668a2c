package br.com.draririo.motorista.confrontationFlow.fragment

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.confrontationFlow.ConfrontationFlowViewModel
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.confrontation.data.ConfrontationListRepository
import br.com.draririo.motorista.home.confrontation.recyclerView.ConfrontationBindingView
import br.com.draririo.motorista.home.databinding.ConfrontationItemBinding
import br.com.draririo.motorista.home.databinding.GpsInfoDefaultBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Confrontation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.StyleItem
import br.com.draririo.motorista.utils.BaseElectricFenceActivity
import br.com.draririo.motorista.utils.safeNavigate

abstract class ConfrontationBaseFragment : Fragment() {
    abstract val step: ConfrontationStep
    @get:LayoutRes
    abstract val layoutRes: Int

    internal val viewModel by activityViewModels<ConfrontationFlowViewModel>()
    var _bindingGpsInfoDefaut: GpsInfoDefaultBinding? = null
    /**
     * Throws if used before a subclass assigns _bindingGpsInfoDefaut or after onDestroyView clears
     * it.
     */
    private val bindingGpsInfoDefaut get() = _bindingGpsInfoDefaut!!
    internal var listStyle: Map<String, StyleItem>? = null
    @get:JvmName("defaultListItem")
    internal val defaultListItem get() = getDefaultListItem()
    private val accuracyParams
        get() = viewModel.accuracyParams
    private val positionMessages
        get() = viewModel.positionMessages

    override fun onResume() {
        super.onResume()
        (activity as BaseElectricFenceActivity?)?.checkGps()
    }

    /**
     * Subclasses must set _bindingGpsInfoDefaut before calling super, because setupGpsFields and
     * setupGpsAnimation dereference it here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeActualStep()
        setupGpsFields()
        setupGpsAnimation()
        setupOnBackPressed()
    }

    internal fun navigateToManager() {
        viewModel.jumpNextStep()
    }

    private fun observeActualStep() {
        viewModel.actualStepIndex.observe(viewLifecycleOwner) { index ->
            index?.let {
                // A negative index, or a step at that index other than this fragment's own,
                // returns to the stepper manager.
                if (index < 0 || viewModel.steps.value?.get(index) != step) {
                    findNavController().safeNavigate(
                        id = R.id.confrontationStepperManagerFragment
                    )
                }
            }
        }
    }

    internal fun setupCard(binding: ConfrontationItemBinding, confrontation: Confrontation) {
        // The card is bound and shown only once listStyle is set; otherwise it is left untouched.
        listStyle?.let {
            ConfrontationBindingView(it).bindToViewHolder(
                view       = binding.root,
                model      = confrontation,
                position   = 0
            )

            with(binding.root) {
                isVisible = true
            }

            // The card is expanded once and its toggle is hidden, so it stays expanded.
            binding.expandButton.callOnClick()
            binding.expandButton.isVisible = false
        }
    }

    private fun setupOnBackPressed() {
        // Back goes to the previous step instead of popping navigation; the callback is removed
        // with the view lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(owner = viewLifecycleOwner) {
            viewModel.jumpPreviewStep()
        }
    }

    private fun setupGpsFields() {
        viewModel.accuracy.observe(viewLifecycleOwner) { accuracy ->
            (activity as BaseElectricFenceActivity?)?.let { activity ->
                val changeSignalProgress = accuracy?.let {
                    activity.changeSignalProgress(
                        distance        = it,
                        accuracyParams  = accuracyParams,
                        positionMessage = positionMessages
                    )
                }

                // With no accuracy reading or no message, the initial signal-quality text is
                // shown.
                if (changeSignalProgress != null) {
                    activity.changeSignalProgressView(
                        textView        = bindingGpsInfoDefaut.gpsTextInfo,
                        infoMessage     = changeSignalProgress
                    )
                } else {
                    bindingGpsInfoDefaut.gpsTextInfo.text = activity.getString(R.string.init_gps_signal_quality)
                }
            }
        }
    }

    private fun setupGpsAnimation() {
        (bindingGpsInfoDefaut.gpsAnimationInfo.drawable as Animatable).start()
    }

    internal fun getDefaultListItem() = ConfrontationListRepository.getDefaultListItem()

    private fun observeListStyle() {
        viewModel.actualListStyle.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    listStyle = it.data
                }
                is Result.Error -> {
                    // On error the default style is used; other results keep the previous value.
                    listStyle = getDefaultListItem()
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held while the fragment lives on.
        _bindingGpsInfoDefaut = null
    }
}
