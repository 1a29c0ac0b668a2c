package br.com.draririo.motorista.documents.fragments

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.utils.CnhValidator
import br.com.draririo.motorista.authentication.utils.DateFacade
import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.candidateRegistration.editRegistration.UfRepository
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

class UpdateEditCNHFragment : Fragment() {
    private var _binding: EditCnhRegistrationBinding? = null
    /**
     * This is assigned only inside the firebaseDriver success callback. insertData reads it only
     * once it has been assigned.
     */
    private lateinit var registrationFB: Registration
    private lateinit var requiredList: MutableList<TextInputEditText>
    /**
     * This is passed to every showHelpField call and set to 900F after any help popup opens. It is
     * null only until the first popup.
     */
    private var lastYoffSet: Float? = null
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    /**
     * This is set from the stored issued state on load or by the UF spinner listener. insertData
     * sends it as issuedState.
     */
    private lateinit var selectedUFCnh: String

    val registration: RegistrationViewModel by activityViewModels()


    /**
     * This always holds one of the optionsList strings. insertData maps "SIM" to ear = true and
     * anything else to false.
     */
    private var selectedEar = "NÃO"

    /**
     * The order is significant: indexOf gives the spinner position, and the listener maps a
     * position back to the string.
     */
    private val optionsList = arrayListOf("SIM", "NÃO")


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = EditCnhRegistrationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each listener formats its field while typing. The two 11-slot patterns match the 11-digit
     * length used by the CNH confirmation dialog.
     */
    private fun setMaskFields(mask: Mask) {
        binding.apply {
            birthDayInputText.addTextChangedListener(
                mask.mask(
                    birthDayInputText,
                    "##/##/####"
                )
            )
            expirationDateInputText.addTextChangedListener(
                mask.mask(
                    expirationDateInputText,
                    "##/##/####"
                )
            )
            firstLicenseDateInputText.addTextChangedListener(
                mask.mask(
                    firstLicenseDateInputText,
                    "##/##/####"
                )
            )
            registrationNumberInputText.addTextChangedListener(
                mask.mask(
                    registrationNumberInputText, "###########"
                )
            )
            registrationSecuryNumberInputText.addTextChangedListener(
                mask.mask(
                    registrationSecuryNumberInputText, "###########"
                )
            )
            cnhCpfTextInput.addTextChangedListener(
                mask.mask(
                    cnhCpfTextInput, "###.###.###-##"
                )
            )
            cnhIssuedDateTextInput.addTextChangedListener(
                mask.mask(
                    cnhIssuedDateTextInput, "##/##/####"
                )
            )
        }
    }

