package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.candidateRegistration.data.VehicleDocumentRegistration
import br.com.draririo.motorista.candidateRegistration.refusedCrlvDialog
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.DefaultListDialog
import br.com.draririo.motorista.dialogs.DefaultListDialogAction
import br.com.draririo.motorista.dialogs.VehicleCategoriesDialog
import br.com.draririo.motorista.dialogs.showInfoMessage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DialogAddRmBikeBinding
import br.com.draririo.motorista.home.databinding.RegistrationVehicleItemBinding
import br.com.draririo.motorista.home.databinding.RegistrationVehiclesHubBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.VehicleType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.getAge
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RegisteredVehiclesFragment : Fragment() {

    val registration: RegistrationViewModel by activityViewModels()
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    private var _binding: RegistrationVehiclesHubBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val binding get() = _binding!!

    private val vehicleCategoryListener = object :
        VehicleCategoriesDialog.ClickListener {

        override fun onClickMoto() {
            registration.selectedVehicleCategory.postValue("Motorcycle")
            val birthDate = registration.registerData.value?.cnh?.value?.birthDate
            // Requires the CNH birth date to be loaded; with a null date the !! throws instead of
            // returning false.
            val isAtLeast21 = birthDate?.let {
                val age = birthDate.getAge()

                age >= 21
            }!!

            // The license age is only checked when the driver is at least 21
            val twoYearsOfLicense = isAtLeast21 && run {
                // The first licence date must be at least two years back, and it is also required
                // to be present once the age check passes.
                val firsLicenseDate = registration.registerData.value?.cnh?.value?.firstLicenseDate
                firsLicenseDate?.let {
                    val age = firsLicenseDate.getAge()

                    age >= 2
                }!!
            }

            // Failing either rule shows the motorcycle requirements dialog instead of opening
            // document registration.
            if (!isAtLeast21 || !twoYearsOfLicense) {
                showDialogValidateMoto()
            } else {
                findNavController().navigate(VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes)
            }
        }

        override fun onClickCar() {
            registration.selectedVehicleCategory.postValue("Car")
            findNavController().navigate(VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes)
        }

        override fun onClickVan() {
            registration.selectedVehicleCategory.postValue("CargoCar")
            findNavController().navigate(VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes)
        }

        override fun onClickUtil() {
            registration.selectedVehicleCategory.postValue("UtilitaryCar")
            findNavController().navigate(VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RegistrationVehiclesHubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the driver listener only once; when the view is recreated, drivers already holds
        // a value and a second listener is not added.
        if (registration.drivers.value == null) {
            registration.initDriverListener()
        }

        // Every emission rebuilds the whole list, in this order: vehicles, the add tile, then the
        // bike row.
        registration.drivers.observe(viewLifecycleOwner, RegiteredVehiclesObserverAdapter { value ->
            val driver = value as Driver
            if (registration.icsDriverApproved.value == true) {
                view.rootView.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.background_vehicles_list,
                    null
                )
            }

            // Clears the previous rows so a new emission does not duplicate them.
            binding.vehiclesList.removeAllViews()

            val registration = driver?.registration
            // Both values are null when the driver or its vehicle list is missing.
            this.registration.vehiclesCount.postValue(registration?.vehicles?.value?.size)
            this.registration.vehicleDocuments.postValue(registration?.vehicles?.value)
            // Each vehicleType is matched to a VehicleDocumentRegistration constant by name;
            // unknown types fall back to the VerifyngVehicle constant, which must exist or the [0]
            // lookup throws.
            registration?.vehicles?.value?.forEach { vehicle ->
                val vehicleDocumentType = VehicleDocumentRegistration
                    .values()
                    .filter {
                        // Assumes every vehicle carries a value; a null value throws here and
                        // again when the title is set.
                        it.name == vehicle.value!!.vehicleType
                    }.run {
                        if (this.isNotEmpty()) {
                            this[0]
                        } else {
                            VehicleDocumentRegistration
                                .values()
                                .filter {
                                    it.name == "VerifyngVehicle"
                                }[0]
                        }
                    }

                val vehicleItemBinding = RegistrationVehicleItemBinding.inflate(
                    layoutInflater,
                    binding.vehiclesList,
                    false
                )

                binding.vehiclesList.addView(vehicleItemBinding.root)
                vehicleItemBinding.apply {
                    registrationVehicleStatus.applyStyle(
                        statusStyle(vehicle)
                    )
                    // Statuses are compared as literal strings; a vehicle with any other status or
                    // a null status gets no click handler.
                    vehicle.status?.let {
                        when (it) {
                            "pendente" -> {
                                ctlVehicleHubItem.setOnClickListener {
                                    this@RegisteredVehiclesFragment.registration.crlvIdToReplace
                                        .postValue(vehicle.id)
                                    this@RegisteredVehiclesFragment.registration.selectedVehicleDocument
                                        .postValue(vehicle.id)
                                    findNavController().navigate(R.id.crlvHubFragment2)
                                }
                            }
                            "válido" -> {
                                ctlVehicleHubItem.setOnClickListener {
                                    this@RegisteredVehiclesFragment.registration.crlvIdToReplace
                                        .postValue(vehicle.id)
                                    this@RegisteredVehiclesFragment.registration.selectedVehicleDocument
                                        .postValue(vehicle.id)
                                    // The flag is read at click time, so a refreshed remote config
                                    // picks the editor without rebuilding the list.
                                    val destinationFrag =
                                        if (remoteConfig.getBoolean(RemoteConfigKeys.enableNewVehicleCategories))
                                            R.id.editCrlvFragment3
                                        else
                                            R.id.editCrlvFragmentOld

                                    findNavController().navigate(destinationFrag)

                                }
                            }
                            "recusado" -> {
                                (activity as BaseActivity?)?.apply {
                                    // Overrides the status text set by applyStyle above, and shows
                                    // the incomplete-data message once for each refused vehicle on
                                    // every refresh.
                                    registrationVehicleStatus.text =
                                        this.getString(R.string.incomplete)
                                    showInfoMessage(
                                        this.getString(R.string.incomplete_data),
                                        this.getString(R.string.incomplete_vehicle_info)
                                    )
                                }

                                ctlVehicleHubItem.setOnClickListener {
                                    this@RegisteredVehiclesFragment.registration.crlvIdToReplace
                                        .postValue(vehicle.id)
                                    this@RegisteredVehiclesFragment.registration.selectedVehicleDocument
                                        .postValue(vehicle.id)
                                    // A refusal count at or above maxRefusedCount (1 when it
                                    // is not loaded) opens the edit screen; a lower count shows
                                    // the refused-CRLV dialog.
                                    if ((vehicle.refusedCount?.toIntOrNull() ?: 0) >= (this@RegisteredVehiclesFragment.registration.maxRefusedCount?.toIntOrNull() ?: 1)) {

                                        val destinationFrag =
                                            if (remoteConfig.getBoolean(RemoteConfigKeys.enableNewVehicleCategories))
                                                R.id.editCrlvFragment3
                                            else
                                                R.id.editCrlvFragmentOld

                                        findNavController().navigate(destinationFrag)
                                    } else {
                                        (activity as RegistrationActivity?)?.let {
                                            it.refusedCrlvDialog(
                                                vehicleDocumentType.fragmentIdRes,
                                                vehicleDocumentType,
                                                vehicle.error.toString()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    registrationVehicleTitle.text = vehicle.value!!.model
                }
            }

            // The add-vehicle tile appears only when no vehicle is "recusado"; comparing with true
            // also shows it when the vehicle list is null.
            if (registration?.vehicles?.value?.any {
                    it.status == "recusado"
                } != true) {

                RegistrationVehicleItemBinding.inflate(
                    layoutInflater,
                    binding.vehiclesList,
                    false
                ).apply {
                    binding.vehiclesList.addView(root)
                    actionVehicleIcon.setOnClickListener {

                        this@RegisteredVehiclesFragment.registration.crlvIdToReplace.postValue(null)

                        // The new document id is the last vehicle's id plus one, taken from list
                        // order and not the maximum: ids [1, 2] give 3, and an empty or null list
                        // gives 1.
                        this@RegisteredVehiclesFragment.registration.selectedVehicleDocument.postValue(
                            registration?.vehicles?.value.run {
                                if (!this.isNullOrEmpty()) {
                                    this.last().id?.plus(1)
                                } else {
                                    1
                                }
                            }
                        )

                        // Approved drivers go straight to the CRLV hub; others first choose a
                        // category.
                        if (this@RegisteredVehiclesFragment.registration.icsDriverApproved.value == true)
                            findNavController()
                                .navigate(R.id.action_regiteredVehiclesFragment2_to_crlvHubFragment2)

                        else {
                            activity?.supportFragmentManager?.let { fragManager ->
                                VehicleCategoriesDialog(
                                    vehicleCategoryListener,
                                    this@RegisteredVehiclesFragment.registration
                                ).apply {
                                    // showNow commits the dialog synchronously.
                                    showNow(fragManager, "fragment_alert")
                                }
                            }
                        }
                    }

                    actionVehicleIcon.setImageResource(R.drawable.ic_add_vehicle_icon)
                }
            }
            // The bike row is built only when the enableBike remote flag is on.
            if (remoteConfig.getBoolean(RemoteConfigKeys.enableBike)) {
                RegistrationVehicleItemBinding.inflate(
                    layoutInflater,
                    binding.vehiclesList,
                    false
                ).apply {
                    binding.vehiclesList.addView(root)
                    actionVehicleIcon.setOnClickListener {
                        // Reads the bike status from the driver snapshot of the emission that
                        // built this row.
                        val bikeStatus: String? = registration?.bike?.status

                        val view = LayoutInflater.from(actionVehicleIcon.context)
                            .inflate(R.layout.dialog_add_rm_bike, null)

                        val alertDialog = AlertDialog.Builder(
                            requireContext(),
                            R.style.DialogRegisterStyle
                        )

                        val binding = DialogAddRmBikeBinding.bind(view)

                        // "pendente" offers to add the bike; any other status, including null,
                        // offers to remove it.
                        if (bikeStatus == "pendente") {
                            binding.dlgAddRmBikeText.text = getText(R.string.dlg_add_bike)
                        } else {
                            binding.dlgAddRmBikeText.text = getText(R.string.dlg_rm_bike)
                        }

                        alertDialog.setView(view)
                        val dialog = alertDialog.create()
                        // Not cancelable, so only the Ok and No buttons close it.
                        dialog.setCancelable(false)
                        dialog.show()

                        binding.dlgAddRmBikeNo.setOnClickListener { dialog.dismiss() }
                        binding.dlgAddRmBikeOk.setOnClickListener {
                            dialog.dismiss()

                            val newVehicleType: String
                            // Toggles the bike: "pendente" becomes "válido" with type BIKE, or
                            // BOTH when cars exist; any other status becomes "pendente" with type
                            // BIKE, or CAR when cars exist. A null vehicle list counts as no cars.
                            when (registration?.bike?.status) {
                                "pendente" -> {
                                    if (registration.vehicles?.value?.size != null) {
                                        if (registration.vehicles?.value?.size == 0) {
                                            newVehicleType = VehicleType.BIKE.toString()
                                        } else {
                                            newVehicleType = VehicleType.BOTH.toString()
                                        }
                                    } else {
                                        newVehicleType = VehicleType.BIKE.toString()
                                    }
                                    val nBike = WithStatus<Any>()
                                    nBike.status = "válido"

                                    // This changes only the in-memory driver object; the upload
                                    // below sends just vehicleType and bike.
                                    if (registration.vehicles?.value.isNullOrEmpty()) {
                                        registration.vehicles?.status = "válido"
                                    }

                                    this@RegisteredVehiclesFragment.registration.bikeStatus.postValue(
                                        nBike.status
                                    )

                                    // Sends both fields nested under "registration".
                                    this@RegisteredVehiclesFragment.registration.uploadField(
                                        mapOf(
                                            "registration" to mapOf(
                                                "vehicleType" to newVehicleType,
                                                "bike" to nBike.removeNullValues()
                                            )
                                        )
                                    )
                                }
                                else -> {

                                    if (registration?.vehicles?.value?.size != null) {
                                        if (registration.vehicles?.value?.size == 0) {
                                            newVehicleType = VehicleType.BIKE.toString()
                                        } else {
                                            newVehicleType = VehicleType.CAR.toString()
                                        }
                                    } else {
                                        newVehicleType = VehicleType.BIKE.toString()
                                    }
                                    val nBike = WithStatus<Any>()
                                    nBike.status = "pendente"

                                    if (registration?.vehicles?.value.isNullOrEmpty()) {
                                        registration?.vehicles?.status = "pendente"
                                    }

                                    this@RegisteredVehiclesFragment.registration.bikeStatus.postValue(
                                        nBike.status
                                    )

                                    this@RegisteredVehiclesFragment.registration.uploadField(
                                        mapOf(
                                            "registration" to mapOf(
                                                "vehicleType" to newVehicleType,
                                                "bike" to nBike.removeNullValues()
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Statuses other than "pendente" and "válido" leave the layout's default icon
                    // and style.
                    when (registration?.bike?.status) {
                        "pendente" -> {
                            actionVehicleIcon
                                .setImageResource(R.drawable.ic_hub_action_icon_registration)

                            registrationVehicleStatus.applyStyle(
                                R.style.RegistrationItem_Validation_Blank
                            )
                        }
                        "válido" -> {
                            actionVehicleIcon.setImageResource(R.drawable.ic_trash)

                            registrationVehicleStatus.applyStyle(
                                R.style.RegistrationItem_Validation_Valid
                            )
                        }
                    }
                }
            }

        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    private fun showDialogValidateMoto() {
        val dialog = DefaultListDialog.newInstance(
            iconId = R.drawable.ic_red_sad_reaction,
            content = getString(R.string.validate_moto_data_content_dialog),
            descriptionButtonId = getString(R.string.dialog_list_understand),
            cancelable = false,
            listData = arrayListOf(
                resources.getString(R.string.validate_moto_data_content_dialog_1),
                resources.getString(R.string.validate_moto_data_content_dialog_2),
            )
        )
        activity?.let { act ->
            val action = object : DefaultListDialogAction {
                override fun onClickButton(view: View) { dialog.dismiss() }
            }
            // Shown only while the fragment is attached to an activity.
            dialog.show(action, act.supportFragmentManager, "DefaultInfoDialog")
        }
    }
}
