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
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RegisterConfirmationItem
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
        val view = binding.root
        return view
    }

    private var ignoreCnh = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registration.registerAcceptStayAtDatabase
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
                val drivers = registration.drivers

                // Tied to viewLifecycleOwner, so the observer stops at onDestroyView and never
                // touches a null binding.
                drivers.observe(viewLifecycleOwner) { driverTemp ->

                    binding.confirmationRegisterElements.removeAllViews()

                    view.post {
                        registration.workAreas.postValue(driverTemp?.registration?.workAreas)
                    }

                    val items = RegistrationDocument.values().map { regDoc ->

                        if(regDoc.name == "CNH")
                        {
                            val status =        driverTemp?.registration?.cnh?.status
                            // Any CNH status other than exactly "válido", including null, sets the
                            // flag. Nothing here sets it back to false.
                            if(status != "válido")
                            {
                                ignoreCnh = true
                            }
                        }
                        driverTemp?.registration?.let { regDoc.itemValueToConfirmationItem(it) }
                    }.filterNotNull().toMutableList()

                    val vehicles = driverTemp?.registration?.vehicleItems()?.mapIndexed { index, list ->
                        list.get(2)
                    }?.toList()
                    val vehiclesList = driverTemp?.registration?.vehicleItems()?.mapIndexed { index, list ->
                        list.map { it: String ->

                            val split = it.split(":")
                            val value = if (split[0] == "Tipo") {
                                // "Tipo" values are shown as the matching category's description.
                                // With no match, "null" is what reaches hideNull.
                                val last = categories?.firstOrNull { value -> value.send == split[1] }?.description
                                hideNull(last.toString())
                            } else {
                                hideNull(split[1])
                            }

                            val targetId = R.id.action_registerConfirmationFragment2_to_editCrlvFragment3

                            val bundle = Bundle().apply {
                                // The index must line up vehicleItems with vehicles.value. The id
                                // is added only when one is found there.
                                driverTemp?.registration?.vehicles?.value?.get(index)?.id?.let { putInt("vehicleId", it.toInt()) }
                            }

                            RegisterConfirmationItem.ElementConfirmationItem(value,split[0], false,null,targetId, bundle,(split[2] == "true"))
                        }.toList()
                    }?.chunked(1)?.mapIndexed { index, list ->
                        val target = when(driverTemp?.registration?.vehicles?.value?.get(index)?.value?.vehicleType){
                            "Car" -> R.drawable.ic_icon_car
                            "Motorcycle" -> R.drawable.ic_icone_motorcycle
                            else ->{
                                R.drawable.ic_car_motorcycle
                            }
                        }
                        // chunked(1) gives one vehicle per card, numbered from 1, e.g. "Veículo
                        // 1".
                        RegisterConfirmationItem("Veículo ${index + 1}", target, list.flatten(), null)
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
