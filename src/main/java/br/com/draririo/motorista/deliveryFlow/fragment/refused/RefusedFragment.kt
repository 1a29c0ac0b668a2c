package br.com.draririo.motorista.deliveryFlow.fragment.refused

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.verifyElectronicFence
import br.com.draririo.motorista.deliveryFlow.util.verifyGPS
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RefusedFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.RefusedTypeRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedType
import br.com.draririo.motorista.utils.safeNavigate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File

private const val REMOTE_CONFIG_ENABLE_CAMERA_X = "enable_camera_x"
private const val CONTACT_MANDATORY = "contato_obrigatorio_ativo"
private const val STRING_NOT_EVIDENCE_TYPE = "notEvidence"
private const val STRING_EVIDENCE_TYPE_CAM = "photo"
/**
 * This literal placeholder is substituted in the message text, so keep it matching the template.
 */
private const val STRING_TO_REPLACE_FROM_ZAP_MESSAGE = "{{motivo}}"

class RefusedFragment : Fragment() {

    private var _binding: RefusedFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws.
     */
    private val binding get() = _binding!!

    private val refusedList = ArrayList<RefusedType>()
    private var refusedItem: RefusedType? = null
    private var fileName: String? = null
    private var filePath: String? = null
    private var watcher: TextWatcher? = null

    val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()

