package br.com.draririo.motorista.documents.fragments

import android.annotation.SuppressLint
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

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Timestamp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.editRegistration.VehicleCategories.VehicleCategory
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DialogAddRmBikeBinding
import br.com.draririo.motorista.home.databinding.EditCrlvFragmentBinding
import br.com.draririo.motorista.home.databinding.EditCrlvFragmentOldBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VehicleDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.motorista.utils.removeNonAlphanumeric
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Bundle key under which the selected vehicle's id is passed.
 */
const val BUNDLE_SELECTED_VEHICLE = "vehicleId"

class UpdateEditCrlvFragment : Fragment() {

    private var _binding: EditCrlvFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws.
     */
    private val binding get() = _binding!!
    val registration: RegistrationViewModel by activityViewModels()
    internal lateinit var registrationFB: Registration
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    /**
     * A 1-based id matched against WithStatus.id in registrationFB.vehicles.
     */
    internal var selectedVehicleDocument: Int? = null
    private lateinit var requiredList: List<TextInputEditText>
    lateinit var notEditableList: List<TextInputLayout>
    private var lastYoffSet: Float? = null
    private var selectedCategory: VehicleCategory? = null
    private var category: String? = null
    private var categoryIsSelected: Boolean = false

    /**
     * description is what is shown; send is what is stored and compared against the vehicle's
     * vehicleCategory.
     */
    private val categoryList = arrayListOf(
        VehicleCategory("Carro","Car"),
        VehicleCategory("Motocicleta","Motorcycle"),
        VehicleCategory("Utilitário","UtilitaryCar"),
        VehicleCategory("Van/ Furgão","CargoCar"),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = EditCrlvFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to drop the view
        // hierarchy.
        _binding = null
    }

    //retorna true se a placa corresponde ao padrão ABC1234 ou ABC1C34
    private fun validatePlate(plate: String) = "[A-Z]{3}[0-9][0-9A-Z][0-9]{2}".toRegex().matches(plate)

    //remove carácter '-' se a placa enviada corresponder ao padrão ABC-1234
    private fun plateFormatting(plate: String):String{
        // Only an 8-character value with a hyphen is changed: "ABC-1234" becomes "ABC1234". With
        // more than one hyphen, only the first two pieces are kept. Any other input is returned
        // unchanged.
        if(plate.length ==8 && plate.contains("-")){
            val resultList = plate.split("-")
            return hideNull("${resultList[0]}${resultList[1]}")
        }
        return plate
    }

    @SuppressLint("ClickableViewAccessBindings")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editCrlvGoBack.setOnClickListener {
            this.activity?.onBackPressed()
        }

        requiredList = listOf(
            binding.vehicleModelText,
            binding.vehicleBrandText,
            binding.colorText,
            binding.licensePlateText,
            binding.vehicleYearText,
            binding.vehicleYearExerciseText,
            binding.renavamText,
            binding.chassisText,
            binding.vehicleNameOwnerText,
            binding.vehicleYearModelText)

        notEditableList = listOf(
            binding.vehicleModelInput,
            binding.vehicleBrandInput,
            binding.yearInput,
            binding.renavamInput,
            binding.chassisInput,
            binding.yearModelInput,
            binding.licensePlateInput,
            binding.colorInput,
            binding.nameOwnerInput
        )

        // The back and next buttons are shown only for approved drivers; otherwise their
        // visibility comes from the layout.
        if(registration.icsDriverApproved.value == true){
            binding.editCrlvGoBack.visibility = View.VISIBLE
            binding.crlvNext.visibility = View.VISIBLE
        }

        selectedVehicleDocument = registration.selectedVehicleDocument.value
        val colorRed = ColorStateList.valueOf (resources.getColor(  R.color.red_button_activate_localization))

        if (selectedVehicleDocument == null) {
            // Bundle.getInt returns 0 for a missing key, so this is null only when the fragment
            // has no arguments at all.
            selectedVehicleDocument = arguments?.getInt("vehicleId")

            if (selectedVehicleDocument == null) {
                crashlythics().recordException(Exception("No CRLV selected"))
                findNavController().navigate(R.id.action_updateEditCrlvFragment_to_userDocumentsFragment)
            }
    }

