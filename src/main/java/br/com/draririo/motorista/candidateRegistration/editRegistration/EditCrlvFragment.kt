package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.utils.CpfCnpjValidator
import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DialogAddRmBikeBinding
import br.com.draririo.motorista.home.databinding.EditCrlvFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VehicleDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.motorista.utils.removeNonAlphanumeric
import br.com.draririo.motorista.utils.safeNavigate

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Timestamp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Bundle key for the selected vehicle; senders and readers must share this constant.
 */
const val BUNDLE_SELECTED_VEHICLE = "vehicleId"

class EditCrlvFragment : Fragment() {
    private var _binding: EditCrlvFragmentBinding? = null
    /**
     * binding is null between onDestroyView and the next onCreateView, so every access goes
     * through it with ?.
     */
    private val binding get() = _binding
    val registration : RegistrationViewModel by activityViewModels()
    private val categoryList =
        arrayListOf(
            VehicleCategories.VehicleCategory("Carro", "Car"),
            VehicleCategories.VehicleCategory("Motocicleta", "Motorcycle"),
            VehicleCategories.VehicleCategory("Utilitário", "UtilitaryCar"),
            VehicleCategories.VehicleCategory("Van/ Furgão", "CargoCar"),
        )
    private var selectedCategory: VehicleCategories.VehicleCategory? = null
    private var requiredList: List<TextInputEditText>? = null
    lateinit var notEditableList: List<TextInputLayout>
    private var lastYoffSet: Float? = null
    private var category: String? = null
    private var categoryIsSelected: Boolean = false
    lateinit var registrationFB: Registration
    /**
     * This is read lazily from the shared remote config singleton.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    /**
     * This is the id of the vehicle being edited, matched against each entry's id.
     */
    var selectedVehicleDocument: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = EditCrlvFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun validatePlate(plate: String): Boolean {
        // The pattern is three uppercase letters, a digit, a digit or letter, then two digits. It
        // accepts both "ABC1234" and "ABC1D23", but rejects hyphens and lowercase.
        val regexPlate = "[A-Z]{3}[0-9][0-9A-Z][0-9]{2}"
        return plate.matches(regexPlate.toRegex())
    }

