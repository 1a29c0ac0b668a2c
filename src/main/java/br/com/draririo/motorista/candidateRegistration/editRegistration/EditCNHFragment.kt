package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.utils.CnhValidator
import br.com.draririo.motorista.authentication.utils.CpfCnpjValidator
import br.com.draririo.motorista.authentication.utils.DateFacade
import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.candidateRegistration.editRegistration.fieldsHelp.showHelpField
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.CreateCafPlateInfoDialogBinding
import br.com.draririo.motorista.home.databinding.EditCnhRegistrationBinding
import br.com.draririo.motorista.home.databinding.ExpirationDateDialogBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.CNHFields
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RgDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.DateUtils
import br.com.draririo.motorista.utils.hideNull

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Timestamp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EditCNHFragment : Fragment() {

    private var _binding: EditCnhRegistrationBinding? = null
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    /**
     * Valid only while _binding is set. Access while it is null throws.
     */
    private val binding get() = _binding!!

    val registration: RegistrationViewModel by ViewModelLazy(
        RegistrationViewModel::class,
        EditCNHFragmentViewModelStoreProducer(this),
        EditCNHFragmentViewModelFactoryProducer(this),
        EditCNHFragmentCreationExtrasProducer(null, this)
    )

    /**
     * This holds exactly "SIM" or "NÃO". insertData maps only "SIM" to true.
     */
    private var selectedEar = "NÃO"
    private lateinit var selectedUFCnh: String
    private lateinit var registrationFB: Registration
    private lateinit var requiredList: List<TextInputEditText>

    /**
     * This is null until the first help tap and 900f after it.
     */
    private var lastYoffSet: Float? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        _binding = EditCnhRegistrationBinding.bind(inflater.inflate(R.layout.edit_cnh_registration, container, false))
        return binding.root
    }

    /**
     * Each mask is bound to its own field. Registration and security numbers take 11 digits with
     * no separators; dates take 10 characters in the form "##/##/####".
     */
    private fun setMaskFields(mask: Mask) {
        binding.birthDayInputText.addTextChangedListener(mask.mask(binding.birthDayInputText, "##/##/####"))
        binding.expirationDateInputText.addTextChangedListener(
            mask.mask(
                binding.expirationDateInputText,
                "##/##/####"
            )
        )
        binding.firstLicenseDateInputText.addTextChangedListener(
            mask.mask(
                binding.firstLicenseDateInputText,
                "##/##/####"
            )
        )
        binding.registrationNumberInputText.addTextChangedListener(
            mask.mask(
                binding.registrationNumberInputText,
                "###########"
            )
        )
        binding.registrationSecuryNumberInputText.addTextChangedListener(
            mask.mask(
                binding.registrationSecuryNumberInputText,
                "###########"
            )
        )
        binding.cnhCpfTextInput.addTextChangedListener(mask.mask(binding.cnhCpfTextInput, "###.###.###-##"))
        binding.cnhIssuedDateTextInput.addTextChangedListener(mask.mask(binding.cnhIssuedDateTextInput, "##/##/####"))
    }

    /**
     * Builds the CNH, CPF and RG entries, each marked "válido" with the current time, and uploads
     * them together under "registration". It needs registrationFB, which is assigned only after
     * the driver document loads. Dates and CPF are stored with their mask characters; for example,
     * the CPF is 14 characters in the form "###.###.###-##".
     */
    private fun insertData() {
        val cpf = WithStatus<String>()
        cpf.value = hideNull(binding.cnhCpfTextInput.text.toString())
        val cnh = WithStatus<CNHFields>()
        val cnhFields = CNHFields()
        cnhFields.name = hideNull(binding.nameInputText.text.toString()).trim()
        cnhFields.motherName = hideNull(binding.motherNameInputText.text.toString()).trim()
        // Father's name is not in requiredList, so an empty field is saved as "NÃO DECLARADO"
        // rather than as an empty string.
        cnhFields.fatherName = if (binding.fatherNameInputText.text.isNullOrEmpty()) {
            "NÃO DECLARADO"
        } else {
            hideNull(binding.fatherNameInputText.text.toString()).trim()
        }
        cnhFields.birthDate = hideNull(binding.birthDayInputText.text.toString())
        cnhFields.expirationDate = hideNull(binding.expirationDateInputText.text.toString())
        cnhFields.ear = selectedEar == "SIM"
        cnhFields.category = hideNull(binding.categoryInputText.text.toString())
        cnhFields.registrationNumber = hideNull(binding.registrationNumberInputText.text.toString())
        cnhFields.securityNumber = hideNull(binding.registrationSecuryNumberInputText.text.toString())
        cnhFields.firstLicenseDate = hideNull(binding.firstLicenseDateInputText.text.toString())
        cnhFields.issuedDate = hideNull(binding.cnhIssuedDateTextInput.text.toString())
        // selectedUFCnh is lateinit and is set only by the CNH UF spinner's selection callback.
        // Reading it before that callback has fired throws.
        cnhFields.issuedState = selectedUFCnh
        cnhFields.cityBorn = binding.cnhLocalNascimentoInput.text.toString()
        cnhFields.ufBorn = binding.viewUfLocalNascimento.getSelectedUf()
        // OCR da validade só se mantém se a data não foi alterada
        var expirationDateOcr =
            if (!::registrationFB.isInitialized || (registrationFB.cnh?.value?.expirationDateOcr != true && registrationFB.cnh?.value?.expirationDateOcr != null)) {
                false
            } else {
                hideNull(registrationFB.cnh?.value?.expirationDate.toString()) == hideNull(binding.expirationDateInputText.text.toString())
            }
        cnhFields.expirationDateOcr = expirationDateOcr
        // This is true only when setEar disabled the spinner because the stored observation
        // matched Registration.earStringsList.
        cnhFields.earOcr = !binding.earInputSpinner.isEnabled
        val rg = RgDocument()
        val rgStatus = WithStatus<RgDocument>()
        rg.number = hideNull(binding.cnhRgTextInput.text.toString())
        rg.issuedState = binding.containerRgUfInput.getSelectedUf()
        rgStatus.status = "válido"
        rgStatus.editedAt = Timestamp.now().toDate().toString()
        rgStatus.value = rg
        cnh.value = cnhFields
        cnh.status = "válido"
        cnh.editedAt = Timestamp.now().toDate().toString()
        cpf.status = "válido"

        val driver = mapOf("registration" to mapOf("cnh" to cnh.removeNullValues(), "cpf" to cpf.removeNullValues(), "rg" to rgStatus.removeNullValues()))
        // Only Success navigates. Any other result leaves the user on this screen with no message.
        registration.uploadField(driver).observe(viewLifecycleOwner, EditCNHFragmentObserverAdapter { result ->
            if (result is Result.Success) {
                // Posting defers navigation until after the observer callback. If the view is gone
                // by then, view is null and nothing navigates.
                view?.post {
                    navigateSafe(R.id.action_editCNHFragment2_to_steperFragment)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMaskFields(Mask())
        binding.viewUfLocalNascimento.configureTextSpinner(R.string.cnh_state_born)

        if (remoteConfig.getBoolean(RemoteConfigKeys.showFieldInDocument)) {
            // The first call runs with lastYoffSet still null and no close button requested.
            showHelpField(
                binding.helpCnhFieldDialog.root,
                binding.ctlEditCnh,
                lastYoffSet,
                binding.ctlEditCnh,
                binding.helpCnhFieldDialog.root,
                900f,
                Rect(730, 100, 930, 212),
                duration = 2000L,
                applyZoom = true,
                isInTop = false
            )
        }

        // The callback runs after onViewCreated returns, so setSpinnerEar has already run when
        // setEar overrides the EAR selection.
        firebaseDriver().addOnSuccessListener { driverResult ->
            if (driverResult == null) {
                // A null result is only recorded here. The !! below then throws, the catch records
                // that too, and registrationFB stays unassigned.
                crashlythics().recordException(Exception("Driver igual a null"))
            }
            try {
                // If the driver or its registration is null, this throws and registrationFB stays
                // uninitialized, so insertData cannot run.
                registrationFB = driverResult?.toObject(Driver::class.java)?.registration!!

                binding.nameInputText.setText(hideNull(registrationFB.cnh?.value?.name.toString()).trim())
                binding.motherNameInputText.setText(hideNull(registrationFB.cnh?.value?.motherName.toString()).trim())
                binding.fatherNameInputText.setText(hideNull(registrationFB.cnh?.value?.fatherName.toString()).trim())
                binding.birthDayInputText.setText(hideNull(registrationFB.cnh?.value?.birthDate.toString()))
                binding.expirationDateInputText.setText(hideNull(registrationFB.cnh?.value?.expirationDate.toString()))
                binding.categoryInputText.setText(hideNull(registrationFB.cnh?.value?.category.toString()))
                binding.registrationNumberInputText.setText(hideNull(registrationFB.cnh?.value?.registrationNumber.toString()))
                binding.registrationSecuryNumberInputText.setText(hideNull(registrationFB.cnh?.value?.securityNumber.toString()))
                binding.firstLicenseDateInputText.setText(hideNull(registrationFB.cnh?.value?.firstLicenseDate.toString()))
                binding.containerRgUfInput.configureSelectionByRegistration(registrationFB)
                // observation goes through toString, so a missing observation arrives as the text
                // "NULL".
                setEar(registrationFB.cnh?.value?.observation.toString().uppercase(), registrationFB.cnh?.value?.ear == true)
                binding.cnhIssuedDateTextInput.setText(hideNull(registrationFB.cnh?.value?.issuedDate.toString()))
                // The CPF is set only when present. Otherwise setText gets null and the field is
                // left empty.
                binding.cnhCpfTextInput.setText(registrationFB.cpf?.value?.let { hideNull(it) })
                binding.cnhRgTextInput.setText(hideNull(registrationFB.rg?.value?.number.toString()))

                val cnhFields = listOf(
                    binding.nameInputText,
                    binding.motherNameInputText,
                    binding.fatherNameInputText,
                    binding.birthDayInputText,
                    binding.expirationDateInputText,
                    binding.categoryInputText,
                    binding.registrationNumberInputText,
                    binding.registrationSecuryNumberInputText,
                    binding.firstLicenseDateInputText,
                    binding.cnhCpfTextInput,
                    binding.cnhRgTextInput,
                    binding.cnhIssuedDateTextInput
                )

                // Each field sits in the TextInputLayout's inner frame, so its layout is the
                // parent's parent. If a cast fails, the catch below records it and the remaining
                // fields are not recolored.
                for (field in cnhFields) {
                    val inputLayout = field.parent.parent as TextInputLayout
                    setTextInputLayoutHintColor(inputLayout, requireContext(), R.color.empty_field)
                }
            } catch (e: Exception) {
                crashlythics().recordException(e)
            }
        }

        // Checks run in a fixed order and stop at the first failure, showing an error on that
        // field. The order is: required fields, CNH number, security number, birthplace, CPF, age,
        // first-license date, issue date, expiration date, RG UF, then the remote-config rules.
        binding.next.setOnClickListener {
            // requiredList is assigned further down in onViewCreated, before any click can arrive.
            // Father's name is not in it.
            for (textinput in requiredList) {
                if (textinput.text.isNullOrEmpty()) {
                    textinput.error = resources.getString(R.string.required_field)
                    textinput.requestFocus()
                    return@setOnClickListener
                }
            }
            val validCnh = CnhValidator.isCnhNumberValid(binding.registrationNumberInputText.text.toString())
            // When enableCnhConfirmation is on, an invalid CNH number passes this check and is
            // confirmed by retyping in onNext instead.
            if (!validCnh && !remoteConfig.getBoolean(RemoteConfigKeys.enableCnhConfirmation)) {
                binding.registrationNumberInput.error = resources.getString(R.string.cnh_registration_number_invalid)
                binding.registrationNumberInput.requestFocus()
                return@setOnClickListener
            }

            // This uses the same remote-config flag as the CNH number check.
            if (!CnhValidator.isCnhSecurityNumberValid(binding.registrationSecuryNumberInputText.text.toString()) && !remoteConfig.getBoolean(RemoteConfigKeys.enableCnhConfirmation)) {
                binding.registrationSecuryNumberInputText.error =
                    resources.getString(R.string.cnh_registration_security_number_invalid)
                binding.registrationSecuryNumberInput.requestFocus()
                return@setOnClickListener
            }

            // Birthplace needs both the UF and the city. The error is shown on the city field in
            // either case.
            if (binding.viewUfLocalNascimento.getSelectedUf().isNullOrEmpty() || binding.cnhLocalNascimentoInput.text.toString()
                    .isEmpty()
            ) {
                binding.cnhLocalNascimentoInput.error = resources.getString(R.string.cnh_registration_born)
                return@setOnClickListener
            }

            if (!CpfCnpjValidator.isCpfValido(binding.cnhCpfTextInput.text.toString())) {
                binding.cnhCpfTextInput.error = resources.getString(R.string.cpf_invalid)
                binding.cnhCpfTextInput.requestFocus()
                return@setOnClickListener
            }

            // The birth date must be at least 18 whole years before today. Today is formatted
            // dd/MM/yyyy with Locale.ROOT so that its digits match the masked birth date. An
            // invalid date gets the same error as an underage one.
            if (DateFacade.isValidDate(binding.birthDayInputText.text.toString())) {
                if (DateFacade.dateYearDiff(
                        binding.birthDayInputText.text.toString(),
                        SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(Date())
                    ) < 18
                ) {
                    binding.birthDayInput.error = resources.getString(R.string.birth_date_invalid)
                    binding.birthDayInput.requestFocus()
                    return@setOnClickListener
                }
            } else {
                binding.birthDayInput.error = resources.getString(R.string.birth_date_invalid)
                binding.birthDayInput.requestFocus()
                return@setOnClickListener
            }

            if (!DateFacade.isValidDate(binding.firstLicenseDateInputText.text.toString())) {
                binding.firstLicenseDateInput.error = resources.getString(R.string.cnh_first_license_invalid)
                binding.firstLicenseDateInput.requestFocus()
                return@setOnClickListener
            }

            if (!DateFacade.isValidDate(binding.cnhIssuedDateTextInput.text.toString())) {
                binding.cnhIssuedDateInput.error = resources.getString(R.string.cnh_issue_date_invalid)
                binding.cnhIssuedDateInput.requestFocus()
                return@setOnClickListener
            }

            if (!DateFacade.isValidDate(binding.expirationDateInputText.text.toString())) {
                binding.expirationDateInput.error = resources.getString(R.string.cnh_expiration_date_invalid)
                binding.expirationDateInput.requestFocus()
                return@setOnClickListener
            }

            // The RG UF has no inline error here, so a Toast is shown instead.
            if (binding.containerRgUfInput.getSelectedUf().isNullOrEmpty()) {
                Toast.makeText(requireContext(), R.string.rg_uf_description, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // These rules apply only when verifyFieldsCnh is on. If blockEar is also on, EAR "NÃO"
            // shows a dialog and nothing is saved.
            if (remoteConfig.getBoolean(RemoteConfigKeys.verifyFieldsCnh)) {
                if (remoteConfig.getBoolean(RemoteConfigKeys.blockEar)) {
                    if (selectedEar == "NÃO") {
                        context?.let {
                            val expirationDialog =
                                ExpirationDateDialogBinding.inflate(LayoutInflater.from(it))
                            expirationDialog.expirationDateDialogTitle.text =
                                resources.getString(R.string.cnh_ear)
                            expirationDialog.expirationDateDialogMessage.text =
                                resources.getString(R.string.cnh_ear_negative)
                            val builder = AlertDialog.Builder(it, R.style.DialogRegisterStyle)
                            builder.setView(expirationDialog.root)
                            builder.setCancelable(true)
                            val dialog = builder.create()
                            dialog.show()
                            expirationDialog.expirationDateDialogBtnOk.setOnClickListener { dialog.dismiss() }
                        }
                        return@setOnClickListener
                    }
                }

                // An expiration date that fails validateExpirationDate is blocked outright when
                // expiredDays is over 30. At 31 days it blocks here. At 30 days it reaches the
                // non-cancelable dialog below, whose OK opens the CNH retyping dialog.
                if (!DateUtils().validateExpirationDate(binding.expirationDateInputText.text.toString())) {
                    if (DateUtils().expiredDays(binding.expirationDateInputText.text.toString()) > 30) {
                        context?.let {
                            val expirationDialog =
                                ExpirationDateDialogBinding.inflate(LayoutInflater.from(it))
                            val builder = AlertDialog.Builder(it, R.style.DialogRegisterStyle)
                            builder.setView(expirationDialog.root)
                            builder.setCancelable(true)
                            val dialog = builder.create()
                            dialog.show()
                            expirationDialog.expirationDateDialogBtnOk.setOnClickListener { dialog.dismiss() }
                        }
                        binding.expirationDateInput.error = resources.getString(R.string.cnh_expiration_date_expired)
                        binding.expirationDateInput.requestFocus()
                        return@setOnClickListener
                    }
                    context?.let {
                        val expirationDialog =
                            ExpirationDateDialogBinding.inflate(LayoutInflater.from(it))
                        expirationDialog.expirationDateDialogMessage.text =
                            resources.getString(R.string.cnh_expiration_date_expired_30_days)
                        val builder = AlertDialog.Builder(it, R.style.DialogRegisterStyle)
                        builder.setView(expirationDialog.root)
                        // The dialog is not cancelable, so it closes only through OK, which
                        // continues to onNext.
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        dialog.show()
                        expirationDialog.expirationDateDialogBtnOk.setOnClickListener {
                            dialog.dismiss()
                            onNext()
                        }
                    }
                    // The field error is set even though the user can still continue through the
                    // dialog's OK.
                    binding.expirationDateInput.error = resources.getString(R.string.cnh_expiration_date_expired)
                    binding.expirationDateInput.requestFocus()
                    return@setOnClickListener
                }
            }
            (activity as BaseActivity?)?.trackEvent(
                "button_next_failure_frag",
                "origin_list"
            )
            // validCnh can be false here only when enableCnhConfirmation is on. In that case the
            // number must be retyped before anything is saved.
            if (!validCnh) {
                onNext()
            } else {
                insertData()
            }
        }

        requiredList = mutableListOf(
            binding.nameInputText,
            binding.birthDayInputText,
            binding.expirationDateInputText,
            binding.categoryInputText,
            binding.registrationNumberInputText,
            binding.registrationSecuryNumberInputText,
            binding.firstLicenseDateInputText,
            binding.cnhCpfTextInput,
            binding.cnhRgTextInput,
            binding.cnhIssuedDateTextInput,
            binding.motherNameInputText
        )

        setSpinnerEar()
        setSpinnerCnh()

        binding.helpCnhFieldDialog.imgCropDocument.setImageResource(R.drawable.ic_cnh_document_help)
        if (remoteConfig.getBoolean(RemoteConfigKeys.showFieldInDocument)) {
            binding.nameInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.nameInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.nameInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.nameInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.nameInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.nameInput,
                    binding.helpCnhFieldDialog.root,
                    900f,
                    Rect(730, 100, 930, 212),
                    duration = 2000L,
                    applyZoom = true,
                    isInTop = true
                )
                // After the first help tap, every later call passes 900f as the previous offset,
                // whichever field was shown.
                lastYoffSet = 900f
            }
            binding.cnhRgInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.cnhRgInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.cnhRgInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.cnhRgInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.cnhRgInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.cnhRgInput,
                    binding.helpCnhFieldDialog.root,
                    120f,
                    Rect(380, 100, 780, 200),
                    duration = 2000L,
                    applyZoom = true
                )
                lastYoffSet = 900f
            }
            binding.motherNameInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.motherNameInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.motherNameInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.motherNameInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.motherNameInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.motherNameInput,
                    binding.helpCnhFieldDialog.root,
                    240f,
                    Rect(380, 100, 780, 200),
                    duration = 2000L,
                    applyZoom = true,
                    isInTop = true
                )
                lastYoffSet = 900f
            }
            binding.fatherNameInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.fatherNameInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.fatherNameInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.fatherNameInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.fatherNameInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.fatherNameInput,
                    binding.helpCnhFieldDialog.root,
                    220f,
                    Rect(380, 100, 780, 200),
                    duration = 2000L,
                    applyZoom = true
                )
                lastYoffSet = 900f
            }
            binding.cnhCpfInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.cnhCpfInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.cnhCpfInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.cnhCpfInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.cnhCpfInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.cnhCpfInput,
                    binding.helpCnhFieldDialog.root,
                    170f,
                    Rect(380, 100, 620, 215),
                    duration = 2000L,
                    applyZoom = true
                )
                lastYoffSet = 900f
            }
            binding.containerRgUfInput.withIconQuestion()
                .configureHelperTouchListener(object : View.OnTouchListener {
                    // Returning true on ACTION_DOWN consumes the whole gesture. Any other action
                    // returns false.
                    override fun onTouch(v: View, event: MotionEvent?): Boolean {
                        if (event?.action == MotionEvent.ACTION_DOWN) {
                            this@EditCNHFragment.showHelpField(
                                binding.helpCnhFieldDialog.root,
                                binding.ctlEditCnh,
                                lastYoffSet,
                                binding.containerRgUfInput.textInput,
                                binding.helpCnhFieldDialog.root,
                                700f,
                                Rect(105, 130, 500, 230),
                                duration = 2000L,
                                applyZoom = true
                            )
                            lastYoffSet = 900f
                            return true
                        }
                        return false
                    }
                })
            binding.cnhUfInput.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_question_circle,
                0,
                0,
                0
            )
            // The listener is on the whole field, so a touch anywhere on it, not only on the icon,
            // opens help and the touch goes no further.
            binding.cnhUfInput.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent?): Boolean {
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        this@EditCNHFragment.showHelpField(
                            binding.helpCnhFieldDialog.root,
                            binding.ctlEditCnh,
                            lastYoffSet,
                            binding.cnhUfInput,
                            binding.helpCnhFieldDialog.root,
                            120f,
                            Rect(500, 100, 780, 200),
                            duration = 2000L,
                            applyZoom = true
                        )
                        lastYoffSet = 900f
                        return true
                    }
                    return false
                }
            })
            binding.birthDayInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.birthDayInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.birthDayInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.birthDayInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.birthDayInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.birthDayInput,
                    binding.helpCnhFieldDialog.root,
                    190f,
                    Rect(520, 100, 780, 150),
                    duration = 2000L,
                    applyZoom = true
                )
                lastYoffSet = 900f
            }
            binding.categoryInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.categoryInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.categoryInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.categoryInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.categoryInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.categoryInput,
                    binding.helpCnhFieldDialog.root,
                    320f,
                    Rect(625, 150, 760, 230),
                    duration = 2000L,
                    applyZoom = true
                )
                lastYoffSet = 900f
            }
            binding.cnhIssuedDateInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.cnhIssuedDateInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.cnhIssuedDateInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.cnhIssuedDateInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.cnhIssuedDateInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.cnhIssuedDateInput,
                    binding.helpCnhFieldDialog.root,
                    700f,
                    Rect(525, 130, 770, 230),
                    duration = 2000L,
                    applyZoom = true
                )
                lastYoffSet = 900f
            }
            binding.firstLicenseDateInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.firstLicenseDateInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.firstLicenseDateInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.firstLicenseDateInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.firstLicenseDateInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.firstLicenseDateInput,
                    binding.helpCnhFieldDialog.root,
                    400f,
                    Rect(525, 130, 780, 230),
                    duration = 2000L,
                    applyZoom = true
                )
                lastYoffSet = 900f
            }
            binding.expirationDateInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.expirationDateInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.expirationDateInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.expirationDateInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.expirationDateInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.expirationDateInput,
                    binding.helpCnhFieldDialog.root,
                    400f,
                    Rect(340, 130, 610, 230),
                    duration = 2000L,
                    applyZoom = true
                )
                lastYoffSet = 900f
            }
            binding.registrationNumberInput.startIconDrawable = ResourcesCompat.getDrawable(
                binding.registrationNumberInput.resources,
                R.drawable.ic_question_circle, null
            )
            binding.registrationNumberInput.setStartIconTintList(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.registrationNumberInput.resources,
                        R.color.empty_field,
                        null
                    )
                )
            )
            binding.registrationNumberInput.setStartIconOnClickListener {
                showHelpField(
                    binding.helpCnhFieldDialog.root,
                    binding.ctlEditCnh,
                    lastYoffSet,
                    binding.registrationNumberInput,
                    binding.helpCnhFieldDialog.root,
                    400f,
                    Rect(140, 130, 430, 230),
                    duration = 2000L,
                    applyZoom = true
                )
                lastYoffSet = 900f
            }
            // Close only hides the help panel. lastYoffSet keeps its value.
            binding.helpCnhFieldDialog.imgCloseHelpDialog.setOnClickListener {
                binding.helpCnhFieldDialog.root.visibility = View.GONE
            }
        }
    }

    // aplicando a cor no hint e no ícone final do input de texto
    private fun setTextInputLayoutHintColor(
        textInputLayout: TextInputLayout,
        context: Context,
        colorIdRes: Int
    ) {
        val colorStateList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                colorIdRes
            )
        )

        textInputLayout.setDefaultHintTextColor(colorStateList)
        textInputLayout.setEndIconTintList(colorStateList)
    }

    /**
     * Selections use indexOf and onItemSelected reads by position, so these strings must equal
     * exactly the values compared elsewhere ("SIM" at index 0, "NÃO" at index 1).
     */
    private val optionsList = arrayListOf("SIM", "NÃO")

    private fun setSpinnerCnh() {
        val adapter = activity?.let {
            ArrayAdapter(it, R.layout.spinner_vehicle_category_item, UfRepository.provideListUf())
        }
        binding.cnhUfInputSpinner.setAdapter(adapter)
        binding.cnhUfInputSpinner.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes the list the adapter was built from. Both come from
                // UfRepository.provideListUf(), so both calls must return the same order.
                selectedUFCnh = UfRepository.provideListUf()[position]

                // Child 0 is the view showing the current selection. It is recolored white on
                // every selection.
                val selectedView = parent?.getChildAt(0)
                if (selectedView is TextView) {
                    selectedView.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    private fun setSpinnerEar() {
        val adapter = activity?.let {
            ArrayAdapter(it, R.layout.spinner_vehicle_category_item, optionsList)
        }
        binding.earInputSpinner.setAdapter(adapter)
        // The initial selection is "NÃO" (index 1) until setEar applies the stored value.
        binding.earInputSpinner.setSelection(optionsList.indexOf(selectedEar))
        binding.earInputSpinner.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedEar = optionsList[position]

                val selectedView = parent?.getChildAt(0)
                if (selectedView is TextView) {
                    selectedView.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    /**
     * Sets EAR from the stored CNH. A match in earStringsList forces "SIM" and locks the spinner,
     * which insertData records as earOcr. Otherwise the stored ear flag decides. Nothing here
     * re-enables the spinner.
     */
    private fun setEar(observation: String, ear: Boolean) {
        selectedEar = when {
            // The caller has already upper-cased observation, so upper-casing again does not
            // change the match.
            Registration.earStringsList.contains(observation.uppercase()) -> {
                binding.earInputSpinner.isEnabled = false
                "SIM"
            }

            ear -> {
                "SIM"
            }

            else -> {
                "NÃO"
            }
        }

        binding.earInputSpinner.setSelection(optionsList.indexOf(selectedEar))
    }

    /**
     * Asks the user to retype the CNH registration number (digits only, at most 11) and saves only
     * on an exact match with the field text. Closing the dialog saves nothing.
     */
    private fun onNext() {
        val confirmCnhDialog = CreateCafPlateInfoDialogBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.setView(confirmCnhDialog.root)
        dialog.show()
        builder.setView(confirmCnhDialog.root)
        confirmCnhDialog.closeConfirmPlate.setOnClickListener { dialog.dismiss() }

        confirmCnhDialog.createCafButton.text = getString(R.string.confirm_reverse_collection)
        // The button starts disabled. The listener below enables it once any text is typed and
        // disables it again when the text is cleared.
        confirmCnhDialog.createCafButton.isEnabled = false
        confirmCnhDialog.createCafButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.reverse_collection_blue,
                null
            )
        )

        confirmCnhDialog.editPlateCreateCafText.hint = getString(R.string.cnh_text)
        confirmCnhDialog.createCafText.text = getString(R.string.cnh_confirmation)
        confirmCnhDialog.editPlateCreateCafText.inputType = InputType.TYPE_CLASS_NUMBER
        confirmCnhDialog.editPlateCreateCafText.filters = arrayOf(InputFilter.LengthFilter(11))

        // habilita a confirmação apenas quando algo foi digitado
        confirmCnhDialog.editPlateCreateCafText.addTextChangedListener { text ->
            val hasText = !text.isNullOrEmpty()
            confirmCnhDialog.createCafButton.isEnabled = hasText
            confirmCnhDialog.createCafButton.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    if (hasText) R.color.white else R.color.reverse_collection_blue,
                    null
                )
            )
        }

        confirmCnhDialog.createCafButton.setOnClickListener {
            // This is an exact string comparison. The field's mask has no separators, so 11 typed
            // digits equal the masked field text.
            if (confirmCnhDialog.editPlateCreateCafText.text.toString() == binding.registrationNumberInputText.text.toString()) {
                dialog.dismiss()
                insertData()
            } else {
                Toast.makeText(
                    requireContext(),
                    requireContext().resources.getText(R.string.cnh_confirmation_failed),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
}