        val vehicleDoc = VehicleDocument()

        registration.getDrivers().observe(viewLifecycleOwner) { driver ->
            if(driver == null) return@observe

            registrationFB = driver.registration!!
            // Once the registration is VALIDATED, the "vehicleId" argument overrides the id taken
            // from the view model.
            if(registrationFB.status == RegisterStatus.VALIDATED.toString()){
                selectedVehicleDocument = this.arguments?.getInt("vehicleId")
            }

            selectedVehicleDocument?.let { vehicleId ->

                val selectedVehicle = registrationFB.vehicles?.value?.firstOrNull { it.id == vehicleId } ?: return@let
                val vehicle = selectedVehicle.value
                try {
                    // No match, including a null vehicleCategory (whose toString() is "null"),
                    // falls back to the first entry, "Carro".
                    selectedCategory = categoryList.firstOrNull { it.send == vehicle?.vehicleCategory.toString() } ?: categoryList[0]

                    setSpinner(vehicle?.category.toString())
                    binding.vehicleTypeValue.text = selectedCategory?.description.toString()
                    binding.vehicleModelText.setText(hideNull(vehicle?.model.toString()))
                    binding.vehicleBrandText.setText(hideNull(vehicle?.brand.toString()))
                    binding.colorText.setText(hideNull(vehicle?.color.toString()))
                    binding.licensePlateText.setText(plateFormatting(vehicle?.licensePlate.toString()))
                    binding.vehicleYearText.setText(hideNull(vehicle?.yearManifacturing.toString()))
                    binding.vehicleYearModelText.setText(hideNull(vehicle?.yearModel.toString()))
                    binding.vehicleNameOwnerText.setText(hideNull(vehicle?.ownerName.toString()))
                    binding.renavamText.setText(hideNull(vehicle?.renavam.toString()))
                    binding.chassisText.setText(hideNull(vehicle?.chassi.toString()))
                    binding.vehicleCpfCnpjText.setText(hideNull(vehicle?.cpfCnpj.toString()))
                    binding.vehicleYearExerciseText.setText(hideNull(vehicle?.renavamYear.toString()))
                    // Both the driver's CPF and the stored cpfCnpj are stripped of non-alphanumerics,
                    // so a stored value with punctuation still counts as own.
                    vehicleDoc.isOwn = removeNonAlphanumeric(hideNull(registrationFB.cpf?.value.toString())) == removeNonAlphanumeric(hideNull(vehicle?.cpfCnpj.toString()))

                    //setar radiobutton caso vaço
                    if (vehicle?.cpfCnpj == null){
                        binding.radioOwn.isChecked = false
                        binding.radioOwn.isSelected = false

                        binding.radioThird.isChecked = false
                        binding.radioThird.isSelected = false
                    }else {
                        if (vehicleDoc.isOwn == true) {
                            binding.radioOwn.isChecked = true
                            binding.radioOwn.isSelected = true

                            binding.radioThird.isChecked = false
                            binding.radioThird.isSelected = false
                        } else {
                            binding.radioOwn.isChecked = false
                            binding.radioOwn.isSelected = false
                            binding.radioThird.isChecked = true
                            binding.radioThird.isSelected = true
                        }
                    }
                    // manter para não modificar atual
                    vehicleDoc.vehicleType = hideNull(vehicle?.vehicleType.toString())
                    vehicleDoc.isBycicle = vehicle?.isBycicle
                    vehicleDoc.capacityPower = hideNull(vehicle?.capacityPower.toString())
                    vehicleDoc.cpfCnpj = hideNull(vehicle?.cpfCnpj.toString())
                    vehicleDoc.renavamYear = hideNull(vehicle?.renavamYear.toString())


                } catch (e: Exception) {
                    crashlythics().recordException(e)
                }
            }
        }

