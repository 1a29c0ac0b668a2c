package br.com.draririo.motorista

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.displayDriverSelfie
import br.com.draririo.motorista.home.uploadSelfie
import br.com.draririo.motorista.home.databinding.DialogAddRmBikeBinding
import br.com.draririo.motorista.home.databinding.UserProfileBinding
import br.com.draririo.motorista.home.databinding.VehicleProfileItemBinding
import br.com.draririo.motorista.home.phoneValidation.VERIFICATION_FOR_EDIT
import br.com.draririo.motorista.storage_from_firebase.UserProfileFieldsEnableEditRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.VehicleType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.hideNull

import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.Locale

/**
 * Shows the driver's profile, lets the user edit a few fields inline one at a time, and lists the
 * driver's valid bike and vehicles.
 */
class UserProfileFragment : Fragment() {

    private lateinit var userName: String
    private lateinit var userAlias: String
    private lateinit var userBirthday: String
    private lateinit var userEmail: String
    private lateinit var userEmailContact: String
    private lateinit var userPhone: String
    private lateinit var userAddress: String
    private lateinit var userEmergencyContactName: String
    private lateinit var userEmergencyContactPhone: String

    private var _binding: UserProfileBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    internal val binding get() = _binding!!
    private lateinit var editableIconList: List<ImageView>
    private lateinit var editableEditTextList: List<EditText>

    private lateinit var imm: InputMethodManager
    val registration by activityViewModels<RegistrationViewModel>()
    /**
     * The cache is read once, when the fragment is constructed.
     */
    private val userProfileFieldsEnableEdit = UserProfileFieldsEnableEditRepository.userProfileFieldsEnableEditCache
    private val fieldsEnableEdit = userProfileFieldsEnableEdit.fields
    /**
     * Holds "none" or the key of the single field being edited inline. Each edit icon acts only
     * when this is "none" or equals its own key, so two fields are never open at once.
     */
    private lateinit var actualEditing: String