    val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    // Dados de contato via WhatsApp obtidos das entregas selecionadas
    private var wppMessage = ""
    private var wppPhone = ""
    private var wppMandatory = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RefusedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The notice opens only when the fence is enabled and neither the ignore nor the notice
        // flag is set. The setup below still runs either way.
        if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable) &&
            !deliveryFlowViewModel.electricFenceIgnoreChecked &&
            !deliveryFlowViewModel.electricFenceNotice
        ) {
            findNavController().safeNavigate(R.id.action_refusedFragment_to_noticeRefused)
        }

        // Back cancels the whole flow and finishes the activity with RESULT_CANCELED. The callback
        // is tied to the view lifecycle, so it is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }

        observeLocationUpdates()

        setWppMessagePhoneAndMandatoryFromFirstDelivery()

        btnReturnDelivery()
        setupRefusedList()
        setSpinner()
    }

    private fun setupRefusedList() {
        // The checks run in priority order: reverse collection, then simplified types, then
        // partial refusal, then the full list. Each branch returns, so the sources never mix.
        refusedList.clear()
        if (deliveryFlowViewModel.type == Delivery.Types.COLETA_REVERSA) {
            refusedList.addAll(RefusedTypeRepository.getReverseRefusedTypeCache())
            return
        }
        if (listOf(
                Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA,
                Delivery.Types.BAIXA_SIMPLIFICADA
            ).contains(deliveryFlowViewModel.type)
        ) {
            refusedList.addAll(RefusedTypeRepository.getSimplifiedRefusedTypeCache())
            return
        }
        if (deliveryFlowViewModel.partialRefused) {
            // Only types flagged for partial refusal are offered, plus the entry with id "0",
            // which is kept regardless of its flag.
            refusedList.addAll(
                RefusedTypeRepository.getRefusedTypeCache().filter {
                    (it.partialRefused == true)
                            || (it.id == "0")
                }
            )
            return
        }
        refusedList.addAll(RefusedTypeRepository.getRefusedTypeCache())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun returnFileInfo(evidenceType: String) {

        // The result is kept in the activity-scoped view model so it outlives this fragment when
        // navigation moves on.
        deliveryFlowViewModel.imageDirectoryPath = filePath
        deliveryFlowViewModel.evidenceType = evidenceType
        // Only "signature" gets png. This fragment passes "photo" or "notEvidence", so it always
        // stores jpeg here.
        deliveryFlowViewModel.signatureFileExtension = if (evidenceType == "signature") "png" else "jpeg"
        deliveryFlowViewModel.imageName = fileName
        deliveryFlowViewModel.refusedType = refusedItem

        if (deliveryFlowViewModel.partialRefused) {
            actionPartialRefused()
        } else {
            actionCompleteRefused()
        }
    }

    private fun actionPartialRefused() {
        // This runs on the view's message queue. If the view is already gone, no navigation
        // happens.
        view?.post {
            if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                val activity = activity as DeliveryFlowActivity?
                activity?.let { deliveryFlowActivity ->
                    if (verifyElectronicFence(deliveryFlowActivity, deliveryFlowViewModel.location.value)) {
                        //Finaliza entrega
                        activity?.classifiesAddress(
                            R.id.concludedSimpleGroupedB2B
                        )
                    } else {
                        //Alerta / cerca eletronica
                        findNavController().safeNavigate(R.id.warningSimpleGroupedB2B)
                    }
                }
            } else {
                //Cerca eletronica desligada
                findNavController().safeNavigate(R.id.newPositionSimpleGroupedB2B)

            }
        }
    }

    private fun actionCompleteRefused() {
        if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
            val activity = activity as DeliveryFlowActivity?
            if (activity != null && verifyElectronicFence(activity, deliveryFlowViewModel.location.value)) {
                //Finaliza entrega
                (this.activity as DeliveryFlowActivity?)?.classifiesAddress(
                    R.id.concludedRefused,
                    addressFailure = true
                )
            } else {
                //Alerta / cerca eletronica
                findNavController().safeNavigate(R.id.action_refusedFragment_to_warningRefused)
            }
        } else {
            //Cerca eletronica desligada
            findNavController().safeNavigate(R.id.action_refusedFragment_to_newPositionRefused)
        }
    }

    private fun errorSelectionSpinner() {
        // The spinner item layout's selected view must be a TextView, or this cast throws.
        val errorSpinner = binding.dfSpinnerRefused.selectedView as TextView
        errorSpinner.error = getString(R.string.invalid_spinner_selection)
    }

    private fun initCameraModule() {
        val parameters = Bundle()
        parameters.putString("settings", "delivery")

        if (remote.getBoolean("enable_camera_x")) {
            (activity as BaseActivity).openModuleForResult(ModuleHelper.CAMERAX, parameters) {
                filePath = it.extras?.getString("filePath")
                fileName = it.extras?.getString("fileName")
                returnFileInfo("photo")
            }
        } else {
            (activity as BaseActivity).openModuleForResult(ModuleHelper.CAMERA, parameters) {
                filePath = it.extras?.getString("filePath")
                fileName = it.extras?.getString("fileName")
                returnFileInfo("photo")
            }
        }
    }

    private fun setOpenCamButton() {
        binding.dfRefusedButton.setOnClickListener {
            if(checkAlternativeFlows()){
                return@setOnClickListener
            }
            openCam()
        }
    }

    private fun openCam() {
        (requireActivity() as BaseActivity).trackEvent(
            "button_open_cam_refused_frag",
            "origin_list"
        )
        initCameraModule()
    }

    private fun setSpinner() {

        val refusedNames: ArrayList<String> = arrayListOf()

        refusedList.forEach { refused -> refusedNames.add(refused.name) }

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.df_spinner_item_failure_reason,
            refusedNames
        )

        binding.dfSpinnerRefused.adapter = adapter

        binding.dfSpinnerRefused.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                refusedItem = refusedList[position]
                var labelBtn = getString(R.string.btn_label_confirm)
                var labelDescription = ""
                var isDescriptionVisible = false

                // Because && binds tighter than ||, an operationType of "insucesso" alone enables
                // the camera label, whatever the partial flags are.
                if (refusedItem?.action?.onlyPartialRefused == true && deliveryFlowViewModel.partialRefused || deliveryFlowViewModel.operationType == "insucesso") {
                    if (refusedItem?.action?.moduleType?.name == getString(R.string.camera_type)) {
                        labelBtn = getString(R.string.btn_label_take_a_picture)
                        refusedList[position].action?.label?.let { label ->
                            labelDescription = label
                            isDescriptionVisible = true
                        }
                    }
                }

                binding.dfRefusedButton.text = labelBtn
                setDescriptionLabel(isDescriptionVisible, labelDescription)

                // Position 0 acts as the prompt entry: the button only records a tracking event
                // and marks the spinner with an error, so no refused type is submitted from it.
                if (position == 0) {
                    binding.dfRefusedButton.setOnClickListener {
                        (requireActivity() as BaseActivity).trackEvent(
                            "button_refused_refused_frag",
                            "origin_list"
                        )
                        errorSelectionSpinner()
                    }
                    // At position 0, visibility depends only on whatsappSupport, without the
                    // getSacWppAvailable check used for the other entries.
                    setVisibilityWhatsAppButton(refusedItem?.whatsappSupport != null)
                } else {
                    if (refusedItem?.whatsappSupport != null && getSacWppAvailable()) {
                        setVisibilityWhatsAppButton(true)

                        // When the remote flag is on and any selected delivery marked contact as
                        // mandatory, WhatsApp opens on every selection of a supported reason, with
                        // no button tap.
                        if (remote.getBoolean("contato_obrigatorio_ativo") && wppMandatory) {
                            openWhatsApp()
                        }
                    } else {
                        setVisibilityWhatsAppButton(false)
                    }
                    val moduleType = refusedItem?.action?.moduleType
                    if (moduleType == null) {
                        setJumpToConfirmation()
                    } else {
                        // In a partial refusal, the camera listener is wired only for types marked
                        // onlyPartialRefused.
                        if (!deliveryFlowViewModel.partialRefused) {
                            setOpenCamButton()
                        } else {
                            if (deliveryFlowViewModel.partialRefused) {
                                if (refusedItem?.action?.onlyPartialRefused == true) {
                                    setOpenCamButton()
                                } else {
                                    setJumpToConfirmation()
                                }
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // setSelection fires onItemSelected, so restoring a saved refusedId also restores the
        // labels, listeners and WhatsApp state. The lookup goes by name, so two types with the
        // same name select the first one.
        if (!deliveryFlowViewModel.refusedId.isNullOrEmpty()) {
            val selectRefused = refusedList.firstOrNull {
                deliveryFlowViewModel.refusedId == it.id
            }
            selectRefused?.let { binding.dfSpinnerRefused.setSelection(refusedNames.indexOf(it.name)) }
        }
    }

    fun setJumpToConfirmation() {
        binding.dfRefusedButton.setOnClickListener {
            if (checkAlternativeFlows()) {
                return@setOnClickListener
            }
            jumpToConfirmation()
        }
    }

    private fun jumpToConfirmation() {
        (requireActivity() as BaseActivity).trackEvent(
            "button_jumped_to_confirmation_refused_frag",
            "origin_list"
        )
        Intent()
        returnFileInfo("notEvidence")
    }

    override fun onResume() {
        super.onResume()
        (activity as DeliveryFlowActivity?)?.let { activity -> verifyGPS(activity) }
    }

    /**
     * Sets the description text and shows it, or hides the description.
     */
    fun setDescriptionLabel(visible: Boolean, text: String) {
        if (visible) {
            binding.dfRefusedActionDescription.text = text
            binding.dfRefusedActionDescription.visibility = View.VISIBLE
        } else {
            binding.dfRefusedActionDescription.visibility = View.GONE
        }
    }

    private fun btnReturnDelivery() {
        binding.dfRefusedTitleIconBack.setOnClickListener {
            (requireActivity() as BaseActivity).trackEvent(
                getString(R.string.button_click),
                getString(R.string.return_to_delivery_button),
                getString(R.string.df_value_one)
            )
            requireActivity().setResult(Activity.RESULT_CANCELED, Intent())
            requireActivity().finish()
        }
    }

    // Manager event click to open WhatsApp
    private fun buttonClickWhatsApp() {
        binding.dfSupportMsgFailure.dfBtnSupportWpp.setOnClickListener {
            openWhatsApp()
        }
    }

    private fun openWhatsApp() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.action = Intent.ACTION_VIEW

        // "{{motivo}}" is replaced by the lowercased description of the current spinner item. A
        // null description becomes the text "null" through toString().
        val wppMessage = wppMessage.replace(
            "{{motivo}}",
            refusedList.get(binding.dfSpinnerRefused.selectedItemPosition).description?.lowercase().toString()
        )
        val url = getString(R.string.url_api_whatsapp, wppPhone, Uri.encode(wppMessage))
        intent.data = Uri.parse(url)

        startActivity(intent)
    }

    private fun setVisibilityWhatsAppButton(condition: Boolean) {
        binding.dfSupportMsgFailure.infosWhatsapp.visibility =
            if (condition) View.VISIBLE else View.GONE
        binding.dfSupportMsgFailure.dfTextviewWhatsapp.text = getString(
            R.string.text_alert_whatsapp,
            if (deliveryFlowViewModel.type == "coleta_reversa") {
                getString(R.string.collect)
            } else {
                getString(R.string.delivery)
            }
        )
        // Each visibility update reassigns the WhatsApp click listener.
        buttonClickWhatsApp()
    }

    private fun setWppMessagePhoneAndMandatoryFromFirstDelivery() {
        val deliveriesId = deliveryFlowViewModel.deliveriesCheckedId
        val deliveries = if (remote.getBoolean(RemoteConfigKeys.useHomeModule)) {
            DeliveryRepository.getDeliveriesUnifiedCache()
        } else {
            DeliveryRepository.getDeliveriesCache()[DeliveryType(deliveryFlowViewModel.getDeliveryType())]
        }?.filter { deliveriesId?.contains(it.id) == true }

        // The loop stops once phone, message and mandatory are all set. Until then, later
        // deliveries overwrite earlier values, and mandatory can only turn true. Example: A has
        // phone P1, B has phone P2 and is mandatory, giving P2 and true. The return exits the
        // whole function because forEach is inline.
        deliveries?.forEach {
            if (wppPhone.isNotBlank() && wppMessage.isNotBlank() && wppMandatory) {
                return
            }

            it.ncContatoTelefone?.let { phone -> wppPhone = phone }
            it.ncContatoTexto?.let { text -> wppMessage = text }
            it.ncContatoObrigatorio?.let { mandatory -> if (mandatory) wppMandatory = true }
        }
    }

    private fun getSacWppAvailable(): Boolean {
        val deliveriesId = deliveryFlowViewModel.deliveriesCheckedId
        val deliveries = if (remote.getBoolean(RemoteConfigKeys.useHomeModule)) {
            DeliveryRepository.getDeliveriesUnifiedCache()
        } else {
            DeliveryRepository.getDeliveriesCache()[DeliveryType(deliveryFlowViewModel.getDeliveryType())]
        }?.filter { deliveriesId?.contains(it.id) == true }

        // True as soon as any selected delivery has sacZapAvailable set.
        deliveries?.forEach {
            if (it.sacZapAvailable == true) {
                return true
            }
        }

        return false
    }

    private fun observeLocationUpdates() {
        val accuracyObserve = Observer<Float> {
            (activity as DeliveryFlowActivity?)?.changeSignalProgress(
                binding.dfRefusedGPSText,
                it ?: Float.MAX_VALUE
            )
        }

        deliveryFlowViewModel.accuracy.observe(this.viewLifecycleOwner, accuracyObserve)
    }

    private fun copyAllEvidences(
        filepath: String?,
        filename: String?,
        routeId: String,
        withConcatetedImages: Boolean = false
    ): ArrayList<String> {
        val listDataImages = ArrayList<String>()

        // Without both a path and a name, no copy is made and an empty list is returned.
        if (filepath != null && filename != null) {
            val file = File(filepath, filename)
            deliveryFlowViewModel.deliveriesCheckedHashMap.values.forEach { refused ->
                val parts = refused.id!!.split("-")
                // Example: routeId "R1" and id "12-3" give "R1_12_insucesso_12-3_<millis>.jpeg"
                // for a jpeg source. The id must be non-null.
                val internalName = routeId + "_" + parts[0] + "_insucesso_" + refused.id +
                        "_" + System.currentTimeMillis() + (if (withConcatetedImages) "_ConcatImages" else "") +
                        "." + file.extension

                // An existing file with the same name is overwritten.
                val newFile = file.copyTo(File(filepath, internalName), true)
                listDataImages.add(newFile.name)
            }

            // The source is deleted only after every copy is made. A failed delete is reported to
            // Crashlytics, not thrown.
            val resultdelete = file.delete()
            if (!resultdelete) {
                FirebaseCrashlytics.getInstance().setCustomKey("image file path", file.absolutePath)
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Nao deletou o arquivo em FailureManagerActivity copyAllEvidences"))
            }
        }

        return listDataImages
    }

    private fun checkAlternativeFlows(): Boolean{
        // Cards authorization is checked before neighbor authorization. Each needs the reason
        // flag, the matching delivery type and the view-model permission. A true result stops the
        // normal button action.
        if(refusedItem?.postalAuthorization == true && deliveryFlowViewModel.type == Delivery.Types.CARDS && deliveryFlowViewModel.postalAuthorization){
            showDialogCards()
            return true
        }
        if(refusedItem?.neighborAuthorization == true && deliveryFlowViewModel.type == Delivery.Types.SPP1 && deliveryFlowViewModel.neighborAuthorization){
            showDialogSpp1()
            return true
        }
        return false
    }

    private fun showDialogCards(){
        val title = getString(R.string.cards_permit_postal_code_tittle)
        val description = getString(R.string.cards_permit_postal_code_content)
        val dialog = DefaultOptionDialog.newInstance(
            tittle = title,
            iconId = R.drawable.ic_happy_face_green,
            content = description,
            idColorTittle = ResourcesCompat.getColor(resources, R.color.green_happy_icon, null),
            descriptionButtonTopId = "Entregar na caixa de correspondência",
            descriptionButtonBottomId = "Registrar Insucesso",
            cancelable = false
        )

        activity?.let { act ->
            dialog.show(object : DefaultOptionDialogAction {
                // The top button records the chosen reason and goes to the mailbox success screen
                // instead of the refusal flow.
                override fun onClickTopButton(view: View) {
                    deliveryFlowViewModel.refusedType = refusedItem
                    findNavController().safeNavigate(R.id.action_refusedFragment_to_delivery_flow_nav_success_in_mail_box)
                }

                // The bottom button takes the same path as the main button: confirmation when the
                // reason has no module, the camera otherwise.
                override fun onClickBottomButton(view: View) {
                    when(refusedItem?.action?.moduleType){
                        null -> jumpToConfirmation()
                        else -> openCam()
                    }
                }
            }, act.supportFragmentManager, "DefaultInfoDialog")
        }
    }

    private fun showDialogSpp1(){
        val title = getString(R.string.spp1_permit_neighbor_code_tittle)
        val description = getString(R.string.spp1_permit_neighbor_code_content)
        val dialog = DefaultOptionDialog.newInstance(
            tittle = title,
            iconId = R.drawable.ic_happy_face_green,
            content = description,
            idColorTittle = ResourcesCompat.getColor(resources, R.color.green_happy_icon, null),
            descriptionButtonTopId = "Entregar para os vizinhos",
            descriptionButtonBottomId = "Registrar Insucesso",
            cancelable = false
        )

        activity?.let { act ->
            dialog.show(object : DefaultOptionDialogAction {
                // Same as the cards dialog, but the success goes to the neighbor delivery screen.
                override fun onClickTopButton(view: View) {
                    deliveryFlowViewModel.refusedType = refusedItem
                    findNavController().safeNavigate(R.id.delivery_flow_nav_success_spp1)
                }

                override fun onClickBottomButton(view: View) {
                    when(refusedItem?.action?.moduleType){
                        null -> jumpToConfirmation()
                        else -> openCam()
                    }
                }
            }, act.supportFragmentManager, "DefaultInfoDialog")
        }
    }
}