    /**
     * Builds three WithStatus wrappers, each marked "válido", and uploads them in one map under
     * "registration": cnh, cpf and rg. Only the cnh and rg wrappers get editedAt.
     */
    private fun insertData() {
        if (!::selectedUFCnh.isInitialized) return
        val cpfWithStatus = WithStatus<String> ()

        val cpfEdit = binding.cnhCpfTextInput.text.toString().hideNull()

        val cnhWithStatus = WithStatus<CNHFields> ()

        val cnhFields = CNHFields(
            name = binding.nameInputText.text.toString().hideNull(),
            motherName = binding.motherNameInputText.text.toString().hideNull(),
            fatherName = binding.fatherNameInputText.text.toString().hideNull(),
            birthDate = binding.birthDayInputText.text.toString().hideNull(),
            expirationDate = binding.expirationDateInputText.text.toString().hideNull(),
            ear = selectedEar == "SIM",
            category = binding.categoryInputText.text.toString().hideNull(),
            registrationNumber = binding.registrationNumberInputText.text.toString().hideNull(),
            securityNumber = binding.registrationSecuryNumberInputText.text.toString()
                .hideNull(),
            firstLicenseDate = binding.firstLicenseDateInputText.text.toString().hideNull(),
            issuedDate = binding.cnhIssuedDateTextInput.text.toString().hideNull(),
            issuedState = selectedUFCnh,
            // A stored OCR flag of false keeps it false; otherwise it holds while the date is unchanged
            expirationDateOcr = ::registrationFB.isInitialized && (registrationFB.cnh?.value?.expirationDateOcr == true || registrationFB.cnh?.value?.expirationDateOcr == null) &&
                registrationFB.cnh?.value?.expirationDate.toString()
                .hideNull() == binding.expirationDateInputText.text.toString().hideNull(),
            earOcr = !binding.earInputSpinner.isEnabled
        )

        val rg = RgDocument()

        val rgWithStatus = WithStatus<RgDocument> ()

        rg.number = binding.cnhRgTextInput.text.toString().hideNull()
        // getSelectedUf can return null. Both callers run only after the click handler has
        // rejected a null state.
        rg.issuedState = binding.containerRgUfInput.getSelectedUf()

        rgWithStatus.status = "válido"
        // editedAt holds the Date.toString text, not a Timestamp.
        rgWithStatus.editedAt = Timestamp.now().toDate().toString()
        rgWithStatus.value = rg

        cnhWithStatus.value = cnhFields
        cnhWithStatus.status = "válido"
        cnhWithStatus.editedAt = Timestamp.now().toDate().toString()

        cpfWithStatus.value = cpfEdit
        cpfWithStatus.status = "válido"

        // The observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed.
        registration.uploadField(
            mapOf(
                "registration" to mapOf(
                    "cnh" to cnhWithStatus.removeNullValues(),
                    "cpf" to cpfWithStatus.removeNullValues(),
                    "rg" to rgWithStatus.removeNullValues()
                )
            )
        ).observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // Navigation is posted to the view's queue instead of running inside the observer.
                // If the view is already gone, `view` is null and nothing navigates.
                view?.post {
                    navigateSafe(R.id.action_updateEditCNHFragment_to_userDocumentsFragment)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Masks are attached before the stored values are written with setText, so loaded values
        // are formatted by the same listeners as typed ones.
        setMaskFields(Mask())

        //Show the first Help Balloon Popup
        if (remoteConfig.getBoolean(RemoteConfigKeys.showFieldInDocument)) {
            // Shown once on entry, using isInTop = false. The icon clicks below pass isInTop as
            // true or leave it out.
            showHelpField(
                includeHelp = binding.helpCnhFieldDialog.root,
                layout = binding.ctlEditCnh,
                lastYoffSet = lastYoffSet,
                fieldClicked = binding.ctlEditCnh,
                helpDialog = binding.helpCnhFieldDialog.root,
                yOffset = 900F,
                selection = Rect(730, 100, 930, 212),
                duration = 2000L,
                applyZoom = true,
                isInTop = false
            )
        }

        // A null document is recorded but not returned from. The `!!` below then throws, and the
        // catch records that too. The form stays empty, and registrationFB stays unassigned.
        firebaseDriver().addOnSuccessListener {
            if (it == null) {
                crashlythics().recordException(java.lang.Exception("Driver igual a null"))
            }

            try {
                // A driver document without a registration throws here and ends up in the catch
                // below.
                registrationFB = it?.toObject(Driver::class.java)?.registration!!

                // toString on a null value yields the text "null", and that is what hideNull
                // receives for each missing field.
                binding.nameInputText.setText(registrationFB.cnh?.value?.name.toString().hideNull())
                binding.motherNameInputText.setText(
                    registrationFB.cnh?.value?.motherName.toString().hideNull()
                )
                binding.fatherNameInputText.setText(
                    registrationFB.cnh?.value?.fatherName.toString().hideNull()
                )
                binding.birthDayInputText.setText(
                    registrationFB.cnh?.value?.birthDate.toString().hideNull()
                )
                binding.expirationDateInputText.setText(
                    registrationFB.cnh?.value?.expirationDate.toString().hideNull()
                )
                binding.categoryInputText.setText(
                    registrationFB.cnh?.value?.category.toString().hideNull()
                )
                binding.registrationNumberInputText.setText(
                    registrationFB.cnh?.value?.registrationNumber.toString()
                        .hideNull()
                )
                binding.registrationSecuryNumberInputText.setText(
                    registrationFB.cnh?.value?.securityNumber.toString().hideNull()
                )
                binding.firstLicenseDateInputText.setText(
                    registrationFB.cnh?.value?.firstLicenseDate.toString()
                        .hideNull()
                )
                val ufList = UfRepository.provideListUf()
                val userUf = registrationFB.cnh?.value?.issuedState.toString().uppercase()
                // An issued state missing from the UF list gives -1 here. The list lookup below
                // then throws IndexOutOfBoundsException, which the catch records. Ear, issue date,
                // CPF and RG are then left unfilled.
                val position = ufList.indexOf(userUf)
                binding.cnhUfInputSpinner.setSelection(
                    position
                )
                selectedUFCnh = UfRepository.provideListUf()[position]
                setEar(
                    registrationFB.cnh?.value?.observation.toString().uppercase(),
                    registrationFB.cnh?.value?.ear == true
                )
                binding.cnhIssuedDateTextInput.setText(
                    registrationFB.cnh?.value?.issuedDate.toString().hideNull()
                )
                binding.cnhCpfTextInput.setText(registrationFB.cpf?.value?.hideNull())
                binding.cnhRgTextInput.setText(
                    registrationFB.rg?.value?.number.toString().hideNull()
                )

                // Each entry's enclosing TextInputLayout gets the hint colour. Any exception here is recorded
                // by the catch after all fields above are already filled.
                val editList = listOf(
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
                    binding.cnhUfInput,
                    binding.containerRgUfInput.textInput,
                    binding.cnhIssuedDateInput
                )
                editList.forEach { editView ->
                    findTextInputLayout(editView)?.let {
                        setTextInputLayoutHintColor(
                            it,
                            requireContext(),
                            R.color.empty_field
                        )
                    }
                }
            } catch (e: Exception) {
                crashlythics().recordException(e)
            }
        }

        binding.apply {
            next.setOnClickListener {
                // Fields are checked in requiredList order, and the first empty one gets the error
                // and focus. Mother and father names are not in the list, so they may be left
                // empty.
                for (view in requiredList) {
                    if (view.text.isNullOrEmpty()) {
                        view.error = resources.getString(R.string.required_field)
                        view.requestFocus()
                        return@setOnClickListener
                    }
                }

                val validCnhNumber =
                    CnhValidator.isCnhNumberValid(binding.registrationNumberInputText.text.toString())

                val enableCnhConfirmation =
                    remoteConfig.getBoolean(RemoteConfigKeys.enableCnhConfirmation)

                // With enableCnhConfirmation on, an invalid CNH number does not block. It is
                // routed to onNext at the end instead.
                if (!validCnhNumber && !enableCnhConfirmation) {
                    binding.registrationNumberInput.error =
                        resources.getString(R.string.cnh_registration_number_invalid)
                    binding.registrationNumberInput.requestFocus()
                    return@setOnClickListener
                }

                // With enableCnhConfirmation on, an invalid security number is not checked again
                // anywhere below and is uploaded as typed.
                if (!CnhValidator.isCnhSecurityNumberValid(binding.registrationSecuryNumberInputText.text.toString()) && !enableCnhConfirmation) {
                    binding.registrationSecuryNumberInputText.error =
                        resources.getString(R.string.cnh_registration_security_number_invalid)
                    binding.registrationSecuryNumberInput.requestFocus()
                    return@setOnClickListener
                }

                // Date checks run in the order birth, age, first license, issue, expiration. Only
                // the first failure is shown and focused.
                if (!DateFacade.isValidDate(binding.birthDayInputText.text.toString())) {
                    binding.birthDayInput.error =
                        resources.getString(R.string.birth_date_invalid)
                    binding.birthDayInput.requestFocus()
                    return@setOnClickListener
                }

                // The age check compares the birth date text with today formatted as "dd/MM/yyyy".
                // Locale.ROOT keeps the digits ASCII whatever the device locale is. A difference
                // of 17 is rejected with the same message as an invalid date, and 18 passes.
                if (DateFacade.dateYearDiff(
                        binding.birthDayInputText.text.toString(),
                        SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.ROOT
                        ).format(Date())
                    ) < 18
                ) {
                    binding.birthDayInput.error =
                        resources.getString(R.string.birth_date_invalid)
                    binding.birthDayInput.requestFocus()
                    return@setOnClickListener
                }

                if (!DateFacade.isValidDate(binding.firstLicenseDateInputText.text.toString())) {
                    binding.firstLicenseDateInput.error =
                        resources.getString(R.string.cnh_first_license_invalid)
                    binding.firstLicenseDateInput.requestFocus()
                    return@setOnClickListener
                }

                if (!DateFacade.isValidDate(binding.cnhIssuedDateTextInput.text.toString())) {
                    binding.cnhIssuedDateInput.error =
                        resources.getString(R.string.cnh_issue_date_invalid)
                    binding.cnhIssuedDateInput.requestFocus()
                    return@setOnClickListener
                }

                if (!DateFacade.isValidDate(binding.expirationDateInputText.text.toString())) {
                    binding.expirationDateInput.error =
                        resources.getString(R.string.cnh_expiration_date_invalid)
                    binding.expirationDateInput.requestFocus()
                    return@setOnClickListener
                }

                // A missing RG state stops the handler here without setting any error in this
                // fragment. This also guarantees insertData never runs without an RG state.
                if (binding.containerRgUfInput.getSelectedUf() == null) {
                    return@setOnClickListener
                }


                // The ear block and the expiration checks run only while verifyFieldsCnh is on.
                // With it off, an expired date that passed isValidDate goes straight on.
                if (remoteConfig.getBoolean(RemoteConfigKeys.verifyFieldsCnh)) {
                    if (remoteConfig.getBoolean(RemoteConfigKeys.blockEar)) {
                        // With blockEar on, "NÃO" stops the flow here with an informative dialog,
                        // and nothing is uploaded.
                        if (selectedEar == "NÃO") {
                            context?.let {
                                val bindingDialog =
                                    ExpirationDateDialogBinding.inflate(LayoutInflater.from(it))
                                bindingDialog.expirationDateDialogTitle.text = resources.getString(
                                    R.string.cnh_ear
                                )
                                bindingDialog.expirationDateDialogMessage.text = resources.getString(
                                    R.string.cnh_ear_negative
                                )
                                val builder =
                                    AlertDialog.Builder(
                                        it, R.style.DialogRegisterStyle
                                    )
                                builder.setView(bindingDialog.root)
                                builder.setCancelable(true)
                                val dialog = builder.create()
                                dialog.show()

                                bindingDialog.expirationDateDialogBtnOk.setOnClickListener {
                                    dialog.dismiss()
                                }

                            }
                            return@setOnClickListener
                        }
                    }

                    // When validateExpirationDate fails, the number of days from expiredDays
                    // decides the path. More than 30 (for example 31) shows the default dialog,
                    // marks the field and stops. 30 or fewer shows the 30-day dialog, whose OK
                    // button leads to onNext. The field error is set in both cases, and this
                    // handler returns without uploading.
                    if (!DateUtils().validateExpirationDate(binding.expirationDateInputText.text.toString())) {
                        if (DateUtils().expiredDays(binding.expirationDateInputText.text.toString()) > 30) {
                            context?.let {
                                val bindingDialog =
                                    ExpirationDateDialogBinding.inflate(LayoutInflater.from(it))
                                val builder =
                                    AlertDialog.Builder(
                                        it, R.style.DialogRegisterStyle
                                    )
                                builder.setView(bindingDialog.root)
                                builder.setCancelable(true)
                                val dialog = builder.create()
                                dialog.show()

                                bindingDialog.expirationDateDialogBtnOk.setOnClickListener {
                                    dialog.dismiss()
                                }
                            }


                            binding.expirationDateInput.error =
                                resources.getString(R.string.cnh_expiration_date_expired)
                            binding.expirationDateInput.requestFocus()
                            return@setOnClickListener
                        }
                        context?.let {
                            val bindingDialog =
                                ExpirationDateDialogBinding.inflate(LayoutInflater.from(it))
                            bindingDialog.expirationDateDialogMessage.text = resources.getString(
                                R.string.cnh_expiration_date_expired_30_days
                            )
                            val builder =
                                AlertDialog.Builder(
                                    it, R.style.DialogRegisterStyle
                                )
                            builder.setView(bindingDialog.root)
                            // Not cancelable, so the OK button is the only way out. Closing it
                            // always opens the onNext confirmation.
                            builder.setCancelable(false)
                            val dialog = builder.create()
                            dialog.show()

                            bindingDialog.expirationDateDialogBtnOk.setOnClickListener {
                                dialog.dismiss()
                                onNext()
                            }
                        }
                        binding.expirationDateInput.error =
                            resources.getString(R.string.cnh_expiration_date_expired)
                        binding.expirationDateInput.requestFocus()
                        return@setOnClickListener
                    }
                }
                (activity as BaseActivity?)?.trackEvent("button_next_failure_frag", "origin_list")
                // An invalid number can reach this line only when enableCnhConfirmation is on,
                // because otherwise the handler returned earlier. That number goes through the
                // retype confirmation first, and a valid one uploads directly.
                if (!validCnhNumber) {
                    onNext()
                } else
                    insertData()
            }
        }

        // This is assigned after the click listener is attached. That works because the listener
        // reads it only when clicked, and by then this assignment has run.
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
            binding.cnhIssuedDateTextInput
        )