    /**
     * An eight-character plate with a hyphen loses it, e.g. "ABC-1234" becomes "ABC1234". Any
     * other input is returned unchanged.
     */
    private fun plateFormatting(plate: String): String {
        if (plate.length == 8) {
            if (plate.contains("-")) {
                val plateList = plate.split("-")
                return hideNull(plateList[0] + plateList[1])
            }
        }

        return plate
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setMaskCpfCnpjField()
            configureViewUf()
            editCrlvGoBack.setOnClickListener {
                activity?.onBackPressed()
            }

            val inputCrlv = mutableListOf(
                vehicleModelText, vehicleBrandText,
                colorText, licensePlateText,
                vehicleYearText, vehicleYearExerciseText, renavamText, chassisText,
                vehicleNameOwnerText, vehicleYearModelText
             )

            val inputCrlvLayout = listOf(
                vehicleModelInput,
                vehicleBrandInput,
                yearInput,
                renavamInput,
                chassisInput,
                yearModelInput,
                licensePlateInput,
                colorInput,
                nameOwnerInput
            )

            // For an approved driver, every field is read-only and Next is hidden, so changes go
            // through the end icons instead.
            if (registration.icsDriverApproved.value == true) {
                editCrlvGoBack.visibility = View.VISIBLE
                crlvNext.visibility = View.GONE

                inputCrlv.forEach {
                    it.isEnabled = false
                }

                inputCrlvLayout.forEach {
                    // When the remote flag is on, every layout's icon opens the CRLV hub. When it
                    // is off, only the license plate icon acts, offering the Mercosul update, and
                    // the other icons are removed.
                    if (remoteConfig.getBoolean(RemoteConfigKeys.enableUpdateAllFieldsCrlv)) {
                        it.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        it.startIconDrawable =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_hub_action_icon_registration,
                                null
                            )
                        it.setEndIconOnClickListener {
                            // Navigation is posted so it runs after the current click handling
                            // finishes.
                            view.post {
                                findNavController().navigate(R.id.action_editCrlvFragment2_to_crlvHubFragment2)
                            }
                        }
                    } else {
                        if (it == licensePlateInput) {
                            it.startIconDrawable =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_hub_action_icon_registration,
                                    null
                                )
                            it.setEndIconOnClickListener {
                                checkMercosulPattern()
                            }
                        } else {
                            it.endIconMode = TextInputLayout.END_ICON_NONE
                        }
                    }
                }
            }

            // The view model's selection is used first, and the "vehicleId" argument only when it
            // is null.
            selectedVehicleDocument = registration.selectedVehicleDocument.value

            val vehicleDocument = VehicleDocument()
            val redColor = ColorStateList.valueOf(resources.getColor(R.color.red_button_activate_localization))

            if (selectedVehicleDocument == null) {
                arguments?.let { bundle ->
                    selectedVehicleDocument = bundle.getInt("vehicleId")
                    if (selectedVehicleDocument == null) {
                        crashlythics().recordException(Exception("No CRLV selected"))
                        findNavController().navigate(R.id.action_editCrlvFragment3_to_registerVehiclesLoadingFragment)
                    }
                }
            }

            // This runs on every drivers emission and refills all fields, replacing anything typed
            // in the meantime. The `!!` requires the driver to carry a registration.
            registration.drivers.observe(viewLifecycleOwner, EditCrlvFragmentObserverAdapter { driverFB ->
                if (driverFB == null) return@EditCrlvFragmentObserverAdapter
                registrationFB = driverFB.registration!!

                // For validated registrations, the "vehicleId" argument overrides the id taken
                // from the view model.
                if (registrationFB.status == RegisterStatus.VALIDATED.toString()) {
                    selectedVehicleDocument = arguments?.getInt("vehicleId")
                }

                selectedVehicleDocument?.let { vehicleId ->
                    val vehicle = registrationFB.vehicles?.value?.filter {
                        it.id == vehicleId
                    }?.getOrNull(0)

                    // If no vehicle matches the id, the fields keep their current contents.
                    if (vehicle == null) {
                        return@EditCrlvFragmentObserverAdapter
                    }
                    val vehicleFB = vehicle.value

                    // A failure while filling is recorded and swallowed, so the fields set before
                    // it keep their new values.
                    try {

                        // An unknown or null stored category falls back to the first entry,
                        // "Carro".
                        selectedCategory = categoryList.firstOrNull { it.send == vehicleFB?.vehicleCategory.toString() }
                            ?: categoryList[0]

                        setSpinner(vehicleFB?.category.toString())
                        vehicleTypeValue.text = (selectedCategory?.description).toString()
                        vehicleModelText.setText(hideNull(vehicleFB?.model.toString()))
                        vehicleBrandText.setText(hideNull(vehicleFB?.brand.toString()))
                        colorText.setText(hideNull(vehicleFB?.color.toString()))
                        licensePlateText.setText(plateFormatting(vehicleFB?.licensePlate.toString()))
                        vehicleYearText.setText(hideNull(vehicleFB?.yearManifacturing.toString()))
                        vehicleYearModelText.setText(hideNull(vehicleFB?.yearModel.toString()))
                        vehicleNameOwnerText.setText(hideNull(vehicleFB?.ownerName.toString()))
                        renavamText.setText(hideNull(vehicleFB?.renavam.toString()))
                        chassisText.setText(hideNull(vehicleFB?.chassi.toString()))
                        vehicleCpfCnpjText.setText(hideNull(vehicleFB?.cpfCnpj.toString()))
                        vehicleYearExerciseText.setText(hideNull(vehicleFB?.renavamYear.toString()))

                        // The driver's CPF is stripped to alphanumerics, while the stored vehicle
                        // CPF/CNPJ is compared as stored.
                        vehicleDocument.isOwn = removeNonAlphanumeric(hideNull(registrationFB.cpf?.value.toString())) == hideNull(vehicleFB?.cpfCnpj.toString())

                        // A missing stored CPF/CNPJ leaves both radios unchecked, so the ownership
                        // check on save forces a choice.
                        if (vehicleFB?.cpfCnpj == null) {
                            radioOwn.isChecked = false
                            radioOwn.isSelected = false
                            radioThird.isChecked = false
                            radioThird.isSelected = false
                        } else {
                            if (vehicleDocument.isOwn!!) {
                                radioOwn.isChecked = true
                                radioOwn.isSelected = true
                                radioThird.isChecked = false
                                radioThird.isSelected = false
                            } else {
                                radioOwn.isChecked = false
                                radioOwn.isSelected = false
                                radioThird.isChecked = true
                                radioThird.isSelected = true
                            }
                        }

                        vehicleDocument.vehicleType = hideNull(vehicleFB?.vehicleType.toString())
                        vehicleDocument.isBycicle = vehicleFB?.isBycicle
                        vehicleDocument.capacityPower = hideNull(vehicleFB?.capacityPower.toString())
                        vehicleDocument.cpfCnpj = (hideNull(vehicleFB?.cpfCnpj.toString()))
                        vehicleDocument.renavamYear =
                            (hideNull(vehicleFB?.renavamYear.toString()))

                    } catch (e: Exception) {
                        crashlythics().recordException(e)
                    }
                }
            })

            // Checks run in this order and stop at the first failure: UF, then empty fields (the
            // first empty one gets focus), plate, CPF/CNPJ, vehicle type, category, ownership, and
            // own-vehicle CPF match.
            crlvNext.setOnClickListener {
                if (!viewUfCrlv.selectedUf.isNullOrEmpty()) {
                    inputCrlv.forEach {
                        if (it.text.isNullOrEmpty()) {
                            it.error = resources.getString(R.string.required_field)
                            it.requestFocus()
                            return@setOnClickListener
                        }
                    }

                    (activity as BaseActivity?)?.trackEvent("button_confirm_edit_crlv_frag", "origin_list")
                    if (!validatePlate(hideNull(licensePlateText.text.toString()))) {
                        licensePlateText.error =
                            resources.getString(R.string.invalid_plate)
                        ViewCompat.setBackgroundTintList(licensePlateText, redColor)
                        licensePlateText.requestFocus()
                        return@setOnClickListener
                    }

                    val cpfCnpj = hideNull(vehicleCpfCnpjText.text.toString())
                    // More than 11 digits is checked as a CNPJ, otherwise as a CPF.
                    val isValido = if (removeNonAlphanumeric(cpfCnpj).length > 11) {
                        CpfCnpjValidator.isCnpjValido(cpfCnpj)
                    } else {
                        CpfCnpjValidator.isCpfValido(cpfCnpj)
                    }

                    if(!isValido) {
                        vehicleCpfCnpjText.error = resources.getString(R.string.cpf_cnpj_invalid)
                        vehicleCpfCnpjText.requestFocus()
                        return@setOnClickListener
                    }

                    // This compares against the literal placeholder "Selecione" shown before a
                    // type is set.
                    if(vehicleTypeValue.text == "Selecione") {
                        Toast.makeText(context, context?.resources?.getString(R.string.select_vehicle_type_spinner), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    } else if (category.isNullOrEmpty() || category == "Selecione") {
                        (binding?.vehicleCategoryValue?.selectedView as TextView?)?.error = getString(R.string.invalid_spinner_selection)
                        Toast.makeText(context, context?.resources?.getString(R.string.select_vehicle_category_spinner), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    if(!radioOwn.isChecked && !radioThird.isChecked) {
                        Toast.makeText(context, context?.resources?.getString(R.string.select_vehicle_own), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    // Nothing is checked or saved until the driver document has loaded.
                    if (!::registrationFB.isInitialized) return@setOnClickListener
                    if (radioOwn.isChecked) {
                        // For an own vehicle, the entered CPF/CNPJ must equal the driver's CPF
                        // once both are reduced to alphanumerics.
                        if (removeNonAlphanumeric(hideNull(vehicleCpfCnpjText.text.toString())) != removeNonAlphanumeric(hideNull(registrationFB.cpf?.value.toString()))) {
                            vehicleCpfCnpjText.error = getString(R.string.invalid_cpf_for_own_vehicle)
                            Toast.makeText(context, registrationFB.cpf?.value.toString(), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }

                    // categoryIsSelected is true once onItemSelected has run at least once.
                    vehicleDocument.categoryOcr = categoryIsSelected
                    // Only the exact "ALUGUEL" spinner entry counts as rental.
                    vehicleDocument.categoryRent = category == "ALUGUEL"
                    vehicleDocument.model = hideNull(vehicleModelText.text.toString())
                    vehicleDocument.ownerName = hideNull(vehicleNameOwnerText.text.toString())
                    vehicleDocument.yearModel = hideNull(vehicleYearModelText.text.toString())
                    vehicleDocument.vehicleType = selectedCategory?.send
                    vehicleDocument.vehicleCategory = selectedCategory?.send
                    vehicleDocument.category = category
                    vehicleDocument.renavamYear =
                        (hideNull(vehicleYearExerciseText.text.toString()))
                    vehicleDocument.renavam = hideNull(renavamText.text.toString())
                    vehicleDocument.brand = hideNull(vehicleBrandText.text.toString())
                    vehicleDocument.color = hideNull(colorText.text.toString())
                    vehicleDocument.licensePlate = hideNull(licensePlateText.text.toString())
                    vehicleDocument.yearManifacturing =
                        (hideNull(vehicleYearText.text.toString()))
                    vehicleDocument.chassi = hideNull(chassisText.text.toString())
                    // The CPF/CNPJ is stored without mask punctuation.
                    vehicleDocument.cpfCnpj =  removeNonAlphanumeric(
                        hideNull(vehicleCpfCnpjText.text.toString())
                    )
                    vehicleDocument.isOwn = radioOwn.isChecked
                    vehicleDocument.uf = viewUfCrlv.selectedUf

                    val vehicleWithStatus = WithStatus<VehicleDocument>()
                    vehicleWithStatus.value = vehicleDocument
                    vehicleWithStatus.status = "válido"
                    // Both the entry and the list get an editedAt set to the current time,
                    // formatted with Date.toString.
                    vehicleWithStatus.editedAt = Timestamp.now().toDate().toString()
                    val vehicleList = mutableListOf<WithStatus<VehicleDocument>>()

                    // Existing vehicles are merged in only once onboarding is initialized.
                    // Otherwise the upload carries this vehicle alone.
                    if (registrationFB.isOnboardingInitialized())
                        vehicleList.addAll(registrationFB.vehicles?.value ?: listOf())

                    // With no selected vehicle, the new entry gets the next id after the current
                    // list, e.g. 3 when two vehicles exist.
                    vehicleWithStatus.id = selectedVehicleDocument ?: (vehicleList.size + 1)
                    selectedVehicleDocument = vehicleWithStatus.id

                    if (selectedVehicleDocument == null) vehicleList.add(vehicleWithStatus)
                    else {
                        vehicleList.removeAll { it.id == selectedVehicleDocument }
                        vehicleList.add(vehicleWithStatus)
                    }

                    // Entries are renumbered 1..n in list order. The edited entry was appended
                    // last, so its id can change. For example, with ids [1,2,3], editing 1 gives
                    // [2,3,edited], which is renumbered to [1,2,3] with the edited entry now at 3.
                    vehicleList.forEachIndexed { index, vehicle -> vehicle.id = index + 1 } // refresh ids

                    val vehicleListWithStatus = WithStatus<List<WithStatus<VehicleDocument>>>()
                    vehicleListWithStatus.editedAt = Timestamp.now().toDate().toString()
                    // Refused ("recusado") entries are dropped only after renumbering, so uploaded
                    // ids can skip numbers. For example, [1 válido, 2 recusado, 3 válido] uploads
                    // ids 1 and 3.
                    vehicleListWithStatus.value = vehicleList.filter {
                        it.status != "recusado"
                    }
                    // The list is "válido" only when every remaining entry is "válido". A single
                    // entry in any other state makes it "verificando".
                    vehicleListWithStatus.status = if (vehicleListWithStatus.value == null) {
                        "verificando"
                    } else if (vehicleListWithStatus.value!!.any { it.status != "válido" }) {
                        "verificando"
                    } else {
                        "válido"
                    }

                    // The list is nested under registration.vehicles for uploadField.
                    // A new observer is attached on every click, and each one navigates on
                    // success.
                    registration.uploadField(mapOf(
                        "registration" to mapOf(
                            "vehicles" to vehicleListWithStatus.removeNullValues()
                        )
                    )).observe(viewLifecycleOwner) {
                        if (it is Result.Success) {
                            // Confirmed registrations return to the profile. Every other case goes
                            // to the vehicles loading screen.
                            if (registrationFB.isOnboardingInitialized()) {
                                if (registrationFB.status == RegisterStatus.CONFIRMED.toString()) {
                                    view.post {
                                        findNavController().navigate(R.id.action_editCrlvFragment2_to_userProfileFragment)
                                    }
                                } else
                                    view.post {
                                        findNavController().navigate(R.id.action_editCrlvFragment3_to_registerVehiclesLoadingFragment)
                                    }
                            } else {
                                view.post {
                                    findNavController().navigate(R.id.action_editCrlvFragment3_to_registerVehiclesLoadingFragment)
                                }
                            }
                        }
                        else if (it is Result.Error) {
                            crashlythics().recordException(it.exception)
                        }
                    }
                } else {
                    Toast.makeText(
                        requireActivity(),
                        R.string.crlv_uf_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            removeCrlv.setOnClickListener {
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_add_rm_bike,null)

                val builder = AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)

                val dialogBinding = DialogAddRmBikeBinding.bind(dialogView)
                dialogBinding.dlgAddRmBikeText.text = getText(R.string.dlg_remove_vehicle)
                // Removal is refused when this is the only vehicle and there is no bike, or the
                // bike is still "pendente". In that case only the acknowledge button is shown.
                // This needs registrationFB and its vehicles list to be already loaded.
                if (registrationFB.vehicles!!.value!!.size == 1 && (registrationFB.bike == null || registrationFB.bike!!.status == "pendente")) {
                    dialogBinding.cantRemoveVehicleOk.visibility = View.VISIBLE
                    dialogBinding.dlgAddRmBikeNo.visibility = View.GONE
                    dialogBinding.dlgAddRmBikeOk.visibility = View.GONE
                    dialogBinding.dlgAddRmBikeText.text = resources.getString(R.string.cant_remove_crlv)
                }
                builder.setView(dialogView)
                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()

                dialogBinding.dlgAddRmBikeNo.setOnClickListener {
                    dialog.dismiss()
                }

                dialogBinding.cantRemoveVehicleOk.setOnClickListener {
                    dialog.dismiss()
                }

                dialogBinding.dlgAddRmBikeOk.blockingClickListener {
                    val vehicleList = mutableListOf<WithStatus<VehicleDocument>>()
                    vehicleList.addAll(registrationFB.vehicles?.value!!)

                    // Unlike saving, removal keeps refused entries and does not renumber the
                    // remaining ids.
                    vehicleList.removeAll { it.id == selectedVehicleDocument }

                    val vehicleListWithStatus = WithStatus<List<WithStatus<VehicleDocument>>>()
                    vehicleListWithStatus.editedAt = Timestamp.now().toDate().toString()
                    vehicleListWithStatus.value = vehicleList
                    vehicleListWithStatus.status = if (vehicleListWithStatus.value == null) {
                        "verificando"
                    } else if (vehicleListWithStatus.value!!.any { it.status != "válido" }) {
                        "verificando"
                    } else {
                        "válido"
                    }

                    registration.uploadField(
                        mapOf(
                            "registration" to mapOf(
                                "vehicles" to vehicleListWithStatus.removeNullValues()
                            )
                        )
                    ).observe(viewLifecycleOwner) {
                        if (it is Result.Success) {
                            // Navigation follows the status in registerData. Statuses other than
                            // the four listed stay on this screen.
                            val registerData = registration.registerData.value
                            when (registerData?.status) {
                                RegisterStatus.VALIDATED.toString() -> {
                                    view.post {
                                        findNavController().safeNavigate(R.id.registerConfirmationFragment2)
                                    }
                                }

                                RegisterStatus.CONFIRMED.toString() -> {
                                    view.post {
                                        findNavController().safeNavigate(R.id.action_editCrlvFragment2_to_userProfileFragment)
                                    }
                                }

                                RegisterStatus.INCOMPLETE.toString() -> {
                                    view.post {
                                        findNavController().safeNavigate(R.id.action_editCrlvFragment3_to_registerVehiclesLoadingFragment)
                                    }
                                }

                                RegisterStatus.FAILURE.toString() -> {
                                    view.post {
                                        findNavController().safeNavigate(R.id.action_editCrlvFragment3_to_registerVehiclesLoadingFragment)
                                    }
                                }
                            }
                        } else {
                            crashlythics().recordException(Exception("Observer fail"))
                        }
                    }
                    dialog.dismiss()

                }
            }

            // Only the close icon itself is hidden.
            helpCrlvFieldDialog.imgCloseHelpDialog.setOnClickListener {
                it.visibility = View.GONE
            }
        }
    }

    private fun configureViewUf() {
        binding?.viewUfCrlv?.configureTextSpinner(R.string.crlv_uf)
    }

    private fun setMaskCpfCnpjField() {
        binding?.let { safeBinding ->
            safeBinding.vehicleCpfCnpjText.addTextChangedListener(
                Mask().mask(
                    safeBinding.vehicleCpfCnpjText, "##.###.###/####-##"
                )
            )
        }
    }

    private fun setSpinner(category: String) {
        val categories = listOf("Selecione", "PARTICULAR", "ALUGUEL")
        // The first option whose uppercase contains the stored value wins. For example, "aluguel"
        // gives "ALUGUEL", and a null value rendered as "null" matches nothing and gives
        // "Selecione".
        this.category = categories.firstOrNull { it.uppercase().contains(category.uppercase()) } ?: "Selecione"
        val adapter = activity?.let {
            ArrayAdapter(it, R.layout.spinner_vehicle_category_item, categories)
        }

        binding?.vehicleCategoryValue?.adapter = adapter
        // setSelection is applied before the listener is attached.
        binding?.vehicleCategoryValue?.setSelection(categories.indexOf(this.category ?: "Selecione"))
        binding?.vehicleCategoryValue?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The chosen text is kept together with the selected flag. The first child's text
                // is recolored white.
                this@EditCrlvFragment.category = categories[position]
                this@EditCrlvFragment.categoryIsSelected = true
                (parent?.getChildAt(0) as? TextView)?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
    }

    private fun checkMercosulPattern() {
        // The vehicle is looked up in registrationFB, which the drivers observer sets. This must
        // run after that observer has filled it in.
        firebaseDriver().addOnSuccessListener { driverFB ->
            val vehicle = registrationFB.vehicles?.value?.filter {
                it.id == selectedVehicleDocument!!
            }?.getOrNull(0)

            if (vehicle == null) {
                return@addOnSuccessListener
            }

            val vehicleFB = vehicle.value

            // A digit at index 4 marks the older plate pattern, which gets the upgrade dialog. A
            // letter there means the plate already follows the Mercosul pattern.
            if (vehicleFB?.licensePlate.toString()[4].isDigit()) {
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_add_rm_bike,null)

                val builder = AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)
                val dialogBinding = DialogAddRmBikeBinding.bind(dialogView)
                dialogBinding.dlgAddRmBikeText.text = getText(R.string.update_to_mercosul_pattern)
                builder.setView(dialogView)
                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()

                dialogBinding.dlgAddRmBikeNo.setOnClickListener {
                    dialog.dismiss()
                }

                dialogBinding.dlgAddRmBikeOk.setOnClickListener {
                    dialog.dismiss()
                    // the fifth character turns from digit into letter: 0 -> A, 1 -> B, ...
                    val licensePlateStringBuilder = StringBuilder(vehicleFB?.licensePlate!!)
                    // For a plate like "ABC1234", the fifth character '2' becomes 'A' plus 2, so
                    // 'C', and the plate becomes "ABC1C34". This takes the plate as stored, so it
                    // expects the unhyphenated seven-character form.
                    licensePlateStringBuilder.setCharAt(4, ("A".toByteArray()[0] + vehicleFB.licensePlate!![4].toString().toInt()).toChar())

                    // This document is rebuilt from the visible fields and only sets the fields
                    // assigned below. Owner CPF/CNPJ, ownership, UF and the other fields set on
                    // save are not carried over from the stored vehicle.
                    val vehicleDocument = VehicleDocument()
                    vehicleDocument.model = hideNull(binding?.vehicleModelText?.text.toString())
                    vehicleDocument.ownerName = hideNull(binding?.vehicleNameOwnerText?.text.toString())
                    vehicleDocument.yearModel = hideNull(binding?.vehicleYearModelText?.text.toString())
                    vehicleDocument.renavam = hideNull(binding?.renavamText?.text.toString())
                    vehicleDocument.vehicleType = selectedCategory?.send
                    vehicleDocument.category = category
                    vehicleDocument.brand = hideNull(binding?.vehicleBrandText?.text.toString())
                    vehicleDocument.color = hideNull(binding?.colorText?.text.toString())
                    vehicleDocument.licensePlate = licensePlateStringBuilder.toString()
                    vehicleDocument.yearManifacturing = hideNull(binding?.vehicleYearText?.text.toString())
                    vehicleDocument.chassi = hideNull(binding?.chassisText?.text.toString())

                    val vehicleWithStatus = WithStatus<VehicleDocument>()
                    vehicleWithStatus.value = vehicleDocument
                    vehicleWithStatus.status = "válido"
                    vehicleWithStatus.editedAt = Timestamp.now().toDate().toString()
                    val vehicleList = mutableListOf<WithStatus<VehicleDocument>>()
                    vehicleList.addAll(registrationFB.vehicles?.value!!)
                    vehicleWithStatus.id = selectedVehicleDocument ?: (vehicleList.size + 1)
                    selectedVehicleDocument = vehicleWithStatus.id

                    if (selectedVehicleDocument == null) vehicleList.add(vehicleWithStatus)
                    else {
                        vehicleList.removeAll { it.id == selectedVehicleDocument }
                        vehicleList.add(vehicleWithStatus)
                    }

                    vehicleList.forEachIndexed { index, vehicle -> vehicle.id = index + 1 } // refresh ids

                    val vehicleListWithStatus = WithStatus<List<WithStatus<VehicleDocument>>>()
                    vehicleListWithStatus.editedAt = Timestamp.now().toDate().toString()
                    vehicleListWithStatus.value = vehicleList.filter {
                        it.status != "recusado"
                    }
                    vehicleListWithStatus.status = if (vehicleListWithStatus.value == null) {
                        "verificando"
                    } else if (vehicleListWithStatus.value!!.any { it.status != "válido" }) {
                        "verificando"
                    } else {
                        "válido"
                    }

                    var newRegister = mapOf(
                        "registration" to mapOf(
                            "vehicles" to vehicleListWithStatus.removeNullValues()
                        )
                    )
                    val result =
                        registration.uploadField(newRegister)

                    // The field and the toast update right away, before the upload result arrives.
                    binding?.licensePlateText?.setText(plateFormatting(vehicleDocument.licensePlate.toString()))
                    Toast.makeText(requireContext(), getString(R.string.license_plate_updated), Toast.LENGTH_SHORT).show()
                    result.observe(viewLifecycleOwner) {
                        if (it is Result.Success) {
                            if (registrationFB.status == RegisterStatus.CONFIRMED.toString()) {
                                view?.post {
                                    findNavController().navigate(R.id.action_editCrlvFragment2_to_userProfileFragment)
                                }
                            }
                            else view?.post {
                                findNavController().navigate(R.id.action_editCrlvFragment3_to_registerVehiclesLoadingFragment)
                            }

                        } else if (it is Result.Error) {
                            crashlythics().recordException(it.exception)
                        }
                    }
                }
            } else {
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_add_rm_bike,null)

                val builder = AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)

                val dialogBinding = DialogAddRmBikeBinding.bind(dialogView)
                dialogBinding.dlgAddRmBikeText.text = getText(R.string.already_mercosul_pattern)
                builder.setView(dialogView)
                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()
                dialogBinding.cantRemoveVehicleOk.visibility = View.VISIBLE
                dialogBinding.dlgAddRmBikeNo.visibility = View.GONE
                dialogBinding.dlgAddRmBikeOk.visibility = View.GONE

                dialogBinding.cantRemoveVehicleOk.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }
}