        binding.crlvNext.setOnClickListener {

            //validar dados obrigatórios
            requiredList.forEach { it ->

                if (it.text.isNullOrEmpty()) {
                    it.error = getString(R.string.required_field)
                    it.requestFocus()
                    return@setOnClickListener
                }
            }

            (activity as BaseActivity?)?.trackEvent(
                "button_confirm_edit_crlv_frag",
                "origin_list"
            )

            //valida pattern da placa
            val actualPlate = hideNull(binding.licensePlateText.text.toString())
            if (validatePlate(actualPlate).not()) {
                binding.licensePlateText.error = getString(R.string.invalid_plate)
                ViewCompat.setBackgroundTintList(binding.licensePlateText, colorRed)
                binding.licensePlateText.requestFocus()
                return@setOnClickListener

            }

            //valida spinner tipo de veiculo
            val typeVehicle = binding.vehicleTypeValue.text
            // "Selecione" is the placeholder text; anything else counts as chosen.
            if (typeVehicle == "Selecione") {
                Toast.makeText(
                    context, context?.resources?.getString(R.string.select_vehicle_type_spinner), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            //valida categoria frota
            if (category.isNullOrEmpty() || category == "Selecione") {
                // The spinner's selected view is assumed to be a TextView; the error is set on it
                // to mark the field.
                val spinnerTextView = binding.vehicleCategoryValue.selectedView as TextView
                spinnerTextView.error = getString(R.string.invalid_spinner_selection)
                Toast.makeText(
                    context,
                    context?.resources?.getString(R.string.select_vehicle_category_spinner),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            //lógica para veículo próprio
            if(!binding.radioOwn.isChecked && !binding.radioThird.isChecked){
                Toast.makeText(context,context?.resources?.getString(R.string.select_vehicle_own),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }else {
                // Nothing is checked or saved until the driver document has loaded.
                if (!::registrationFB.isInitialized) return@setOnClickListener
                if (binding.radioOwn.isChecked) {
                    val ownCpfCnpj = removeNonAlphanumeric(hideNull(binding.vehicleCpfCnpjText.text.toString()))
                    val driverCpf = removeNonAlphanumeric(hideNull(registrationFB.cpf?.value.toString()))
                    // Both the typed CPF/CNPJ and the driver CPF are stripped of non-alphanumerics
                    // before comparing.
                    if (ownCpfCnpj != driverCpf) {
                        binding.vehicleCpfCnpjText.error = getString(R.string.invalid_cpf_for_own_vehicle)
                        Toast.makeText(
                            context, registrationFB.cpf?.value.toString(), Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }
            }

            //categoria frota
            vehicleDoc.categoryOcr = categoryIsSelected
            // Rental is true only for "ALUGUEL". "PARTICULAR" and the placeholder both give false.
            vehicleDoc.categoryRent = category == "ALUGUEL"
            vehicleDoc.model = hideNull(binding.vehicleModelText.text.toString())
            vehicleDoc.ownerName = hideNull(binding.vehicleNameOwnerText.text.toString())
            vehicleDoc.yearModel = hideNull(binding.vehicleYearModelText.text.toString())
            // Both fields get the category's send value, e.g. "Motorcycle", never the shown
            // description.
            vehicleDoc.vehicleType = this.selectedCategory?.send
            vehicleDoc.vehicleCategory = this.selectedCategory?.send
            vehicleDoc.category = category
            vehicleDoc.renavamYear = hideNull(binding.vehicleYearExerciseText.text.toString())
            vehicleDoc.renavam = hideNull(binding.renavamText.text.toString())
            vehicleDoc.brand = hideNull(binding.vehicleBrandText.text.toString())
            vehicleDoc.color = hideNull(binding.colorText.text.toString())
            vehicleDoc.licensePlate = hideNull(binding.licensePlateText.text.toString())
            vehicleDoc.yearManifacturing = hideNull(binding.vehicleYearText.text.toString())
            vehicleDoc.chassi = hideNull(binding.chassisText.text.toString())
            vehicleDoc.cpfCnpj = hideNull(binding.vehicleCpfCnpjText.text.toString())
            vehicleDoc.isOwn = binding.radioOwn.isChecked


        val editedVehicle = WithStatus<VehicleDocument>()
        editedVehicle.value = vehicleDoc
        // An edited vehicle is always stored as "válido", whatever its previous status.
        editedVehicle.status = "válido"
        editedVehicle.editedAt = Timestamp.now().toDate().toString()

        val listVehicles = mutableListOf<WithStatus<VehicleDocument>>()
        // registrationFB is set only after the drivers observer has fired. Before that, the list
        // starts empty.
        if (::registrationFB.isInitialized) {
            registrationFB.vehicles?.value?.let { listVehicles.addAll(it) }
        }

        //atribuir id do veículo
        editedVehicle.id = if (selectedVehicleDocument != null) {
            selectedVehicleDocument
        } else {
            listVehicles.size + 1
        }
        selectedVehicleDocument = editedVehicle.id

        //substituir se já existir
        if (selectedVehicleDocument == null) {
            listVehicles.add(editedVehicle)
        } else {
            // Dropping every entry with the same id before adding keeps one entry per id. The
            // edited vehicle ends up last in the list.
            listVehicles.removeAll { it.id == selectedVehicleDocument }
            listVehicles.add(editedVehicle)
        }

        //atualizar ids
        listVehicles.forEachIndexed { index, vehicleEntry ->
            vehicleEntry.id = index + 1
        }

        //status composto do registro a partir do status de cada veículo
        val vehiclesStatus = WithStatus<List<WithStatus<VehicleDocument>>>()
        vehiclesStatus.editedAt = Timestamp.now().toDate().toString()

        // Vehicles with status "recusado" are left out of the uploaded list, and the aggregate is
        // "válido" only if every remaining one is "válido". An empty list gives "válido", because
        // all() is true on empty.
        val remainingVehicles = listVehicles.filter { it.status != "recusado" }
        vehiclesStatus.value = remainingVehicles
        vehiclesStatus.status = if (remainingVehicles.all { it.status == "válido" }) "válido" else "verificando"


        val itemUpdate = mapOf(
            "registration" to mapOf("vehicles" to vehiclesStatus.removeNullValues())
        )

        registration.uploadField(itemUpdate).observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                view.post {
                    findNavController().navigate(R.id.action_updateEditCrlvFragment_to_userDocumentsFragment)
                }
            } else crashlythics().recordException(Exception("Observer fail"))

        }
    }

    binding.removeCrlv.visibility = View.GONE
    binding.removeCrlv.setOnClickListener {

        val dialogBinding = DialogAddRmBikeBinding.inflate(LayoutInflater.from(context))
        val dialogAddBike = dialogBinding.root

        val builderAdd = AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)

        dialogBinding.dlgAddRmBikeText.text = getText(R.string.dlg_remove_vehicle)

        // Removal is refused when this is the only vehicle and there is no bike or the bike is
        // still "pendente". Then only the acknowledge button is shown.
        if (registrationFB.vehicles!!.value!!.size == 1) {
            if (registrationFB.bike == null || (registrationFB.bike != null && registrationFB.bike?.status == "pendente")) {
                dialogBinding.cantRemoveVehicleOk.visibility = View.VISIBLE
                dialogBinding.dlgAddRmBikeNo.visibility = View.GONE
                dialogBinding.dlgAddRmBikeOk.visibility = View.GONE

                dialogBinding.dlgAddRmBikeText.text = getString(R.string.cant_remove_crlv)
            }
        }

        builderAdd.setView(dialogAddBike)
        val alertAddBike = builderAdd.create()
        alertAddBike.setCancelable(false)
        alertAddBike.show()

        dialogBinding.dlgAddRmBikeNo.setOnClickListener { alertAddBike.dismiss() }
        dialogBinding.dlgAddRmBikeOk.setOnClickListener { alertAddBike.dismiss() }

        dialogBinding.dlgAddRmBikeOk.blockingClickListener {

            // Throws if vehicles or its value is null.
            val listVehicles =
                registrationFB.vehicles?.value!!.toMutableList()
            listVehicles.removeAll { it.id == selectedVehicleDocument }
            val vehiclesStatus = WithStatus<List<WithStatus<VehicleDocument>>>()
            vehiclesStatus.editedAt = Timestamp.now().toDate().toString()
            vehiclesStatus.value = listVehicles
            // Unlike the edit path, refused vehicles are not filtered out here, so any "recusado"
            // entry makes the aggregate "verificando".
            vehiclesStatus.status = if (listVehicles.all { it.status == "válido" }) "válido" else "verificando"

            val itemUpdate = mapOf(
                "registration" to mapOf("vehicles" to vehiclesStatus.removeNullValues())
            )

            registration.uploadField(itemUpdate).observe(viewLifecycleOwner) {
                if (it is Result.Success) {
                    view.post {
                        findNavController().safeNavigate(
                            R.id.action_updateEditCrlvFragment_to_userDocumentsFragment
                        )
                    }
                } else crashlythics().recordException(Exception("Observer fail"))

            }

            alertAddBike.dismiss()
        }
    }

    binding.helpCrlvFieldDialog.imgCloseHelpDialog.setOnClickListener {
        binding.helpCrlvFieldDialog.root.visibility = View.GONE
    }
}


    //cria spinner de categoria de frotas
    private fun setSpinner(categoryValue: String) {

        val categoriesList = listOf("Selecione", "PARTICULAR", "ALUGUEL")
        // Picks the first option that contains the value, ignoring case: "particular" gives
        // "PARTICULAR". An empty value matches "Selecione", since every string contains "". A null
        // value arrives as "null", matches nothing and falls back to "Selecione".
        category = categoriesList.firstOrNull { it.uppercase().contains(categoryValue.uppercase()) }
            ?: "Selecione"

        //setar layout de spinner
        val adapter = activity?.let {
            ArrayAdapter(it, R.layout.spinner_vehicle_category_item, categoriesList)
        }
        binding.vehicleCategoryValue.adapter = adapter

        //selecionar exibição inicial do spinner
        binding.vehicleCategoryValue.setSelection(categoriesList.indexOf(category ?: "Selecione"))

        //cor do spinner
        binding.vehicleCategoryValue.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int, id: Long
            ) {

                // Updates the category that the confirm check reads. "Selecione" here still fails
                // that check.
                category = categoriesList[position]
                categoryIsSelected = true

                (parent?.getChildAt(0) as? TextView)?.setTextColor(
                    ResourcesCompat.getColor(
                        resources, R.color.white, null
                    )
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }


        }
    }

    //oferece atualizar a placa para o padrão mercosul
    @SuppressLint("SetTextI18n")
    private fun checkMercosulPattern() {


        firebaseDriver().addOnSuccessListener {
            //checar se placa é formato mercosul
            val selectedVehicle = registrationFB.vehicles?.value?.firstOrNull { it.id == selectedVehicleDocument!! }

            if (selectedVehicle != null) {

                val dialogBinding = DialogAddRmBikeBinding.inflate(LayoutInflater.from(context))
                val dialogAddBike = dialogBinding.root

                val builderAdd = AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)

                // A digit in the fifth position means the old pattern (ABC1234). The Mercosul
                // pattern has a letter there. Plates shorter than five characters give null and
                // are treated as already Mercosul.
                val fifthChar = hideNull(selectedVehicle.value?.licensePlate.toString()).getOrNull(4)

                if (fifthChar != null && fifthChar.isDigit()) {
                        dialogBinding.dlgAddRmBikeText.text =
                            getText(R.string.update_to_mercosul_pattern)

                        builderAdd.setView(dialogAddBike)
                        val alertAddBike = builderAdd.create()
                        alertAddBike.setCancelable(false)
                        alertAddBike.show()

                        dialogBinding.dlgAddRmBikeNo.setOnClickListener { alertAddBike.dismiss() }
                        dialogBinding.dlgAddRmBikeOk.setOnClickListener {
                            alertAddBike.dismiss()
                            val stringPlate = StringBuilder(selectedVehicle.value?.licensePlate!!)
                            // Maps the old-pattern digit to a letter by offset from 'A': for
                            // "ABC1234" the fifth char '2' becomes 'A' + 2 = 'C', giving
                            // "ABC1C34". A fifth char that is not a digit throws on toInt().
                            stringPlate.setCharAt(4, 'A' + selectedVehicle.value?.licensePlate!![4].toString().toInt())

                            //atualizar placa
                            val vehicle = VehicleDocument()
                            vehicle.model = hideNull(binding.vehicleModelText.text.toString())
                            vehicle.ownerName =
                                hideNull(binding.vehicleNameOwnerText.text.toString())
                            vehicle.yearModel =
                                hideNull(binding.vehicleYearModelText.text.toString())
                            vehicle.renavam = hideNull(binding.renavamText.text.toString())
                            vehicle.vehicleType = this.selectedCategory?.send
                            vehicle.category = category
                            vehicle.brand = hideNull(binding.vehicleBrandText.text.toString())
                            vehicle.color = hideNull(binding.colorText.text.toString())
                            vehicle.licensePlate = stringPlate.toString()
                            vehicle.yearManifacturing =
                                hideNull(binding.vehicleYearText.text.toString())
                            vehicle.chassi = hideNull(binding.chassisText.text.toString())

                            val editedVehicle = WithStatus<VehicleDocument>()
                            editedVehicle.value = vehicle
                            editedVehicle.status = "válido"
                            editedVehicle.editedAt = Timestamp.now().toDate().toString()

                            val listVehicles = mutableListOf<WithStatus<VehicleDocument>>()
                            listVehicles.addAll(registrationFB.vehicles?.value!!)
                            editedVehicle.id = if (selectedVehicleDocument != null) {
                                selectedVehicleDocument
                            } else {
                                listVehicles.size + 1
                            }
                            selectedVehicleDocument = editedVehicle.id

                            if (selectedVehicleDocument == null) {
                                listVehicles.add(editedVehicle)
                            } else {
                                listVehicles.removeAll { it.id == selectedVehicleDocument }
                                listVehicles.add(editedVehicle)
                            }

                            listVehicles.forEachIndexed { index, vehicleEntry ->
                                vehicleEntry.id = index + 1
                            }

                            //status composto do registro a partir do status de cada veículo
                            val vehiclesStatus =
                                WithStatus<List<WithStatus<VehicleDocument>>>()
                            vehiclesStatus.editedAt = Timestamp.now().toDate().toString()

                            val remainingVehicles = listVehicles.filter { it.status != "recusado" }
                            vehiclesStatus.value = remainingVehicles
                            vehiclesStatus.status =
                                if (remainingVehicles.all { it.status == "válido" }) "válido" else "verificando"

                            val itemUpdate = mapOf(
                                "registration" to mapOf(
                                    "vehicles" to vehiclesStatus.removeNullValues()
                                )
                            )

                            val result = registration.uploadField(itemUpdate)

                            // Shows the converted plate right away, before the upload result
                            // arrives.
                            binding.licensePlateText.setText(plateFormatting(vehicle.licensePlate.toString()))

                            Toast.makeText(
                                requireContext(),
                                getString(R.string.license_plate_updated),
                                Toast.LENGTH_SHORT
                            ).show()

                            result.observe(viewLifecycleOwner) {
                                if (it is Result.Success) {
                                    view?.post {
                                        findNavController().navigate(R.id.action_updateEditCrlvFragment_to_userDocumentsFragment)
                                    }
                                } else crashlythics().recordException(Exception("Observer fail"))

                            }

                        }

                    } else {
                        dialogBinding.dlgAddRmBikeText.text =
                            getText(R.string.already_mercosul_pattern)

                        builderAdd.setView(dialogAddBike)
                        val alertAddBike = builderAdd.create()
                        alertAddBike.setCancelable(false)
                        alertAddBike.show()

                        dialogBinding.cantRemoveVehicleOk.visibility = View.VISIBLE
                        dialogBinding.dlgAddRmBikeNo.visibility = View.GONE
                        dialogBinding.dlgAddRmBikeOk.visibility = View.GONE

                        dialogBinding.cantRemoveVehicleOk.setOnClickListener { alertAddBike.dismiss() }

                    }
            }
        }
    }

}