        setSpinnerEar()
        setSpinnerCnh()
        binding.helpCnhFieldDialog.imgCropDocument.setImageResource(R.drawable.ic_cnh_document_help)

        // Help icons and their popups exist only while showFieldInDocument is on. Each popup uses
        // its own fixed arrow offset and balloon Rect. For example, Rect(380, 100, 780, 200) spans
        // 400 wide by 100 high.
        if (remoteConfig.getBoolean(RemoteConfigKeys.showFieldInDocument)) {
            with(binding.nameInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 900F,
                        selection = Rect(730, 100, 930, 212),
                        duration = 2000L,
                        applyZoom = true,
                        isInTop = true
                    )
                    lastYoffSet = 900F
                }
            }

            with(binding.cnhRgInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 120F,
                        selection = Rect(380, 100, 780, 200),
                        duration = 2000L,
                        applyZoom = true
                    )
                    lastYoffSet = 900F
                }
            }


            with(binding.motherNameInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 240F,
                        selection = Rect(380, 100, 780, 200),
                        duration = 2000L,
                        applyZoom = true,
                        isInTop = true
                    )
                    lastYoffSet = 900F
                }
            }

            with(binding.fatherNameInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 220F,
                        selection = Rect(380, 100, 780, 200),
                        duration = 2000L,
                        applyZoom = true
                    )
                    lastYoffSet = 900F
                }
            }

            with(binding.cnhRgInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 170F,
                        selection = Rect(380, 100, 620, 215),
                        duration = 2000L,
                        applyZoom = true
                    )
                    lastYoffSet = 900F
                }
            }

            // Returning true on ACTION_DOWN consumes the touch so the popup opens as soon as the
            // press starts. Every other action returns false.
            binding.containerRgUfInput
                .withIconQuestion()
                .configureHelperTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        return if (event?.action == MotionEvent.ACTION_DOWN) {
                            showHelpField(
                                includeHelp = binding.helpCnhFieldDialog.root,
                                layout = binding.ctlEditCnh,
                                lastYoffSet = lastYoffSet,
                                fieldClicked = binding.containerRgUfInput.textInput,
                                helpDialog = binding.helpCnhFieldDialog.root,
                                yOffset = 700F,
                                selection = Rect(105, 130, 500, 230),
                                duration = 2000L,
                                applyZoom = true
                            )
                            lastYoffSet = 900F
                            true
                        } else {
                            false
                        }
                    }
                })

            binding.cnhUfInput.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_question_circle,
                0,
                0,
                0
            )
            // This returns true only for ACTION_DOWN, opening the popup as the touch starts. It
            // also sets lastYoffSet like the icon clicks do.
            binding.cnhUfInput.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                    return if (event?.action == MotionEvent.ACTION_DOWN) {

                        showHelpField(
                            includeHelp = binding.helpCnhFieldDialog.root,
                            layout = binding.ctlEditCnh,
                            lastYoffSet = lastYoffSet,
                            fieldClicked = binding.cnhUfInput,
                            helpDialog = binding.helpCnhFieldDialog.root,
                            yOffset = 120F,
                            selection = Rect(500, 100, 780, 200),
                            duration = 2000L,
                            applyZoom = true
                        )
                        lastYoffSet = 900F
                        true
                    } else {
                        false
                    }
                }
            })


            with(binding.birthDayInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh.rootView as ConstraintLayout,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 190F,
                        selection = Rect(520, 100, 780, 150),
                        duration = 2000L,
                        applyZoom = true
                    )
                    lastYoffSet = 900F
                }
            }

            with(binding.categoryInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh.rootView as ConstraintLayout,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 320F,
                        selection = Rect(625, 150, 760, 230),
                        duration = 2000L,
                        applyZoom = true
                    )
                    lastYoffSet = 900F
                }
            }

            with(binding.cnhIssuedDateInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh.rootView as ConstraintLayout,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 700F,
                        selection = Rect(525, 130, 770, 230),
                        duration = 2000L,
                        applyZoom = true
                    )
                    lastYoffSet = 900F
                }
            }

            with(binding.firstLicenseDateInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh.rootView as ConstraintLayout,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 400F,
                        selection = Rect(525, 130, 780, 230),
                        duration = 2000L,
                        applyZoom = true
                    )
                    lastYoffSet = 900F
                }
            }

            with(binding.expirationDateInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh.rootView as ConstraintLayout,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 400F,
                        selection = Rect(340, 130, 610, 230),
                        duration = 2000L,
                        applyZoom = true
                    )
                    lastYoffSet = 900F
                }
            }

            with(binding.registrationNumberInput) {
                this.startIconDrawable =
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.ic_question_circle,
                        null
                    )
                this.setStartIconTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.empty_field,
                            null
                        )
                    )
                )

                this.setStartIconOnClickListener {
                    showHelpField(
                        includeHelp = binding.helpCnhFieldDialog.root,
                        layout = binding.ctlEditCnh.rootView as ConstraintLayout,
                        lastYoffSet = lastYoffSet,
                        fieldClicked = this,
                        helpDialog = binding.helpCnhFieldDialog.root,
                        yOffset = 400F,
                        selection = Rect(140, 130, 430, 230),
                        duration = 2000L,
                        applyZoom = true
                    )
                    lastYoffSet = 900F
                }
            }

            // Hiding with GONE also frees the popup's layout space until showHelpField shows it
            // again.
            binding.helpCnhFieldDialog.imgCloseHelpDialog.apply {
                this.setOnClickListener {
                    binding.helpCnhFieldDialog.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The same colour is applied to the hint and the end icon. colorIdRes must be a colour
     * resource id.
     */
    private fun setTextInputLayoutHintColor(
        textInputLayout: TextInputLayout,
        context: Context,
        colorIdRes: Int
    ) {
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorIdRes))

        textInputLayout.defaultHintTextColor = colorStateList
        textInputLayout.setEndIconTintList(colorStateList)

    }

    private fun findTextInputLayout(view: View): TextInputLayout? {
        var current: Any? = view
        while (current is View && current !is TextInputLayout) current = current.parent
        return current as? TextInputLayout
    }

    /**
     * The listener indexes UfRepository.provideListUf() with the adapter position. This holds only
     * while that list returns the same order as the one given to the adapter.
     */
    private fun setSpinnerCnh() {
        val binding = this.binding
        val arrayAdapter =
            ArrayAdapter<String>(
                requireActivity(),
                R.layout.spinner_uf_text,
                UfRepository.provideListUf()
            )
        arrayAdapter.setDropDownViewResource(R.layout.uf_spinner_dropdown)
        binding.cnhUfInputSpinner.adapter = arrayAdapter

        binding.cnhUfInputSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedUFCnh = UfRepository.provideListUf()[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * If the fragment has no activity, the adapter is null. The initial selection follows
     * selectedEar through optionsList.
     */
    private fun setSpinnerEar() {
        val arrayAdapter = this.activity?.let {
            ArrayAdapter(
                it,
                R.layout.spinner_vehicle_category_item,
                optionsList
            )
        }

        val binding = this.binding
        binding.earInputSpinner.adapter = arrayAdapter
        binding.earInputSpinner.setSelection(optionsList.indexOf(selectedEar))

        binding.earInputSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedEar = optionsList[(position)]
                    // Child 0 is the view showing the current selection, and it is painted white
                    // after every pick.
                    val tv = (parent?.getChildAt(0)) as? TextView
                    tv?.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.white, null)
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * The observation is matched in upper case against Registration.earStringsList. A match forces
     * "SIM" and disables the spinner. Otherwise the stored ear flag decides between "SIM" and
     * "NÃO".
     */
    private fun setEar(observation: String, ear: Boolean) {
        val binding = this.binding
        selectedEar = if (Registration.earStringsList.contains(observation.uppercase())) {
            binding.earInputSpinner.isEnabled = false
            "SIM"
        } else if (ear) {
            "SIM"
        } else {
            "NÃO"
        }

        binding.earInputSpinner.setSelection(optionsList.indexOf(selectedEar))
    }

    /**
     * Confirmation step for a CNH number that failed validation or a recently expired CNH. The
     * user must retype the registration number. insertData runs only after the retyped value
     * matches the field on the form.
     */
    private fun onNext() {
        val binding = CreateCafPlateInfoDialogBinding.inflate(layoutInflater)
        val dialog =
            AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle).create()
        dialog.setCancelable(true)
        dialog.setView(binding.root)
        dialog.show()

        val builder = AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)
        builder.setView(binding.root)

        binding.closeConfirmPlate.setOnClickListener {
            dialog.dismiss()
        }

        binding.createCafButton.text = getString(R.string.confirm_reverse_collection)
        // This starts disabled and is re-enabled only by the text listener below.
        binding.createCafButton.isEnabled = false
        binding.createCafButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.reverse_collection_blue,
                null
            )
        )

        binding.editPlateCreateCafText.hint = getString(R.string.cnh_text)
        binding.createCafText.text = getString(R.string.cnh_confirmation)
        // Opens a numeric keyboard, which fits the digits-only registration number.
        binding.editPlateCreateCafText.inputType = InputType.TYPE_CLASS_NUMBER

        // With the length filter capping input at 11 characters, the enable rule below means
        // exactly 11 digits. This is the same width as the registration number mask.
        binding.editPlateCreateCafText.filters = arrayOf(InputFilter.LengthFilter(11))

        // The confirm button is only usable once a full CNH number was typed
        binding.editPlateCreateCafText.addTextChangedListener(CreateCafPlateTextWatcher(binding, this))

        // The comparison is an exact string match. Only a match dismisses the dialog and uploads.
        // A mismatch shows a toast and leaves the dialog open so the user can retry.
        binding.createCafButton.setOnClickListener {
            if (binding.editPlateCreateCafText.text.toString() ==
                this.binding.registrationNumberInputText.text.toString()) {
                dialog.dismiss()
                insertData()
            } else {
                Toast.makeText(requireContext(), requireContext().resources.getText(R.string.cnh_confirmation_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