    private val mask = Mask()
    private var phoneMask: TextWatcher? = null
    /**
     * Lazy, so the singleton is first touched when a flag is read.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = UserProfileBinding.inflate(inflater, container, false)
        val view = binding.root

        // The two lists are iterated separately by updateInfo, so their orders need not match.
        editableIconList = listOf(
            binding.editName,
            binding.editContactEmail,
            binding.editEmergencyContactName,
            binding.editEmergencyContactPhone
        )

        editableEditTextList = listOf(
            binding.aliasValue,
            binding.contactEmailValue,
            binding.emergencyContactPhoneValue,
            binding.emergencyContactNameValue
        )

        // Reset on each view creation, so a rebuilt view starts with no field in edit.
        actualEditing = "none"

        // Every field starts read-only; an edit icon enables only its own field.
        binding.nameValue.isEnabled = false
        binding.aliasValue.isEnabled = false
        binding.contactEmailValue.isEnabled = false
        binding.birthdayValue.isEnabled = false
        binding.emailValue.isEnabled = false
        binding.phonenumberValue.isEnabled = false
        binding.addressValue.isEnabled = false
        binding.emergencyContactNameValue.isEnabled = false
        binding.emergencyContactPhoneValue.isEnabled = false

        // An icon is shown only when the remote list contains its key. A null list hides every
        // icon.
        binding.editName.isVisible = (fieldsEnableEdit?.contains("edit_name") == true)
        binding.editEmergencyContactName.isVisible = (fieldsEnableEdit?.contains("edit_emergency_contact_name") == true)
        binding.editEmergencyContactPhone.isVisible = (fieldsEnableEdit?.contains("edit_emergency_contact_name") == true)
        binding.editContactEmail.isVisible = (fieldsEnableEdit?.contains("edit_contact_email") == true)
        binding.editCellphone. isVisible = (fieldsEnableEdit?.contains("edit_cellphone") == true)
        binding.editAddress.isVisible = (fieldsEnableEdit?.contains("edit_address") == true)
        binding.editProfilePicture.isVisible = (fieldsEnableEdit?.contains("editProfilePicture") == true)


        // Context is attached during onCreateView, so the service is available for the keyboard
        // toggles.
        imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The first tap opens the alias for editing and swaps the icon to a check. A second tap while
     * the alias is open locks it and saves.
     */
    private fun editAlias() {

        binding.editName.apply {
            setOnClickListener {
                if (actualEditing == "none") {
                    binding.aliasValue.isEnabled = true
                    binding.aliasValue.requestFocus()
                    // The cursor goes to the end of the existing text, so typing appends.
                    binding.aliasValue.setSelection(binding.aliasValue.text.toString().length)
                    // SHOW_FORCED toggles the keyboard. The field was just focused, so this shows
                    // it, and the matching toggle in errorContactPhone hides it.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    actualEditing = "alias"

                    binding.editName.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this@UserProfileFragment.resources,
                            R.drawable.ic_check_profile_edit,
                            this@UserProfileFragment.context?.theme
                        )
                    )

                } else if (actualEditing == "alias") {
                    binding.aliasValue.isEnabled = false
                    updateInfo()
                }
            }
        }
    }

    private fun editEmergencyContact(){
        binding.editEmergencyContactPhone.apply {
            setOnClickListener {
                if (actualEditing == "none") {
                    binding.emergencyContactPhoneValue.isEnabled = true
                    binding.emergencyContactPhoneValue.requestFocus()
                    binding.emergencyContactPhoneValue.setSelection(binding.emergencyContactPhoneValue.text.toString().length)
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    actualEditing = "emergencyContactPhone"

                    // One watcher formats the phone as (##) #####-####: an earlier edit's watcher is
                    // removed first, because two of them call each other without end.
                    binding.emergencyContactPhoneValue.removeTextChangedListener(phoneMask)
                    phoneMask = mask.mask(binding.emergencyContactPhoneValue, "(##) #####-####")
                    binding.emergencyContactPhoneValue.addTextChangedListener(phoneMask)

                    binding.editEmergencyContactPhone.setImageDrawable(
                        ResourcesCompat.getDrawable(this@UserProfileFragment.resources, R.drawable.ic_check_profile_edit, this@UserProfileFragment.context?.theme)
                    )
                } else if (actualEditing == "emergencyContactPhone") {
                    binding.emergencyContactPhoneValue.isEnabled = false
                    updateInfo()
                }
            }
        }
    }

    private fun editEmergencyContactName(){
        binding.editEmergencyContactName.apply {
            setOnClickListener {
                if (actualEditing == "none") {
                    binding.emergencyContactNameValue.isEnabled = true
                    binding.emergencyContactNameValue.requestFocus()
                    binding.emergencyContactNameValue.setSelection(binding.emergencyContactNameValue.text.toString().length)
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    actualEditing = "emergencyContactName"

                    binding.editEmergencyContactName.setImageDrawable(
                        ResourcesCompat.getDrawable(this@UserProfileFragment.resources, R.drawable.ic_check_profile_edit, this@UserProfileFragment.context?.theme)
                    )
                } else if (actualEditing == "emergencyContactName") {
                    binding.emergencyContactNameValue.isEnabled = false
                    updateInfo()
                }
            }
        }
    }

    private fun editContactEmail() {
        binding.editContactEmail.apply {
            setOnClickListener {
                if (actualEditing == "none") {
                    binding.contactEmailValue.isEnabled = true
                    binding.contactEmailValue.requestFocus()
                    binding.contactEmailValue.setSelection(binding.contactEmailValue.text.toString().length)
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    actualEditing = "contact_email"

                    binding.editContactEmail.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this@UserProfileFragment.resources,
                            R.drawable.ic_check_profile_edit,
                            this@UserProfileFragment.context?.theme
                        )
                    )

                } else if (actualEditing == "contact_email") {

                    updateInfo()
                    binding.contactEmailValue.isEnabled = false
                }
            }
        }
    }

    private fun editCellphone() {
        binding.editCellphone.apply {
            setOnClickListener {
                if (actualEditing == "none") {
                    // Defers navigation until after the click is handled. If the fragment view is
                    // gone, nothing happens.
                    view?.post {
                        // Opens the phone screen only when no inline edit is in progress.
                        val bundle = Bundle().apply {
                            putInt("verificationType", VERIFICATION_FOR_EDIT)
                        }
                        findNavController().navigate(
                            R.id.action_userProfileFragment_to_phoneInformationActivity2,
                            bundle
                        )
                    }
                }
            }
        }
    }

    private fun editAddress() {
        binding.editAddress.apply {
            setOnClickListener {
                if (actualEditing == "none") {
                    view?.post {
                        findNavController().navigate(R.id.action_userProfileFragment_to_editCepHubFragment)
                    }
                }
            }
        }
    }

    private fun editProfilePicture() {
        binding.editProfilePicture.apply {
            setOnClickListener {
                val bundle = Bundle().apply {
                    putString("DeliveryTypes", "DeliveryTypes")
                    putString("settings", "selfie")
                }
                (requireActivity() as BaseActivity).openModuleForResult(
                    ModuleHelper.CAMERAX.takeIf { remoteConfig.getBoolean("enable_camera_x") }
                        ?: ModuleHelper.CAMERA,
                    bundle
                ) { data: Intent ->
                    val extras = data.extras
                    if (extras != null) {
                        // A missing key adds the text "null" to the path, because a nullable
                        // String concatenates as "null".
                        val path =
                            extras.getString("filePath", null) + extras.getString("fileName", null)
                        uploadSelfie(requireActivity() as BaseActivity, path, binding.imageProfileEdit)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editAlias()
        editContactEmail()
        editCellphone()
        editAddress()
        editEmergencyContact()
        editEmergencyContactName()
        editProfilePicture()

        binding.userProfileGoBack.setOnClickListener {

            (requireActivity() as BaseActivity).onBackPressed()
        }

        view.rootView.setBackgroundColor(resources.getColor(R.color.white))

        // These views are only made visible here; with the flag off they keep their layout
        // visibility.
        if (remoteConfig.getBoolean(RemoteConfigKeys.userProfileAddVehicle)) {
            binding.addNewVehicle.visibility = View.VISIBLE
            binding.textView27.visibility = View.VISIBLE
        }

        // Errors are recorded and the callback returns without filling the view.
        firebaseDriver { driverDoc, ex ->
            if (ex != null) return@firebaseDriver crashlythics().recordException(ex)
            val driver = driverDoc?.toObject<Driver>()

            try {
                // A missing driver document throws here and is recorded below; the fields stay
                // empty.
                val d = driver!!

                // Calling toString() on a null value gives the text "null", and that is what
                // hideNull receives.
                userName = hideNull(d.name.toString())
                userAlias = hideNull(d.registration?.alias?.value.toString())
                userBirthday = hideNull(d.registration?.cnh?.value?.birthDate.toString())
                userEmail = hideNull(d.registration?.email?.value.toString())
                userEmailContact = hideNull(d.registration?.email_contact?.value.toString())
                userPhone = hideNull(d.registration?.phone?.value.toString())
                val addressVal = d.registration?.address?.value
                // Parts are upper-cased with Locale.ROOT so the result does not depend on the
                // device locale. Missing parts are formatted as the text "null".
                val address = resources.getString(
                    R.string.user_profile_address,
                    addressVal?.street?.uppercase(Locale.ROOT),
                    addressVal?.number?.uppercase(Locale.ROOT),
                    addressVal?.neighborhood?.uppercase(Locale.ROOT),
                    addressVal?.city?.uppercase(Locale.ROOT),
                    addressVal?.state?.uppercase(Locale.ROOT)
                )
                userAddress = hideNull(address)

                userEmergencyContactName = hideNull(d.registration?.emergencyContactName?.value.toString())
                userEmergencyContactPhone = hideNull(d.registration?.emergencyContact?.value.toString())

                // With no attached activity, the selfie is not loaded.
                activity?.let {
                    displayDriverSelfie((it as BaseActivity), binding.imageProfileEdit)
                }

                binding.nameValue.setText(userName)
                binding.aliasValue.setText(userAlias)
                binding.birthdayValue.setText(userBirthday)
                binding.emailValue.setText(userEmail)
                binding.contactEmailValue.setText(userEmailContact)
                binding.phonenumberValue.setText(userPhone)
                binding.addressValue.setText(userAddress)
                binding.emergencyContactNameValue.setText(userEmergencyContactName)
                binding.emergencyContactPhoneValue.setText(userEmergencyContactPhone)

                // Cleared first, so a repeated callback rebuilds the vehicle rows instead of
                // appending duplicates.
                binding.userVehicles.removeAllViews()
                if (driver?.registration?.bike != null) {
                    // The bike row appears only for a "válido" bike, and only while the enableBike
                    // flag is on.
                    if (driver.registration?.bike!!.status == "válido" && remoteConfig.getBoolean(
                            RemoteConfigKeys.enableBike
                        )
                    ) {
                        val vehicleProfile =
                            VehicleProfileItemBinding.inflate(LayoutInflater.from(binding.root.context))
                        binding.userVehicles.addView(vehicleProfile.root)
                        vehicleProfile.vehicleNameProfile.text = "Bicicleta"
                        vehicleProfile.vehicleIconProfile.setImageResource(R.drawable.ic_bike_blue)
                        vehicleProfile.actionIcon.setImageResource(R.drawable.ic_trash_gray)
                        vehicleProfile.actionIcon.setOnClickListener {
                            val bindingDialog =
                                DialogAddRmBikeBinding.inflate(LayoutInflater.from(context))
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(
                                    requireContext(),
                                    R.style.DialogRegisterStyle
                                )
                            if (driver.registration?.bike?.status == "pendente") bindingDialog.dlgAddRmBikeText.text =
                                (getText(R.string.dlg_add_bike))
                            else bindingDialog.dlgAddRmBikeText.text = (getText(R.string.dlg_rm_bike))

                            val vehicles = driver.registration?.vehicles?.value

                            // Bike is non-null inside this block, so this only checks whether the
                            // driver has no registered vehicles. In that case the bike cannot be
                            // removed, and only the single OK button stays.
                            if (vehicles.isNullOrEmpty() && (driver.registration?.bike != null || driver.registration?.bike?.status == "válido")) {
                                bindingDialog.cantRemoveVehicleOk.visibility = View.VISIBLE
                                bindingDialog.dlgAddRmBikeNo.visibility = View.GONE
                                bindingDialog.dlgAddRmBikeOk.visibility = View.GONE
                                bindingDialog.dlgAddRmBikeText.text =
                                    resources.getString(R.string.cant_remove_bike)
                            }

                            builder.setView(bindingDialog.root)
                            val dialog = builder.create()
                            // The dialog closes only through its buttons.
                            dialog.setCancelable(false)
                            dialog.show()

                            bindingDialog.cantRemoveVehicleOk.setOnClickListener {
                                dialog.dismiss()
                            }
                            bindingDialog.dlgAddRmBikeNo.setOnClickListener {
                                dialog.dismiss()
                            }

                            bindingDialog.dlgAddRmBikeOk.setOnClickListener {
                                dialog.dismiss()

                                // Removal example: a driver with one registered car removes the
                                // bike, so vehicleType becomes CAR and the bike becomes
                                // "pendente". Adding back with no cars gives BIKE; with cars it
                                // gives BOTH. The `size?.equals(0) != false` test is also true
                                // when the vehicle list is null.
                                val bothVehicleTypes = VehicleType.BOTH.toString()
                                val newBike = WithStatus<String>()
                                val newVehicle: String

                                if (driver.registration?.bike?.status == "pendente") {
                                    newVehicle =
                                        if (driver.registration?.vehicles?.value?.size?.equals(
                                                0
                                            ) != false
                                        ) VehicleType.BIKE.toString() else bothVehicleTypes
                                    newBike.status = "válido"
                                }
                                else{
                                    newVehicle =
                                        if (!driver.registration?.vehicles?.value.isNullOrEmpty()) VehicleType.CAR.toString() else VehicleType.BIKE.toString()
                                    newBike.status = "pendente"
                                }

                                // The new status is posted to the shared view model before the
                                // upload, so observers see it whatever the upload result.
                                registration.bikeStatus.postValue(newBike.status)

                                // Upload bike
                                registration.uploadField(
                                    mapOf(
                                        "registration" to mapOf(
                                            "vehicleType" to newVehicle,
                                            "bike" to newBike.removeNullValues()
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                // Only vehicles with status "válido" get a row; the others are skipped.
                driver?.registration?.vehicles?.value?.forEach { vehicle ->
                    if (vehicle.status != "válido") return@forEach
                    val vehicleProfile =
                        VehicleProfileItemBinding.inflate(LayoutInflater.from(binding.root.context))
                    binding.userVehicles.addView(vehicleProfile.root)
                    vehicleProfile.vehicleNameProfile.text = resources.getString(
                        R.string.user_profile_vehicle_info,
                        vehicle.value?.model,
                        vehicle.value?.licensePlate
                    )
                    vehicleProfile.vehicleIconProfile.setImageResource(R.drawable.ic_blue_car)
                    // The per-vehicle edit icon is shown only when "edit_vehicle" is in the remote
                    // list.
                    vehicleProfile.actionIcon.isVisible =
                        (fieldsEnableEdit?.contains("edit_vehicle") == true)
                    vehicleProfile.actionIcon.setOnClickListener {
                        // The vehicle id and edit mode are set on the activity-scoped view model
                        // before navigating, so the edit screen reads them.
                        view.post {
                            registration.crlvIdToReplace.postValue(vehicle.id)
                            registration.selectedVehicleDocument.postValue(vehicle.id)
                            registration.editMode = true
                            findNavController().navigate(R.id.action_userProfileFragment_to_editCrlvFragment2)
                        }
                    }
                }

                // Set inside the driver callback, so the button does nothing until the driver
                // document loads.
                binding.addNewVehicle.setOnClickListener {
                    findNavController().navigate(R.id.action_userProfileFragment_to_regiteredVehiclesFragment2)
                }

            } catch (e: Exception) {
                crashlythics().recordException(e)
                return@firebaseDriver
            }
        }

        // Returning true consumes Done; any other action is left to default handling.
        binding.aliasValue.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                updateInfo()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.contactEmailValue.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                updateInfo()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.emergencyContactPhoneValue.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                // Only this field is validated on Done. Input that fails validation ends the edit
                // instead of saving.
                if (validatePhone(binding.emergencyContactPhoneValue.text.toString())) {
                    updateInfo()
                }
                else{
                    errorContactPhone()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.emergencyContactNameValue.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                updateInfo()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    // Se o telefone de contato de emergência não estiver no padrão, encerra a edição e avisa o usuário
    private fun errorContactPhone(){
        actualEditing = "none"
        binding.emergencyContactPhoneValue.isEnabled = false

        Toast.makeText(context, "O telefone não está no padrão (XX)XXXXX-XXXX.\nTente novamente.", Toast.LENGTH_SHORT).show()

        // The keyboard was toggled on when editing began, so toggling again hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        binding.editEmergencyContactPhone.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_gray_edit_square, context?.theme)
        )
    }

    private fun validatePhone(phone: String): Boolean {
        // The whole string must match. "(11) 98765-4321" and "(11) 8765-4321" both pass, while
        // "(11)98765-4321" without the space fails.
        val pattern = """\([0-9]{2}\) [0-9]?[0-9]{4}-[0-9]{4}""".toRegex()

        return pattern.matches(phone)
    }

    /**
     * Uploads all four inline fields from their current text, not only the one being edited. It
     * then resets every edit icon and field and returns actualEditing to "none". It only waits for
     * the driver fetch to complete; the fetched result is not read.
     */
    private fun updateInfo() {
        val alias = WithStatus<String>()
        val userEmailContact = WithStatus<String>()
        val userEmergencyContactName = WithStatus<String>()
        val userEmergencyContactPhone = WithStatus<String>()

        alias.value = hideNull(binding.aliasValue.text.toString())
        userEmailContact.value = hideNull(binding.contactEmailValue.text.toString())
        userEmergencyContactName.value = hideNull(binding.emergencyContactNameValue.text.toString())
        userEmergencyContactPhone.value = hideNull(binding.emergencyContactPhoneValue.text.toString())
        // Read now: the fragment may be detached when the fetch completes.
        val registration = this.registration

        firebaseDriver().addOnCompleteListener {
                // Upload names
                registration.uploadField(
                    mapOf(
                        "registration" to mapOf(
                            "email_contact" to userEmailContact.removeNullValues(),
                            "alias" to alias.removeNullValues(),
                            "emergencyContactName" to userEmergencyContactName.removeNullValues(),
                            "emergencyContact" to userEmergencyContactPhone.removeNullValues()
                        )
                    )
                )

                // The screen may have been left before the fetch completed: the fields are saved,
                // and there is no view left to reset.
                if (_binding == null) return@addOnCompleteListener
                Toast.makeText(context, "Informações atualizadas com sucesso!", Toast.LENGTH_SHORT)
                    .show()
                editableIconList.forEach {
                    it.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_icon_gray_edit_square,
                            context?.theme
                        )
                    )
                }

                editableEditTextList.forEach {
                    it.isEnabled = false
                }
                actualEditing = "none"
            }
        }
    }
