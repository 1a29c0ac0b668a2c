package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.data.RegistrationDocument
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RegisterConfirmationFragmentBinding
import br.com.draririo.motorista.home.phoneValidation.VERIFICATION_FOR_EDIT
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RegisterConfirmationItem
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.utils.hideNull
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RegisterConfirmationFragment : Fragment() {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private var _binding: RegisterConfirmationFragmentBinding? = null
    val registration: RegistrationViewModel by activityViewModels()

    lateinit var itemsAdapter: RegistrationConfirmationCardAdapter

    val remoteConfig : FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfigSingleton.remote

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = RegisterConfirmationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registration.getRegisterAcceptStayAtDatabase()
        val categories = registration.vehicleCategory.value?.categories

        if(remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)){
            binding.whatsAppSupportConfirmationHub.visibility = View.VISIBLE
            binding.whatsAppSupportConfirmationHub.setOnClickListener {
                activity?.let {
                    registration.regSupport?.askForHelp(it,
                        RegistrationViewModel.RegistrationStepSupport.CONFIRM_REGISTRATION)
                }
            }
        }else{
            binding.whatsAppSupportConfirmationHub.visibility = View.GONE
        }

        val register = registration.registerData.value
        if (register != null) {
            when(register.status.toString()){
                // The status is compared by its string form. CONFIRMED and INCOMPLETE both leave
                // for the stepper, posted so navigation runs after this view is attached.
                RegisterStatus.CONFIRMED.toString() -> view.post {findNavController().navigate(R.id.steperFragment) }
                RegisterStatus.INCOMPLETE.toString() -> view.post {findNavController().navigate(R.id.steperFragment) }
            }

            // Only VALIDATED or FAILURE build the list. Any other status, or null registerData,
            // leaves the list empty.
            if (register.status.toString() == RegisterStatus.VALIDATED.toString() || register.status.toString() == RegisterStatus.FAILURE.toString()) {
                // Tied to viewLifecycleOwner, so the observer stops at onDestroyView and never
                // touches a null binding.
                registration.drivers.observe(viewLifecycleOwner) { driver ->

                    binding.confirmationRegisterElements.removeAllViews()

                    view.post {
                        registration.workAreas.postValue(driver?.registration?.workAreas)
                    }

                    val items = RegistrationDocument.values().map { regDoc ->

                        if(regDoc.name == "CNH")
                        {
                            // Any CNH status other than exactly "válido", including null, sets the
                            // flag. "válido" sets it back to false.
                            ignoreCnh = driver?.registration?.cnh?.status != "válido"
                        }
                        driver?.registration?.let { regDoc.itemValueToConfirmationItem(it) }
                    }.filterNotNull().toMutableList()

                    val vehicles = driver?.registration?.vehicleItems()?.mapIndexed { index, list ->
                        list.get(2)
                    }?.toList()
                    val vehiclesList = driver?.registration?.vehicleItems()?.mapIndexed { index, list ->
                        list.map { it: String ->

                            val split = it.split(":")
                            val value = if (split[0] == "Tipo") {
                                // "Tipo" values are shown as the matching category's description.
                                // With no match, "null" is what reaches hideNull.
                                hideNull(categories?.firstOrNull { value -> value.send == split[1] }?.description.toString())
                            } else {
                                hideNull(split[1])
                            }

                            val targetId = R.id.action_registerConfirmationFragment2_to_editCrlvFragment3

                            val bundle = Bundle().apply {
                                // The index must line up vehicleItems with vehicles.value. The id
                                // is added only when one is found there.
                                driver?.registration?.vehicles?.value?.get(index)?.id?.let { putInt("vehicleId", it.toInt()) }
                            }

                            RegisterConfirmationItem.ElementConfirmationItem(value,split[0], false,null,targetId, bundle,(split[2] == "true"))
                        }.toList()
                    }?.chunked(1)?.mapIndexed { index, list ->
                        val icon = when(driver?.registration?.vehicles?.value?.get(index)?.value?.vehicleType){
                            "Car" -> R.drawable.ic_icon_car
                            "Motorcycle" -> R.drawable.ic_icone_motorcycle
                            else ->{
                                R.drawable.ic_car_motorcycle
                            }
                        }
                        // chunked(1) gives one vehicle per card, numbered from 1, e.g. "Veículo
                        // 1".
                        RegisterConfirmationItem("Veículo ${index + 1}", icon, list.flatten(), null)
                    }?.toList()

                    if (vehiclesList != null) {
                        items.addAll(vehiclesList)
                    }

                    items
                        .apply { add(RegisterConfirmationItem(null, null, emptyList())) }

                    // The observer can fire while the fragment is detached, and layoutInflater or
                    // resources would then fail.
                    if (isAdded && activity != null) {

                        itemsAdapter =
                            RegistrationConfirmationCardAdapter(layoutInflater.context, items, resources)


                        // Stable ids must be set before the adapter is attached to the
                        // RecyclerView.
                        itemsAdapter.setHasStableIds(true)

                        binding.confirmationRegisterElements.adapter = itemsAdapter


                        binding.confirmationRegisterElements.layoutManager =
                            LinearLayoutManager(view.context)
                    }
                }
            }

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}

