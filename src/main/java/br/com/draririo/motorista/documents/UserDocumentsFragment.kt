package br.com.draririo.motorista.documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.candidateRegistration.data.DriversCategory
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum
import br.com.draririo.motorista.documents.models.CnhDocumentsRequirements
import br.com.draririo.motorista.documents.models.CrlvDocumentsRequirements
import br.com.draririo.motorista.documents.viewmodels.UserDocumentsViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.UserDocumentsBinding
import br.com.draririo.motorista.home.displayDriverSelfie
import br.com.draririo.motorista.home.phoneValidation.VERIFICATION_FOR_EDIT
import br.com.draririo.motorista.home.uploadSelfie
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.UserProfileFieldsEnableEditRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DocumentItem
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.motorista.utils.safeNavigate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class UserDocumentsFragment : Fragment() {

    private var _binding: UserDocumentsBinding? = null
    private lateinit var optionsDocuments: HashMap<DocumentItem, List<DocumentItem>>
    private lateinit var titleDocuments: ArrayList<DocumentItem>
    private lateinit var optionsFinancialDocuments: HashMap<DocumentItem, List<DocumentItem>>
    private lateinit var titleFinancialDocuments: ArrayList<DocumentItem>
    private lateinit var editableIconList: List<ImageView>
    private lateinit var editableEditTextList: List<EditText>

    /**
     * Edit state is one of "none", "alias" or "contact_email". Only one field can be edited at a
     * time, and phone and address navigation only start from "none".
     */
    private lateinit var actualEditing: String

    private lateinit var imm: InputMethodManager

    private lateinit var userName: String
    private lateinit var userBirthday: String
    private lateinit var userEmail: String
    private lateinit var userPhone: String
    private lateinit var userAddress: String
    private lateinit var userAlias: String
    private lateinit var userEmailContact: String
    private lateinit var userEmergencyContactName: String
    private lateinit var userEmergencyContactPhone: String

    val registration: RegistrationViewModel by activityViewModels()
    val userDocumentsViewModel: UserDocumentsViewModel by activityViewModels()

    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    private val userProfileFieldsEnableEdit = UserProfileFieldsEnableEditRepository.userProfileFieldsEnableEditCache

    /**
     * Read once, when the fragment is constructed. Later changes to the cache show up only in a
     * new fragment instance. A null list hides every edit icon and makes every "send" label fall
     * back to "sent".
     */
    private val fieldsEnableEdit = userProfileFieldsEnableEdit.fields

    val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfigSingleton.remote
    }

    /**
     * Throws if read before onCreateView has assigned _binding, so every use must come after the
     * view is inflated.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UserDocumentsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Back press finishes the host activity with result code 0 and an empty Intent instead of
        // popping a fragment. Registering with viewLifecycleOwner drops the callback when this
        // view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }

        // Each emission rebuilds both lists from fresh collections, so groups reflect the latest
        // driver data and are never appended twice.
        userDocumentsViewModel.userData.observe(viewLifecycleOwner) { driver ->
            setupExpandableLists()

            driver?.registration?.let { registration ->
                onboardingViewModel.updateStatus(registration)
            }
        }

        editableIconList = listOf(
            binding.editName,
            binding.editContactEmail
        )
        editableEditTextList = listOf(
            binding.aliasValue,
            binding.contactEmailValue
        )

        actualEditing = "none"
        binding.aliasValue.isEnabled = false
        binding.contactEmailValue.isEnabled = false
        binding.birthdayValue.isEnabled = false
        binding.emailValue.isEnabled = false
        binding.phonenumberValue.isEnabled = false
        binding.addressValue.isEnabled = false

        // An edit icon is shown only when its key is in the remote list. A missing key or a null
        // list keeps it hidden.
        binding.editName.isVisible =  fieldsEnableEdit?.contains("edit_name") == true
        binding.editContactEmail.isVisible =  fieldsEnableEdit?.contains("edit_contact_email") == true
        binding.editCellphone.isVisible = fieldsEnableEdit?.contains("edit_cellphone") == true
        binding.editAddress.isVisible = fieldsEnableEdit?.contains("edit_address") == true
        binding.editDocumentsPicture.isVisible = fieldsEnableEdit?.contains("edit_profile_picture") == true

        // Cast fails if there is no context, so this must run while the fragment is attached.
        imm = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        return root
    }

    private fun editAlias() {
        binding.editName.setOnClickListener {
            // First tap enters edit mode and swaps the icon to a check mark. A second tap while
            // still in "alias" commits. Taps during any other field's edit are ignored.
            if (actualEditing == "none") {
                binding.aliasValue.isEnabled = true
                binding.aliasValue.requestFocus()
                binding.aliasValue.setSelection(binding.aliasValue.text.toString().length)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                actualEditing = "alias"
                binding.editName.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_check_profile_edit,
                        context?.theme
                    )
                )
            } else if (actualEditing == "alias") {
                binding.aliasValue.isEnabled = false
                // Leaves actualEditing as "alias" until the upload task completes. Until then,
                // further taps on other edit icons are ignored.
                updateInfo()
            }
        }
    }

    private fun editContactEmail() {
        binding.editContactEmail.setOnClickListener {
            if (actualEditing == "none") {
                binding.contactEmailValue.isEnabled = true
                binding.contactEmailValue.requestFocus()
                binding.contactEmailValue.setSelection(binding.contactEmailValue.text.toString().length)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                actualEditing = "contact_email"
                binding.editContactEmail.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_check_profile_edit,
                        context?.theme
                    )
                )
            } else if (actualEditing == "contact_email") {
                updateInfo()
                binding.contactEmailValue.isEnabled = false
            }
        }
    }

    private fun editCellphone() {
        binding.editCellphone.setOnClickListener {
            if (actualEditing == "none") {
                // Deferred to after the current click dispatch. If the view is gone by then,
                // nothing navigates.
                view?.post {
                    val bundle = bundleOf(
                        "verificationType" to VERIFICATION_FOR_EDIT
                    )
                    findNavController().navigate(R.id.action_userDocumentsFragment_to_phoneInformationActivity2, bundle)
                }
            }
        }
    }

    private fun editAddress() {
        binding.editAddress.setOnClickListener {
            if (actualEditing == "none") {
                view?.post {
                    findNavController().navigate(R.id.action_userDocumentsFragment_to_editCepHubFragment)
                }
            }
        }
    }

    private fun editDocumentsPicture() {
        binding.editDocumentsPicture.setOnClickListener {
            val extras = bundleOf(
                "DeliveryTypes" to "DeliveryTypes",
                "settings" to "selfie"
            )

            // getBoolean returns false when the key has no value, so the legacy camera module is
            // the default.
            val moduleHelper =
                if (remoteConfig.getBoolean("enable_camera_x"))
                    ModuleHelper.CAMERAX
                else
                    ModuleHelper.CAMERA

            (requireActivity() as BaseActivity).openModuleForResult(moduleHelper, extras) { data ->
                val extrasResult = data.extras

                extrasResult?.let {
                    // The path is filePath followed directly by fileName, so filePath must already
                    // end with a separator.
                    val imagePath = it.getString("filePath", null) + it.getString("fileName", null)
                    uploadSelfie(requireActivity() as BaseActivity, imagePath, binding.imageDocumentsEdit)
                }
            }
        }
    }

    /**
     * Groups appear in call order: CNH, then one CRLV group per vehicle, then ANTT and TAC for
     * AGREGADO or the motofrete course for MOTOFRETE. Other categories get no document groups, but
     * the financial groups are always built.
     */
    private fun setupExpandableLists() {
        titleDocuments = ArrayList()
        optionsDocuments = HashMap()
        titleFinancialDocuments = ArrayList()
        optionsFinancialDocuments = HashMap()

        val listView: ExpandableListView =
            binding.userDocumentsList.expandableListView

        when (userDocumentsViewModel.getDriverCategory()) {
            DriversCategory.AGREGADO -> prepareAgregateDocumentRequirements()
            DriversCategory.MOTOFRETE -> prepareMotofreteDocumentRequirements()
            else -> {}
        }

        listView.setAdapter(
            UserDocumentsExpandableListAdapter(
                context,
                titleDocuments,
                optionsDocuments
            )
        )

        // Returning false leaves the click unconsumed, so ExpandableListView's default child
        // handling still runs.
        listView.setOnChildClickListener { _, _, _, _, _ ->
            return@setOnChildClickListener false
        }

        val listViewFinancialData: ExpandableListView =
            binding.userFinancialDocumentsList.expandableListView
        prepareNisNitData()
        prepareDadosBancariosData()
        listViewFinancialData.setAdapter(
            UserDocumentsExpandableListAdapter(
                context,
                titleFinancialDocuments,
                optionsFinancialDocuments
            )
        )
    }

    private fun prepareBothDocumentRequirements() {
        prepareCNHData()
        prepareCRLVData()
        prepareANTTData()
        prepareCursoMotofreteData()
        prepareCursoTACData()
    }

    private fun prepareMotofreteDocumentRequirements() {
        prepareCNHData()
        prepareCRLVData()
        prepareCursoMotofreteData()
    }

    private fun prepareAgregateDocumentRequirements() {
        prepareCNHData()
        prepareCRLVData()
        prepareANTTData()
        prepareCursoTACData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editAlias()
        editContactEmail()
        editCellphone()
        editAddress()
        editDocumentsPicture()
        binding.userDocumentsGoBack.setOnClickListener {
            (requireActivity() as BaseActivity).onBackPressed()
        }

        view.rootView.setBackgroundColor(resources.getColor(R.color.white))
        // The user* fields are assigned only here. Reading one before this callback succeeds
        // throws UninitializedPropertyAccessException. On error, the text fields keep whatever
        // they showed before.
        firebaseDriver { snapshot, error ->

            error?.let {
                crashlythics().recordException(it)
                return@firebaseDriver
            }

            try {
                val driver = snapshot?.toObject(Driver::class.java)
                // A missing snapshot or failed conversion throws here. The catch below records it,
                // and the fields stay unfilled.
                driver!!
                // toString() on a null value gives the text "null", which is what hideNull
                // receives.
                userName = driver.name.toString().hideNull()
                userAlias = driver.registration?.alias?.value.toString().hideNull()
                userBirthday = driver.registration?.cnh?.value?.birthDate.toString().hideNull()
                userEmail = driver.registration?.email?.value.toString().hideNull()
                userEmailContact = driver.registration?.email_contact?.value.toString().hideNull()
                userPhone = driver.registration?.phone?.value.toString().hideNull()
                // Each address part is uppercased before formatting. A missing part reaches the
                // format string as null.
                userAddress = resources.getString(
                    R.string.user_profile_address,
                    driver.registration?.address?.value?.street?.uppercase(),
                    driver.registration?.address?.value?.number?.uppercase(),
                    driver.registration?.address?.value?.neighborhood?.uppercase(),
                    driver.registration?.address?.value?.city?.uppercase(),
                    driver.registration?.address?.value?.state?.uppercase()
                ).hideNull()
                userEmergencyContactName = driver.registration?.emergencyContactName?.value.toString().hideNull()
                userEmergencyContactPhone = driver.registration?.emergencyContact?.value.toString().hideNull()

                activity?.let {
                    displayDriverSelfie(
                        it as BaseActivity,
                        binding.imageDocumentsEdit
                    )
                }
                binding.aliasValue.setText(userAlias)
                binding.birthdayValue.setText(userBirthday)
                binding.emailValue.setText(userEmail)
                binding.contactEmailValue.setText(userEmailContact)
                binding.phonenumberValue.setText(userPhone)
                binding.addressValue.setText(userAddress)

            } catch (e: Exception) {
                crashlythics().recordException(e)
            }
        }

        // Done on the keyboard commits the same way as tapping the check icon. Returning true
        // consumes the action, so other actions fall through.
        binding.aliasValue.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateInfo()
                true
            } else {
                false
            }
        }

        binding.contactEmailValue.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateInfo()
                true
            } else {
                false
            }
        }
    }

    /**
     * Runs only after the firebaseDriver task completes. addOnCompleteListener fires on failure
     * too, and the result is not inspected.
     */
    private fun updateInfo() {
        firebaseDriver().addOnCompleteListener {
            val newAlias = WithStatus<String>().apply {
                value = binding.aliasValue.text.toString().hideNull()
            }
            val newEmailContact = WithStatus<String>().apply {
                value = binding.contactEmailValue.text.toString().hideNull()
            }

            // Alias and contact email are always written together. Committing one field also
            // rewrites the other with its current text.
            registration.uploadField(
                mapOf(
                    "registration" to mapOf(
                        "email_contact" to newEmailContact.removeNullValues(),
                        "alias" to newAlias.removeNullValues()
                    )
                )
            )

            // Shown after the upload call is made, whatever its outcome.
            Toast.makeText(
                context,
                "Informações atualizadas com sucesso!",
                Toast.LENGTH_SHORT
            ).show()

            // Restores every edit icon and disables every editable field, whichever one was
            // active, then returns to "none".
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

    private fun prepareCNHData() {
        val requirement = userDocumentsViewModel.validateCNHRequirements()
        val title = DocumentItem("CNH", requirement.status.value)

        val listData: MutableList<DocumentItem> = mutableListOf()

        val onClickListener = DocumentItem.OnClickListener { _, _ ->
           if ((requirement.refusedCount?.toInt() ?: 0) >= (registration.maxRefusedCount?.toInt() ?: 0))
               findNavController().safeNavigate(R.id.action_userDocumentsFragment_to_updateEditCNHFragment)
           else {
               findNavController().safeNavigate(R.id.action_userDocumentsFragment_to_updateLicenceHubFragment2)
           }
        }

        listData.add(
            DocumentItem(
                getStringOptionSendCnhByStatus(requirement),
                requirement.send.value,
                onClickListener
            )
        )

        listData.add(
            DocumentItem(
                "EAR",
                requirement.userHasEar.value
            )
        )

        // Age and first-licence rows are shown for every category except AGREGADO.
        if (userDocumentsViewModel.getDriverCategory() != DriversCategory.AGREGADO) {
            listData.add(
                DocumentItem(
                    "Idade +21",
                    requirement.userHas21Years.value
                )
            )

            listData.add(
                DocumentItem(
                    "1º CNH +2 anos",
                    requirement.userHasCNH2Years.value
                )
            )
        }

        prepareListDocuments(title, listData)
    }

    private fun prepareCRLVData() {
        val requirements = userDocumentsViewModel.validateCRLVRequirements()

        // One group per vehicle. The plate is appended after "CRLV - " when it is not blank, which
        // keeps titles apart when a driver has several vehicles.
        requirements.forEach { requirement ->
            val title =
                if (!requirement.vehicleLicensePlate.isNullOrBlank())
                    DocumentItem(
                        "CRLV - " + requirement.vehicleLicensePlate,
                        requirement.status.value
                    )
                else
                    DocumentItem("CRLV", requirement.status.value)

            val listData: MutableList<DocumentItem> = mutableListOf()

            val onClickListener = DocumentItem.OnClickListener { _, _ ->
                registration.crlvIdToReplace.postValue(requirement.idVehicle)
                registration.selectedVehicleDocument.postValue(requirement.idVehicle)

                // Same rule as CNH: a count at or above the maximum opens the edit screen. A
                // missing value counts as zero.
                if ((requirement.refusedCount?.toInt() ?: 0) >= (registration.maxRefusedCount?.toInt() ?: 0)){
                    navigateSafe(R.id.action_userDocumentsFragment_to_updateEditCrlvFragment)

                }else{
                    navigateSafe(R.id.action_userDocumentsFragment_to_updateCrlvHubFragment)
                }
            }

            listData.add(
                DocumentItem(
                    getStringOptionSendCrlvByStatus(requirement),
                    requirement.send.value,
                    onClickListener
                )
            )

            listData.add(
                DocumentItem(
                    "Validade",
                    requirement.vehicleValidated.value
                )
            )

            listData.add(
                DocumentItem(
                    "Categoria",
                    requirement.vehicleCategory.value
                )
            )

            // The authorization row appears only for vehicles not owned by the driver. It is
            // clickable only while its status is not VALID.
            if (!requirement.vehicleIsOwn) {
                if (requirement.thirdPartyAuthorization == DocumentStatusEnum.VALID) {
                    listData.add(
                        DocumentItem(
                            "Autorização de terceiro",
                            requirement.thirdPartyAuthorization.value
                        )
                    )
                } else {
                    listData.add(
                        DocumentItem(
                            "Autorização de terceiro",
                            requirement.thirdPartyAuthorization.value,
                            DocumentItem.OnClickListener { _, _ ->
                                onboardingViewModel.vehiclePlate.postValue(requirement.vehicleLicensePlate)
                                findNavController().safeNavigate(R.id.action_userDocumentsFragment_to_updateThirdPartyVehicleAuthorizationFragment)
                            }
                        )
                    )
                }
            }

            prepareListDocuments(title, listData)

        }
    }

    private fun prepareANTTData() {
        val requirement = userDocumentsViewModel.validateANTTRequirements()
        val title = DocumentItem("ANTT", requirement.status.value)

        val listData: MutableList<DocumentItem> = mutableListOf()

        val onClickListener = DocumentItem.OnClickListener { _, _ ->
            findNavController().safeNavigate(R.id.action_userDocumentsFragment_to_updateRntrcHubFragment)
        }

        listData.add(
            DocumentItem(
                getStringOptionSendByStatus(requirement.send),
                requirement.send.value,
                onClickListener
            )
        )

        // The RNTRC row shows the same status as the send row above it.
        listData.add(
            DocumentItem(
                "RNTRC",
                requirement.send.value
            )
        )

        prepareListDocuments(title, listData)
    }

    private fun prepareCursoMotofreteData() {
        val requirement = userDocumentsViewModel.validateCursoMotofreteRequirements()
        val title = DocumentItem("Curso Motofrete", requirement.status.value)

        val listData: MutableList<DocumentItem> = mutableListOf()

        val onClickListener = DocumentItem.OnClickListener { _, _ ->
            findNavController().safeNavigate(R.id.action_userDocumentsFragment_to_updateMotofreteCourseFragment3)
        }

        listData.add(
            DocumentItem(
                getStringOptionSendByStatus(requirement.send),
                requirement.send.value,
                onClickListener
            )
        )

        prepareListDocuments(title, listData)
    }

    private fun prepareCursoTACData() {
        val requirement = userDocumentsViewModel.validateCursoTACRequirements()
        val title = DocumentItem("Curso TAC", requirement.status.value)

        val listData: MutableList<DocumentItem> = mutableListOf()

        val onClickListener = DocumentItem.OnClickListener { _, _ ->
            findNavController().safeNavigate(R.id.action_userDocumentsFragment_to_updateCourseTacRequestHubFragment)
        }

        listData.add(
            DocumentItem(
                getStringOptionSendByStatus(requirement.send),
                requirement.send.value,
                onClickListener
            )
        )

        prepareListDocuments(title, listData)
    }

    private fun prepareContratoData() {
        val requirement = userDocumentsViewModel.validateContratoRequirements()
        val title = DocumentItem("Contrato", requirement.status.value)

        val listData: MutableList<DocumentItem> = mutableListOf()

        val onClickListener = DocumentItem.OnClickListener { _, _ ->
            TODO("Not yet implemented")
        }

        listData.add(
            DocumentItem(
                getStringOptionSendByStatus(requirement.send),
                requirement.send.value,
                onClickListener
            )
        )

        prepareListDocuments(title, listData)
    }

    private fun prepareNisNitData() {
        val requirement = userDocumentsViewModel.validateNisNitRequirements()
        val title = DocumentItem("NIS/NIT", requirement.status.value)

        val listData: MutableList<DocumentItem> = mutableListOf()

        val onClickListener = DocumentItem.OnClickListener { _, _ ->
            findNavController().safeNavigate(R.id.action_userDocumentsFragment_to_updatePisFragment)
        }

        listData.add(
            DocumentItem(
                getStringOptionSendByStatus(requirement.send),
                requirement.send.value,
                onClickListener
            )
        )

        prepareListFinancialDocuments(title, listData)
    }

    private fun prepareDadosBancariosData() {
        val requirement = userDocumentsViewModel.validateDadosBancariosRequirements()
        val title = DocumentItem("Dados Bancarios", requirement.status.value)

        val listData: MutableList<DocumentItem> = mutableListOf()

        val onClickListener = DocumentItem.OnClickListener { _, _ ->
            findNavController().safeNavigate(R.id.action_userDocumentsFragment_to_updateFinancialDataFragment)
        }

        listData.add(
            DocumentItem(
                getStringOptionSendByStatus(requirement.send),
                requirement.send.value,
                onClickListener
            )
        )

        prepareListFinancialDocuments(title, listData)
    }

    private fun prepareListDocuments(
        title: DocumentItem,
        data: List<DocumentItem>
    ) {
        // Titles are HashMap keys, so two titles that compare equal keep only the last options
        // list while the title list holds both.
        titleDocuments.add(title)

        val dataList = mutableListOf<DocumentItem>()

        // Copies into a fresh list so later changes to the caller's list do not reach the
        // adapter's data.
        data.forEach { dataList.add(it) }

        optionsDocuments[title] = dataList
    }

    private fun prepareListFinancialDocuments(
        title: DocumentItem,
        data: List<DocumentItem>
    ) {
        titleFinancialDocuments.add(title)

        val dataList = mutableListOf<DocumentItem>()

        data.forEach { dataList.add(it) }

        optionsFinancialDocuments[title] = dataList
    }

    private fun getStringOptionSendCnhByStatus(requeriment: CnhDocumentsRequirements) =
        if (userDocumentsViewModel.isAllRequirementCnhValid(requeriment)){
            getString(R.string.option_sent)
        }
        else{
            when (fieldsEnableEdit?.contains("edit_cnh")) {
                true -> getString(R.string.option_send)
                false -> getString(R.string.option_sent)
                else ->  getString(R.string.option_sent)
            }
        }

    private fun getStringOptionSendCrlvByStatus(requeriment: CrlvDocumentsRequirements)=
        if (userDocumentsViewModel.isAllRequirementCrlvValid(requeriment)){
            getString(R.string.option_sent)
        }
        else{
            when (fieldsEnableEdit?.contains("edit_crlv")) {
                true -> {
                    if (requeriment.status == DocumentStatusEnum.VERIFYING) getString(R.string.option_loading) else getString(R.string.option_send)
                }
                false -> getString(R.string.option_sent)
                else ->  getString(R.string.option_sent)
            }
        }


    /**
     * Only VALID counts as sent. Every other status, including verifying, offers "send".
     */
    private fun getStringOptionSendByStatus(status: DocumentStatusEnum) =
        if (status == DocumentStatusEnum.VALID) getString(R.string.option_sent) else getString(R.string.option_send)

}
