package br.com.draririo.motorista.confrontationFlow.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.confrontationFlow.ConfrontationFlowViewModel
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ConfrontationRefusedFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeliveryReceiverType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ConfrontationReportType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedType
import br.com.draririo.motorista.utils.hideNull

class ConfrontationRefusedFragment : ConfrontationBaseFragment() {

    private var _binding: ConfrontationRefusedFragmentBinding? = null

    override val step: ConfrontationStep = ConfrontationStep.REFUSED

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: ConfrontationRefusedFragmentBinding get() = _binding!!
    override val layoutRes: Int
        get() = R.layout.confrontation_refused_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ConfrontationRefusedFragmentBinding.inflate(inflater, container, false)
        _bindingGpsInfoDefaut = binding.incGpsInfo
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the fields are set up, so button state and input
        // visibility follow every later selection change.
        observeFields()
        setupFields()
        setButtonClickListener()
        observeListStyle()
    }

    private fun getReceiverType() = viewModel.confrontationResponsible

    private fun getRefusedType() = viewModel.confrontationRefusedTypes

    private fun setConfrontationReceiverType() {
        // With no attached activity the adapter is null and the field gets no options.
        val adapter = activity?.let {
            ArrayAdapter(
                it, R.layout.spinner_bank_name_text,
                getReceiverType().map { type -> type.name }
            )
        }
        binding.confrontationReceiverTypeText.setAdapter(adapter)

        // The index is looked up in getReceiverType(), so the adapter must be built from that same
        // list in the same order.
        binding.confrontationReceiverTypeText.setOnItemClickListener { parent, view, i, l ->
            setSeletectedReceiverType(getReceiverType()[i])
        }

        // Runs on both focus gain and focus loss, so the dropdown is shown either way.
        binding.confrontationReceiverTypeText.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                binding.confrontationReceiverTypeText.showDropDown()
                (activity as BaseActivity?)?.hideSoftKeyboard()
            }

        binding.confrontationReceiverTypeText.setOnClickListener {
            binding.confrontationReceiverTypeText.showDropDown()
            (activity as BaseActivity?)?.hideSoftKeyboard()
        }

        // Shows the selection already held in the view model when the view is created again.
        viewModel.selectedReceiverType.value?.let {
            binding.confrontationReceiverTypeText.setText(it.name.toString().hideNull())
        }
    }

    private fun setupIconBack() {
        binding.titleIconBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setConfrontationRefusedType() {
        val adapter = activity?.let {
            ArrayAdapter(
                it, R.layout.spinner_bank_name_text,
                getRefusedType().map { type -> type.name }
            )
        }
        binding.confrontationRefusedTypeText.setAdapter(adapter)

        // The index is looked up in getRefusedType(), so the adapter must be built from that same
        // list in the same order.
        binding.confrontationRefusedTypeText.setOnItemClickListener { parent, view, i, l ->
            setSeletectedRefusedType(getRefusedType()[i])
        }

        binding.confrontationRefusedTypeText.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                binding.confrontationRefusedTypeText.showDropDown()
                (activity as BaseActivity?)?.hideSoftKeyboard()
            }

        binding.confrontationRefusedTypeText.setOnClickListener {
            binding.confrontationRefusedTypeText.showDropDown()
            (activity as BaseActivity?)?.hideSoftKeyboard()
        }

        viewModel.selectedRefusedType.value?.let {
            binding.confrontationRefusedTypeText.setText(it.name.toString().hideNull())
        }
    }

    private fun observeListStyle() {
        viewModel.actualListStyle.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success -> {
                    listStyle = result.data
                    viewModel.confrontations.value?.let { list ->
                        view?.let {
                            // first() throws if the confrontation list is empty.
                            setupCard(binding.incConfrontationItem, list.first())
                        }
                    }
                }

                is Result.Error -> listStyle = defaultListItem
            }

        }
    }

    private fun setDescription() {
        // Appended with += so filters already on the field are kept.
        binding.refusedReportInputText.filters += InputFilter.LengthFilter(500)

        binding.refusedReportInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                /* Nothing to do */
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                /* Nothing to do */
            }

            override fun afterTextChanged(p0: Editable?) {
                // Stays in step with the 500-character LengthFilter; for example, 120 typed
                // characters show 380 remaining.
                val charsRemaining = 500 - (p0?.length ?: 0)
                binding.refusedReportDescription.helperText =
                    resources.getString(R.string.caracteres_restantes, charsRemaining)

                // Empty text is stored as null, not "", so checkEnableButton treats a cleared
                // field as missing.
                if (p0.isNullOrEmpty()) {
                    viewModel.description.value = null
                } else {
                    viewModel.description.value = p0.toString()
                }
            }
        })
    }

    private fun setupFields() {
        setupIconBack()
        setConfrontationReceiverType()
        setConfrontationRefusedType()
        setDescription()
    }

    private fun observeFields() {
        observeSelectedReceiverType()
        observeSelectedRefusedType()
        observeDescription()
    }

    private fun observeSelectedReceiverType() {
        viewModel.selectedReceiverType.observe(viewLifecycleOwner) {
            verifyButtonState()
        }
    }

    private fun observeSelectedRefusedType() {
        viewModel.selectedRefusedType.observe(viewLifecycleOwner) {
            verifyVisibilityInputs()
            verifyButtonState()
        }
    }

    private fun observeDescription() {
        viewModel.description.observe(viewLifecycleOwner) {
            verifyButtonState()
        }
    }

    private fun verifyVisibilityInputs() {
        if (checkRefusedTypeEvidence()) {
            setVisibleDescription()
            setVisibleReceiverType()
        } else {
            setGoneReceiverType()
            setGoneDescription()
        }
    }

    /**
     * True whenever the selected refused type is not VOID, including when nothing is selected yet,
     * so receiver and description stay visible until a VOID type is picked.
     */
    private fun checkRefusedTypeEvidence(): Boolean =
        viewModel.selectedRefusedType.value?.reportType != ConfrontationReportType.VOID.toString()

    private fun setVisibleReceiverType() {
        binding.confrontationReceiverTypeInput.visibility = View.VISIBLE
    }

    private fun setGoneReceiverType() {
        binding.confrontationReceiverTypeInput.visibility = View.GONE
    }

    private fun setVisibleDescription() {
        binding.refusedReportDescription.visibility = View.VISIBLE
    }

    private fun setGoneDescription() {
        binding.refusedReportDescription.visibility = View.GONE
    }

    private fun verifyButtonState() {
        // A VOID refused type enables the button on its own; receiver type and description are
        // then not required.
        if (!checkRefusedTypeEvidence()) {
            setButtonEnabled()
        } else {
            if (checkEnableButton()) setButtonEnabled() else setButtonDisabled()
        }
    }

    private fun checkEnableButton(): Boolean {
        val model: ConfrontationFlowViewModel = viewModel
        // All three values must be non-null; an empty description is stored as null, so clearing
        // the text disables the button.
        return model.selectedReceiverType.value != null && model.selectedRefusedType.value != null &&
            model.description.value != null
    }

    private fun setSeletectedReceiverType(receiver: DeliveryReceiverType) {
        viewModel.selectedReceiverType.value = receiver
    }

    private fun setSeletectedRefusedType(refusedType: RefusedType) {
        viewModel.selectedRefusedType.value = refusedType
    }

    private fun setButtonClickListener() {
        binding.buttonContinue.setOnClickListener { navigateToManager() }
    }

    private fun setButtonEnabled() {
        binding.buttonContinue.isEnabled = true
    }

    private fun setButtonDisabled() {
        binding.buttonContinue.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the destroyed view.
        _binding = null
    }

}
