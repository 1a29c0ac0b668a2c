package br.com.draririo.motorista.confrontationFlow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ConfrontationReportInfoFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeliveryReceiverType
import br.com.draririo.motorista.utils.hideNull

class ConfrontationReportInfoFragment : ConfrontationBaseFragment() {

    private var _binding: ConfrontationReportInfoFragmentBinding? = null

    override val layoutRes: Int get() = R.layout.confrontation_report_info_fragment

    override val step get() = ConfrontationStep.REPORT_INFO

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the `!!`.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConfrontationReportInfoFragmentBinding.inflate(inflater, container, false)
        // Points the base fragment's field at this view's included GPS layout before the view is
        // returned.
        _bindingGpsInfoDefaut = binding.incGpsInfo
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupIconBack()
        // Sets the button state before any observer runs, so the button always has a click
        // listener even when no receiver type is selected yet.
        checkEnableButton()
        observeSelectedReceiverType()
        setConfrontationReceiverType()
        observeListStyle()
    }

    private fun getReceiverType() = viewModel.confrontationResponsible

    private fun setConfrontationReceiverType() {
        // Names are listed in the same order as getReceiverType(), so the clicked position indexes
        // that list directly.
        val adapter = activity?.let { ArrayAdapter(it, R.layout.spinner_bank_name_text, getReceiverType().map { it.name }) }
        binding.confrontationReceiverTypeText.setAdapter(adapter)
        binding.confrontationReceiverTypeText.setOnItemClickListener { _, _, pos, _ ->
            setSeletectedReceiverType(getReceiverType()[pos])
        }
        // The focus flag is ignored, so the dropdown opens on losing focus as well as gaining it.
        binding.confrontationReceiverTypeText.setOnFocusChangeListener { _, _ ->
            binding.confrontationReceiverTypeText.showDropDown()
        }
        binding.confrontationReceiverTypeText.setOnClickListener {
            binding.confrontationReceiverTypeText.showDropDown()
        }
        // Shows a selection already held in the view model again when the view is recreated.
        viewModel.selectedReceiverType.value?.let { binding.confrontationReceiverTypeText.setText(it.name.toString().hideNull()) }
    }

    private fun observeSelectedReceiverType() {
        viewModel.selectedReceiverType.observe(viewLifecycleOwner) {
            checkEnableButton()
        }
    }

    private fun checkEnableButton() {
        viewModel.selectedReceiverType.value?.let {
            setButtonEnabled()
        } ?: run {
            setButtonDisabled()
        }
    }

    private fun observeListStyle() {
        viewModel.actualListStyle.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Error -> listStyle = defaultListItem
                is Result.Success -> {
                    // The card is redrawn only once confrontations are loaded, and then only for
                    // the first one.
                    listStyle = result.data
                    viewModel.confrontations.value?.let {
                        view?.let { _ ->
                            setupCard(binding.incConfrontationItem, it.first())
                        }
                    }
                }
            }
        }
    }

    private fun setSeletectedReceiverType(receiver: DeliveryReceiverType) {
        viewModel.selectedReceiverType.value = receiver
    }

    private fun setButtonEnabled() {
        binding.buttonContinue.setOnClickListener { navigateToManager() }
        binding.buttonContinue.setBackgroundResource(R.color.btDefaultDialog)
    }

    private fun setButtonDisabled() {
        // The disabled button stays clickable; a click shows the input error instead of
        // navigating.
        binding.buttonContinue.setOnClickListener {
            binding.confrontationReceiverTypeInput.error = "Selecione uma opção para continuar"
        }
        binding.buttonContinue.setBackgroundResource(R.color.black60)
    }

    private fun setupIconBack() {
        binding.titleIconBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
