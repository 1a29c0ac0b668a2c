package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.candidateRegistration.data.VehicleDocumentRegistration
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.DefaultListDialog
import br.com.draririo.motorista.dialogs.DefaultListDialogAction
import br.com.draririo.motorista.dialogs.VehicleCategoriesDialog
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RegisterAnotherVehicleFragmentBinding
import br.com.draririo.motorista.utils.getAge
import br.com.draririo.motorista.utils.safeNavigate

class RegisterAnotherVehicleFragment : Fragment() {

    private var _binding: RegisterAnotherVehicleFragmentBinding? = null
    val registration: RegistrationViewModel by activityViewModels()

    /**
     * Valid only between onCreateView and onDestroyView; throws outside that window.
     */
    private val binding get() = _binding!!

    private val vehicleCategoryListener = object : VehicleCategoriesDialog.ClickListener{
        override fun onClickCar() {
            registration.selectedVehicleCategory.postValue("Car")
            findNavController().safeNavigate(VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes)
        }
        override fun onClickVan() {
            registration.selectedVehicleCategory.postValue("CargoCar")
            findNavController().safeNavigate(VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes)
        }
        // Category is posted before the checks, so it stays "Motorcycle" even when the dialog
        // blocks navigation.
        override fun onClickMoto() {
            registration.selectedVehicleCategory.postValue("Motorcycle")
            // A missing birth date counts as failing. Age must be at least 21, so 20 is blocked.
            // The `return` inside this inline `let` exits onClickMoto.
            registration.registerData.value?.cnh?.value?.birthDate?.getAge().let { age ->
                if (age == null || age < 21) {
                    showDialogValidateMoto()
                    return
                } else {
                    // A missing first-license date also fails, and the license must be held at
                    // least 2 years. Only when both checks pass does navigation happen.
                    registration.registerData.value?.cnh?.value?.firstLicenseDate?.getAge().let { firstLicenseAge->
                        if (firstLicenseAge == null || firstLicenseAge < 2) {
                            showDialogValidateMoto()
                            return
                        }
                        findNavController().safeNavigate(VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes)
                    }
                }
            }
        }
        override fun onClickUtil() {
            registration.selectedVehicleCategory.postValue("UtilitaryCar")
            findNavController().safeNavigate(VehicleDocumentRegistration.AddVehicleDocument.fragmentIdRes)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RegisterAnotherVehicleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with enabled = false, so back presses are not intercepted here.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
            //disabled
        }

        binding.btnNoAnother.setOnClickListener {
            view.post {
                findNavController().navigate(R.id.registerVehiclesLoadingFragment)
            }
        }

        binding.btnYesAnother.setOnClickListener {
            view.post {
                val vehicles = registration.registerData.value?.vehicles?.value
                // Cleared on every new vehicle so no earlier replacement id carries over.
                registration.crlvIdToReplace.postValue(null)
                // The next document id is the last vehicle's id plus one, e.g. last id 3 gives 4.
                // An empty or missing list gives 1. A null last id posts null.
                registration.selectedVehicleDocument.postValue( if (vehicles.isNullOrEmpty()) 1 else vehicles.last().id?.plus(1))
                showDialogVehicleTypes()
            }
        }
    }

    private fun showDialogVehicleTypes() {
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            VehicleCategoriesDialog(vehicleCategoryListener ,registration).showNow(fragmentManager, "fragment_alert")
        }
    }

    private fun showDialogValidateMoto() {
        val dialog: DefaultListDialog = DefaultListDialog.newInstance(
            content = getString(R.string.validate_moto_data_content_dialog),
            descriptionButtonId = getString(R.string.dialog_list_understand),
            cancelable = false,
            listData = arrayListOf(
                resources.getString(R.string.validate_moto_data_content_dialog_1),
                resources.getString(R.string.validate_moto_data_content_dialog_2)
            ),
            iconId = R.drawable.ic_red_sad_reaction
        )

        activity?.let {
            val fragmentManager = it.supportFragmentManager
            val action = object : DefaultListDialogAction{
                override fun onClickButton(view: View) {
                    // Only closes the dialog; the user stays on this screen to pick another
                    // category.
                    dialog.dismiss()
                }
            }
            dialog.show(action, fragmentManager, "DefaultInfoDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        _binding = null
    }
}
