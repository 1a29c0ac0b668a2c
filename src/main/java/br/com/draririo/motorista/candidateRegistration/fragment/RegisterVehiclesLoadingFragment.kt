package br.com.draririo.motorista.candidateRegistration.fragment

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getIntegerOrThrow
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.data.VehicleDocumentRegistration
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.dialogs.DefaultListDialog
import br.com.draririo.motorista.dialogs.DefaultListDialogAction
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.dialogs.VehicleCategoriesDialog
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentRegisterVehiclesLoadingBinding
import br.com.draririo.motorista.home.databinding.RegisterVehiclesLoadingBinding
import br.com.draririo.motorista.home.databinding.RegisterVehiclesLoadingItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VehicleDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.getAge



class RegisterVehiclesLoadingFragment : Fragment() {

    private var _binding: FragmentRegisterVehiclesLoadingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    val registration: RegistrationViewModel by activityViewModels()
    private var dialog: VehicleCategoriesDialog? = null
    private var addMoreDialog: DefaultOptionDialog? = null

    private val vehicleCategoryListener = object : VehicleCategoriesDialog.ClickListener {
        override fun onClickCar() {
            // postValue applies the category on a later main-thread pass, after the navigation
            // call below has run.
            registration.selectedVehicleCategory.postValue("Car")
            // Clearing the selected document makes the add screen start a new vehicle.
            registration.selectedVehicleDocument.postValue(null)
            this@RegisterVehiclesLoadingFragment.navigateSafe(
                VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes
            )
        }

        override fun onClickMoto() {
            registration.selectedVehicleCategory.postValue("Motorcycle")
            registration.selectedVehicleDocument.postValue(null)
            when {
                // A motorcycle needs the driver to be at least 21 and to have held the licence for
                // at least 2 years. A missing birth or first-licence date counts as failing.
                registration.registerData.value?.cnh?.value?.birthDate?.getAge()
                    .let { it!= null && it >= 21 } ->//if age >= 21 ->  validate firstLicenseDate =>
                    registration.registerData.value?.cnh?.value?.firstLicenseDate?.getAge()
                        .let { it!= null && it >= 2 }
                        .also { if(!it){//if license age < 2 -> showDialogValidateMoto
                            showDialogValidateMoto()
                        } else //if age is valid -> navigate to addVehicleDocument
                           this@RegisterVehiclesLoadingFragment.navigateSafe(VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes)
                        }
                else -> showDialogValidateMoto() //if age < 21 -> showDialogValidateMoto
            }
        }

        override fun onClickUtil() {
            registration.selectedVehicleCategory.postValue("UtilitaryCar")
            registration.selectedVehicleDocument.postValue(null)
            this@RegisterVehiclesLoadingFragment.navigateSafe(
                VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes
            )
        }

        override fun onClickVan() {
            registration.selectedVehicleCategory.postValue("CargoCar")
            registration.selectedVehicleDocument.postValue(null)
            this@RegisterVehiclesLoadingFragment.navigateSafe(
                VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterVehiclesLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is started only while drivers has no value yet, so returning to this screen
        // does not register it twice.
        if (registration.drivers.value == null) {
            registration.initDriverListener()
        }
        registration.drivers.observe(
            viewLifecycleOwner
        ) { driver ->
            view.rootView.background = ResourcesCompat.getDrawable(
                resources,

                R.drawable.background_vehicles_list, null
            )
            // The observer runs on every emission, so the list is rebuilt from scratch; without
            // clearing, items would pile up.
            binding.vehiclesLoadingList.removeAllViews()

            driver?.registration?.vehicles?.value?.also {
                setupVehicleItems(it)
            }
            // The loading item is added after the vehicles, so it always sits last in the list.
            setupAddLoading()
            val vehicleStatus = driver?.registration?.vehicles?.status

            // Order matters. Vehicles marked "válido" on a registration that is not INCOMPLETE go
            // straight to the stepper. Otherwise, all-valid vehicles offer adding more, and an
            // empty list opens the category picker.
            if (vehicleStatus == "válido" && driver?.registration?.status != RegisterStatus.INCOMPLETE.toString() ) {
                navigateSafe(R.id.steperFragment)
            } else if (driver?.registration?.isAllVehicleValid() == true) {
                showDialogAddMoreVehicles()
            } else if ((driver?.registration?.vehicles?.value ?: emptyList()).isEmpty()) {
                showDialogVehicleTypes()
            }
        }
    }

    private fun setupVehicleItems(vehicles: List<WithStatus<VehicleDocument>>) {
        vehicles.forEach { vehicleDocument ->
            val vehicleType =
                VehicleDocumentRegistration.values()
                    .filter { it.name == (vehicleDocument.value as VehicleDocument).vehicleType }.let {
                        // A vehicleType matching no enum name falls back to the VerifyngVehicle
                        // entry for its theme.
                        if (it.isNotEmpty()) it[0] else {
                            VehicleDocumentRegistration.values()
                                .filter { it.name == "VerifyngVehicle" }[0]
                        }
                    }

            val bind = RegisterVehiclesLoadingItemBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        binding.root.context,
                        vehicleType.theme()
                    )
                )
            )
            binding.vehiclesLoadingList.addView(bind.root)
            bind.registrationVehicleLoadingStatus.applyStyle(statusStyle(vehicleDocument))

            when (vehicleDocument.status) {
                "válido" -> bind.ctlVehicleLoadingItem.setOnClickListener {
                    // Both ids point at this document, so the next screen knows which CRLV it
                    // replaces.
                    registration.crlvIdToReplace.value = vehicleDocument.id
                    registration.selectedVehicleDocument.value = vehicleDocument.id
                    navigateSafe(R.id.editCrlvFragment3)
                }

                "pendente" -> bind.ctlVehicleLoadingItem.setOnClickListener {
                    registration.crlvIdToReplace.value = vehicleDocument.id
                    registration.selectedVehicleDocument.value = vehicleDocument.id
                    findNavController().navigate(R.id.crlvHubFragment3)
                }

                "recusado" -> {


                    // Refused documents are shown to the driver as incomplete.
                    bind.registrationVehicleLoadingStatus.setText(getString(R.string.incomplete))

                    // Elvis binds tighter than >=, so this reads refusedCount >= (max ?: 1), with
                    // a null refusedCount counted as 0. With refusedCount 2 and maxRefusedCount
                    // of 2, the fill-data dialog opens the edit screen; with refusedCount 0 and no
                    // max set, 0 >= 1 fails and the incomplete-data dialog opens the hub.
                    if((vehicleDocument.refusedCount?.toInt() ?: 0) >= registration.maxRefusedCount
                            ?.toInt() ?: 1){

                        vehicleDocument.id?.let { idV ->

                            showDialogFillDataVehicle(idV)

                        }

                    }else{

                        vehicleDocument.id?.let { idV ->
                            showDialogIncompleteDataVehicle(idV)
                            // When the id is present, this ends setup for the current item only,
                            // so neither the click listener below nor the title is set for it; the
                            // loop goes on with the next vehicle.
                            return@forEach
                        }

                    }




                    bind.ctlVehicleLoadingItem.setOnClickListener {

                        registration.crlvIdToReplace.value = vehicleDocument.id
                        registration.selectedVehicleDocument.value = vehicleDocument.id

                        // A count at or above maxRefusedCount leads to the edit screen here, as
                        // in the check above; a lower count goes to the CRLV hub.
                        if ((vehicleDocument.refusedCount?.toIntOrNull() ?: 0) >= (registration.maxRefusedCount?.toIntOrNull() ?: 1)) {

                            navigateSafe(R.id.editCrlvFragment3)

                        } else {

                            navigateSafe(R.id.crlvHubFragment3)

                        }

                    }







                }
            }

            bind.registrationVehicleLoadingTitle.text = (vehicleDocument.value as VehicleDocument).model
        }

    }

    private fun setupAddVehicle(vehicles: List<WithStatus<VehicleDocument>> = emptyList()) {
        val bind = RegisterVehiclesLoadingItemBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    binding.root.context,
                    VehicleDocumentRegistration.AddVehicleDocument.theme()
                )
            )
        )
        bind.registrationVehicleLoadingIcon.setOnClickListener {
            // Null here marks that a new vehicle is added rather than an existing CRLV replaced.
            registration.crlvIdToReplace.postValue(null)
            registration.selectedVehicleDocument.value = if (vehicles.isNotEmpty()) {
                // The new id is one past the last vehicle's id: ids 1, 2, 3 give 4. This uses the
                // last entry, not the largest id, and a null last id leaves the selection null.
                vehicles.last().id?.plus(1)
            } else {
                1
            }
            if (registration.icsDriverApproved.value == true) {
                this@RegisterVehiclesLoadingFragment.navigateSafe(

                    R.id.action_regiteredVehiclesFragment2_to_crlvHubFragment2
                )
            } else {
                showDialogVehicleTypes()
            }

        }
        bind.actionVehicleLoadingIcon.setImageResource(R.drawable.ic_add_vehicle_icon)
        binding.vehiclesLoadingList.addView(bind.root)
    }

    private fun setupAddLoading() {
        val bind = RegisterVehiclesLoadingBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    binding.root.context,
                    R.style.LoadingVehicleRegistrationItem
                )
            )
        )
        (bind.vehiclesLoadingImage.drawable as Animatable).start()
        binding.vehiclesLoadingList.addView(bind.root)
    }

    private fun showDialogVehicleTypes() {
        // Every drivers emission with an empty list calls this, so an already visible picker is
        // kept rather than stacked.
        if (dialog?.isVisible == true) return
        activity?.supportFragmentManager?.let { fragmentManager ->
            VehicleCategoriesDialog(vehicleCategoryListener,registration).also {
                dialog = it
                // showNow commits at once, so the stored dialog reports its visibility on the next
                // call.
                it.showNow(
                    fragmentManager,
                    "fragment_alert"
                )
            }
        }
    }

    private fun showDialogValidateMoto() {

        val dialog = DefaultListDialog.newInstance(
            iconId = R.drawable.ic_red_sad_reaction,
            content = getString(R.string.validate_moto_data_content_dialog),
            descriptionButtonId =getString(R.string.dialog_list_understand) ,
            cancelable = false,
            listData = arrayListOf(
                resources.getString(R.string.validate_moto_data_content_dialog_1),
                resources.getString(R.string.validate_moto_data_content_dialog_2)
            ),
        )

        activity?.let {
            val action = object : DefaultListDialogAction{
                override fun onClickButton(view: View) {
                    // This dialog is not cancelable, so the button is the only way to close it.
                    dialog.dismiss()
                }


            }
            dialog.show(
                action,
                it.supportFragmentManager,
                "DefaultInfoDialog"
            )
        }

    }

    private fun showDialogFillDataVehicle(id: Int) {

        val dialog = DefaultInfoDialog.newInstance(
            getString(R.string.incomplete_data),
            R.drawable.ic_alert_triangle,
            getString(R.string.incomplete_vehicle_info),
            ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
            getString(R.string.ok),
            false
        )

        activity?.let {
            val action = object : DefaultInfoDialogAction {
                override fun onClickButton(view: View) {
                    // The dialog's id is stored again on click, since the fragment-level values
                    // may have changed while it was open.
                    registration.selectedVehicleDocument.value = id
                    registration.crlvIdToReplace.value = id
                    this@RegisterVehiclesLoadingFragment.navigateSafe(
                        R.id.editCrlvFragment3
                    )
                }
            }
            dialog.show(
                action,
                it.supportFragmentManager,
                "DefaultInfoDialog"
            )
        }

    }


    private fun showDialogIncompleteDataVehicle(id: Int) {

        val dialog = DefaultInfoDialog.newInstance(
            getString(R.string.crlv_incomplete_data_tittle_dialog),
            R.drawable.ic_alert_triangle,
            getString(R.string.crlv_incomplete_data_content_dialog),
            ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
            getString(R.string.ok),
            false
        )

        activity?.let {
            val action = object : DefaultInfoDialogAction {
                override fun onClickButton(view: View) {
                    registration.selectedVehicleDocument.value = id
                    registration.crlvIdToReplace.value = id
                    this@RegisterVehiclesLoadingFragment.navigateSafe(
                        R.id.crlvHubFragment3
                    )
                }
            }
            dialog.show(
                action,
                it.supportFragmentManager,
                "DefaultInfoDialog"
            )
        }

    }

    private fun showDialogAddMoreVehicles() {
        if (addMoreDialog?.isAdded == true) return

        val dialog = DefaultOptionDialog.newInstance(
            tittle = getString(R.string.crlv_all_documents_valid_tittle),
            iconId = R.drawable.ic_happy_face_green,
            idColorTittle = ResourcesCompat.getColor(resources, R.color.green_success, null),
            content = getString(R.string.crlv_all_documents_valid_content),
            cancelable = false
        )
        // The drivers observer can fire while the fragment is leaving, and showing a dialog then
        // would attach it to a dying screen.
        if (!isRemoving && activity?.isFinishing != true && viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val defaultResultDialogAction: DefaultOptionDialogAction = object : DefaultOptionDialogAction{
                override fun onClickTopButton(view: View) {
                    showDialogVehicleTypes()
                }

                override fun onClickBottomButton(view: View) {
                    // The button can be pressed after the view is gone; observing with a destroyed
                    // owner would never deliver the result.
                    if(this@RegisterVehiclesLoadingFragment.view == null || viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    // Writing vehicles status "válido" with a VALIDATED registration makes the
                    // next drivers emission satisfy the first branch in onViewCreated.
                    registration.uploadField(mapOf("registration" to mapOf(
                        "status" to RegisterStatus.VALIDATED,
                        "vehicles" to mapOf("status" to "válido")
                    ))).observe(viewLifecycleOwner) { result ->
                        if(result is Result.Success){
                            // Posting defers navigation until the observer callback has returned.
                            view.post {
                                this@RegisterVehiclesLoadingFragment.navigateSafe(
                                    R.id.steperFragment
                                )
                            }
                        }
                    }
                }

            }
            addMoreDialog = dialog
            dialog.show(
                defaultResultDialogAction,
                requireActivity().supportFragmentManager,
                "DefaultInfoDialog"
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is destroyed while the fragment instance may
        // live on.
        _binding = null
    }
}
