package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentWorkAreaConfirmationBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.VehicleType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WorkArea
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.succeeded
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.motorista.utils.safeNavigate

class WorkAreaConfirmation : Fragment() {
    private var _binding: FragmentWorkAreaConfirmationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is cleared when the view
     * is destroyed.
     */
    private val binding get() = _binding!!
    private var lat: Double? = null
    private var long: Double? = null
    private var radius: Double? = null

    var edit = ""
    private lateinit var listView: ListView
    private lateinit var workAreaList: MutableList<WorkArea>
    private val remoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    val registration: RegistrationViewModel by activityViewModels()

    private val itemAreaListener = object : WorkAreaAdapter.ItemAreaListener {
        override fun onExcludeArea() {
            // Shows the include controls again only while the list holds fewer areas than the
            // remote-config count. This reverses the hiding in initListView.
            if (workAreaList.size < remoteConfig.getLong(RemoteConfigKeys.registrationWorkAreasCount)
                    .toInt()
            ) {
                binding.btIncludeRegion.visibility = View.VISIBLE
                binding.region2.visibility = View.VISIBLE
                binding.view4.visibility = View.VISIBLE
            }
        }
    }

    fun setActions() {
        binding.btIncludeRegion.setOnClickListener {
            Bundle().putString("edit", edit)
            val workAreas = registration.workAreas.value
            workAreas?.value = workAreaList
            registration.workAreas.postValue(workAreas)
            registration.uploadField(mapOf("registration" to mapOf("workAreas" to registration.workAreas.value)))
                .observe(viewLifecycleOwner) { result ->
                    if (result.succeeded) {
                        // Navigation is posted to the view's queue. If the view is gone by then,
                        // nothing happens.
                        view?.post {
                            navigateSafe(R.id.steperFragment)
                        }
                    }
                }
        }

        binding.btnSearchRegionAgainRegistration.setOnClickListener {
            // workAreaList is assigned only after workAreas first emits, so it may be
            // uninitialized here. An empty list shows a toast and uploads nothing.
            if (!::workAreaList.isInitialized || workAreaList.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.workarea_select_one),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            val activity = (activity as BaseActivity?)
            if (activity != null) {
                activity.trackEvent(
                    "button_confirm_regions_selected_workarea_confirmation_frag",
                    "origin_list"
                )
            }

            // Renumber the areas by their position in the list
            workAreaList.forEachIndexed { index, workArea ->
                workArea.id = index
            }

            val workAreas = registration.workAreas.value!!

            workAreas.value = workAreaList
            workAreas.status = "válido"
            // postValue delivers later, but workAreas is the same object held in
            // registration.workAreas. The upload below therefore already reads the new list and
            // status.
            registration.workAreas.postValue(workAreas)

            registration.uploadField(mapOf("registration" to mapOf("workAreas" to registration.workAreas.value)))
                .observe(viewLifecycleOwner) { result ->
                    when {
                        // Outside edit mode, chooseVehicle runs only on success. In
                        // edit mode, navigation happens only on success.
                        edit != "edit" && result.succeeded -> chooseVehicle()
                        result.succeeded -> {
                            view?.post {
                                navigateSafe(R.id.steperFragment)
                            }
                        }
                    }
                }
        }
    }

    internal fun chooseVehicle() {
        val enableBike = remoteConfig.getBoolean(RemoteConfigKeys.enableBike)
        // The remote-config flag picks the vehicle type: BIKE when enabled, CAR otherwise.
        if (enableBike) {
            chooseListener.onChoose(VehicleType.BIKE)
        } else if (enableBike.not()) {
            chooseListener.onChoose(VehicleType.CAR)
        }
        // The bike section is uploaded with status "pendente", and navigation follows whatever the
        // result.
        val bike = WithStatus<List<WorkArea>>()
        bike.status = "pendente"

        registration.uploadField(mapOf("registration" to mapOf("bike" to bike.removeNullValues())))
            .observe(viewLifecycleOwner) {
                view?.post {
                    findNavController().safeNavigate(R.id.steperFragment)
                }
            }
    }

    private fun initListView() {
        // Each emission rebuilds workAreaList as a new list of the emitted areas. Adapter changes
        // therefore stay local until a button writes the list back into workAreas.
        registration.workAreas.observe(viewLifecycleOwner) {
            listView = binding.workAreaListView
            val workAreas = registration.workAreas.value
            workAreaList = arrayListOf()
            workAreas?.value?.let { workAreaList.addAll(it) }

            val minAreas = remoteConfig.getLong(RemoteConfigKeys.registrationWorkAreasCount).toInt()

            // Hides the include controls only on an exact match. For example, a count of 3 with 3
            // areas hides them, but 4 areas leave them as they are.
            if (minAreas == workAreaList.size) {
                binding.btIncludeRegion.visibility = View.GONE
                binding.region2.visibility = View.GONE
                binding.view4.visibility = View.GONE
            }

            val adapter = context?.let { WorkAreaAdapter(it, workAreaList, itemAreaListener) }
            listView.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, toString() yields the text "null" before hideNull is applied. Only
        // "edit" selects edit mode.
        edit = arguments?.getString("edit").toString().hideNull()
        initListView()
        setActions()
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)) {
            binding.whatsAppSupportWkAreaCf.visibility = View.VISIBLE
            binding.whatsAppSupportWkAreaCf.setOnClickListener {
                activity?.let {
                    registration.regSupport?.askForHelp(
                        it,
                        RegistrationViewModel.RegistrationStepSupport.CONFIRM_WORK_AREAS
                    )
                }
            }
        } else {
            binding.whatsAppSupportWkAreaCf.visibility = View.GONE
        }
    }

    private val chooseListener = object : RegistrationHubFragment.ChooseListener {
        override fun onChoose(vehicleType: VehicleType) {
            registration.uploadField(mapOf("registration" to mapOf("vehicleType" to vehicleType.toString())))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWorkAreaConfirmationBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it no longer holds the destroyed view hierarchy.
        _binding = null
    }


}