/**
 * Decides which of CNH and CNH_RG produces an item: false shows CNH, true shows RG, so at most one
 * of the two appears.
 */
private var ignoreCnh = false

/**
 * Maps one registration document to its confirmation card, or null when the name is not handled or
 * its values are missing.
 */
fun RegistrationDocument.itemValueToConfirmationItem(
    registration: Registration
): RegisterConfirmationItem? {
    return when (this.name) {
        "Phone" -> {
            registration.phone?.value
            // If itemValues returns null, the text becomes the string "null"; an empty list throws
            // on get(0).
            RegisterConfirmationItem(
                title = "Telefone",
                icon = R.drawable.ic_hub_phone_registration_list_item,
                listOf(
                    RegisterConfirmationItem.ElementConfirmationItem(
                        registration.itemValues(this.name)?.get(0).toString(),
                        this.documentName,
                        false,
                        "phone",
                        destination = null,
                        args = Bundle().apply {
                            this.putInt("verificationType", VERIFICATION_FOR_EDIT)
                        },
                        position = true
                    )
                )
            )
        }
        "Email" -> {
            registration.phone?.value
            RegisterConfirmationItem(
                title = "Conta Google",
                icon = R.drawable.ic_hub_email_registration_list_item,
                listOf(
                    RegisterConfirmationItem.ElementConfirmationItem(
                        registration.itemValues(this.name)?.get(0).toString(),
                        this.documentName,
                        true,
                        "email",
                        null,
                        null,
                        true
                    )
                )
            )
        }
        "EmailContact" -> {
            registration.itemValues(this.name)?.let {
                RegisterConfirmationItem(
                    title = "Email de Contato",
                    icon = R.drawable.ic_hub_email_registration_list_item,
                    it.map {
                        // Each entry must be "name:value:flag" with at least three colon-separated
                        // parts, or indexing throws. For example, "Nome:Ana:true" gives text
                        // "Ana", label "Nome", position true.
                        val split = it.split(":")
                        RegisterConfirmationItem.ElementConfirmationItem(
                            split[1],
                            split[0],
                            false,
                            "",
                            R.id.editEmailSecFragment2,
                            position = split[2] == "true"
                        )
                    }
                )
            }
        }
        "CNH" -> {
            // When ignoreCnh is true this branch yields null, so the card comes from CNH_RG
            // instead.
            if (!ignoreCnh) {
                registration.itemValues(this.name)?.let {
                    RegisterConfirmationItem(
                        title = "CNH",
                        icon = R.drawable.ic_hub_cnh_registration_list_item,
                        it.map {
                            val split = it.split(":")
                            RegisterConfirmationItem.ElementConfirmationItem(
                                split[1],
                                split[0],
                                false,
                                "",
                                R.id.editCNHFragment2,
                                position = split[2] == "true"
                            )
                        }
                    )
                }
            } else null
        }
        "CNH_RG" -> {
            if (ignoreCnh) {
                // Reads the "RG" values, not this.name, so the CNH_RG entry shows RG data under an
                // RG title.
                registration.itemValues("RG")?.let {
                    RegisterConfirmationItem(
                        title = "RG",
                        icon = R.drawable.ic_hub_cnh_registration_list_item,
                        it.map {
                            val split = it.split(":")
                            RegisterConfirmationItem.ElementConfirmationItem(
                                split[1],
                                split[0],
                                false,
                                "",
                                R.id.editRgFragment2,
                                position = split[2] == "true"
                            )
                        }
                    )
                }
            } else null
        }
        "Address" -> {
            registration.itemValues(this.name)?.let {
                RegisterConfirmationItem(
                    title = "Endereço",
                    icon = R.drawable.ic_hub_address_registration_item,
                    it.map {
                        val split = it.split(":")
                        RegisterConfirmationItem.ElementConfirmationItem(
                            split[1],
                            split[0],
                            false,
                            null,
                            position = split[2] == "true",
                            destination = R.id.addressHubFragment
                        )
                    }
                )
            }
        }
        "WorkAreas" -> {
            registration.itemValues(this.name)?.let {
                RegisterConfirmationItem(
                    title = "Região de trabalho",
                    icon = R.drawable.ic_hub_workingarea_registration_list_item,
                    items = it.map {
                        // Work areas are used whole, not split, with an empty label; the "edit"
                        // argument goes to workAreaConfirmation2.
                        RegisterConfirmationItem.ElementConfirmationItem(
                            it,
                            "",
                            false,
                            "",
                            args = Bundle().apply {
                                this.putString("edit", "edit")
                            },
                            position = true,
                            destination = R.id.workAreaConfirmation2
                        )
                    }
                )
            }
        }
        "Selfie" -> {
            registration.itemValues(this.name)
            // Always returns a card, even when no selfie values exist; the image comes from
            // imageUrl, not from items.
            RegisterConfirmationItem(
                title = "Selfie",
                icon = R.drawable.ic_hub_selfie_registration_list_item,
                items = listOf(),
                imageUrl = "selfie.jpg"
            )
        }
        else -> {
            // Unhandled document names produce no card, so callers must skip nulls.
            null
        }
    }
}
