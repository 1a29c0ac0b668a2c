package br.com.draririo.motorista.deliveryFlow.hub

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.utils.CpfCnpjValidator
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.Mask
import br.com.draririo.motorista.deliveryFlow.util.verifyGPS
import br.com.draririo.motorista.firebase.firebaseFillDestDocMask
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ReceiverInfoDialogSelectClientNameBinding
import br.com.draririo.motorista.home.databinding.ReceiverInfoFragmentBinding
import br.com.draririo.motorista.home.delivery.recyclerView.AwbStyle
import br.com.draririo.motorista.preferences.UserPreferences
import br.com.draririo.motorista.preferences.UserPreferencesViewModel
import br.com.draririo.motorista.storage_from_firebase.DeliveryReceiverTypeRepository
import br.com.draririo.motorista.storage_from_firebase.DeliveryUtilsTypeRepository
import br.com.draririo.motorista.storage_from_firebase.DocumentTypesRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeliveryReceiverType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryConferenceType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryNeighborType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Document
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DocumentType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Person
import br.com.draririo.motorista.utils.hideNull
import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FieldValue

open class ReceiverInfoFragment(
    val warning: Int?,
    val next: Int?,
    val init: DeliveryFlowAction,
    val action: DeliveryFlowAction
) : Fragment() {
    /**
     * This is cleared in onDestroyView. Every access uses a safe call, so callbacks that arrive
     * after the view is gone do nothing.
     */
    private var _binding: ReceiverInfoFragmentBinding? = null
    val binding get() = _binding
    internal val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()
    protected val userPreferencesViewModel: UserPreferencesViewModel by viewModels()
    private var watcher: TextWatcher? = null
    /**
     * These maps keep insertion order, and each spinner adapter is built from values() in that
     * order. So a spinner position equals the index in values(), and code converts between the two
     * with indexOf and elementAt. A key missing from the map gives indexOf(null) = -1.
     */
    private val receiversTypesResult = linkedMapOf<String, DeliveryReceiverType>()
    private val receiversDocumentsResult = linkedMapOf<String, DocumentType>()
    private val neightborTypesResult = linkedMapOf<String, DeliveryNeighborType>()
    private val conferenceTypesResult = linkedMapOf<String, DeliveryConferenceType>()
    private var receiverObj: Receiver? = null
    private var client: Person? = null
    private var multipleClient = arrayListOf<Person?>()
    private val remote by lazy { FirebaseRemoteConfigSingleton.remote }
    private var maskedDoc: String = ""
    private var numberKeyboard = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The screen is locked to portrait before the layout is inflated.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        _binding = ReceiverInfoFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as DeliveryFlowActivity?)?.verifyGPS()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // load user preferences
        if (userPreferencesViewModel.preferences == null) {
            // This load is asynchronous and keeps only the first document. Until it completes,
            // preferences stays null, and the document auto-fill below is skipped.
            userPreferencesViewModel.getPreferences().addOnSuccessListener {
                if (it.documents.isNotEmpty()) {
                    userPreferencesViewModel.preferences = it.documents.getOrNull(0)?.toObject(UserPreferences::class.java)
                }
            }
        }

        // navigate to the warning screen while the electric fence notice is pending
        if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)
            && deliveryFlowViewModel.electricFenceIgnoreChecked.not()
            && deliveryFlowViewModel.electricFenceNotice.not()
        ) {
            // Navigation is posted so it runs after the view is attached. The early return skips
            // all setup, including the back handler.
            view.post {
                warning?.let { findNavController().navigate(it) }
            }
            return
        }

        // finish the flow on back press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }

        setDeliveryCardsByTypeFlow()

        // The init action runs before the spinners are filled; the action at the end runs after
        // all setup.
        init.sendAction(view, resources, this)

        observeLocationUpdates()

        // The spinners are filled before the listeners and restore below, which look up positions
        // in these maps.
        setSpinnerWithReceiverTypeFromFirebase()
        setSpinnerWithReceiverDocumentsFromFirebase()
        setSpinnerWithNeighborTypeFromFirebase()
        setSpinnerWithConferenceTypeFromFirebase()
        setBackButton()

        binding?.dfNameType?.requestFocus()

        setMultiplePersons()

        setSpinnerDocumentListener()

        receiverObj?.let { setPreviousReceiverContext(it) }

        setKeyboardType()

        action.sendAction(view, resources, this)
    }

    private fun setDeliveryCardsByTypeFlow() {
        if (deliveryFlowViewModel.type == Delivery.Types.COLETA_REVERSA)
            setDeliveryCard(AwbStyle.collectionStyle)
        if (deliveryFlowViewModel.type == Delivery.Types.CARDS)
            setDeliveryCard(AwbStyle.cardsStyle)
        if (deliveryFlowViewModel.type == Delivery.Types.GO_BACK)
            setDeliveryCard(AwbStyle.goBackStyle)
        if (deliveryFlowViewModel.type == Delivery.Types.RMA)
            setDeliveryCard(AwbStyle.rmaStyle)
        if (listOf(
                Delivery.Types.GERAL_NATURA,
                Delivery.Types.SPP1,
                Delivery.Types.SPP2,
                Delivery.Types.SPP3
            ).contains(deliveryFlowViewModel.type)
        )
            setDeliveryCard(AwbStyle.deliveryStyle)
    }

    private fun setMultiplePersons() {
        val deliveriesCheckedId = deliveryFlowViewModel.deliveriesCheckedId ?: return

        if (deliveriesCheckedId.size > 1) {
            multipleClient = arrayListOf()
            // Clients with the same name collapse into one. If exactly one name remains, that
            // client is used directly.
            multipleClient = getMultipleClientInformation().distinctBy { it?.name } as ArrayList<Person?>
            if (multipleClient.size == 1) client = multipleClient[0]
        } else {
            client = getClientInformation()
        }
    }

    private fun setKeyboardType() {
        if (remote.getBoolean(RemoteConfigKeys.switchRgkeyboard)) {
            setInputNumber(binding?.dfRecDocument)
            binding?.dfReceiverSwitchKeyboard?.setOnClickListener {
                if (numberKeyboard) {
                    // switch to the text keyboard
                    setInputTextWithNumberRow(binding?.dfRecDocument)
                    binding?.dfReceiverSwitchKeyboard?.text = getString(R.string.receiver_info_123)
                } else {
                    // switch to the numeric keyboard
                    setInputNumber(binding?.dfRecDocument!!)
                    binding?.dfReceiverSwitchKeyboard?.text = getString(R.string.receiver_info_abc)
                }
                numberKeyboard = !numberKeyboard
                // Moves the caret to the end after the input type changes.
                binding?.dfRecDocument?.setSelection(binding?.dfRecDocument?.text.toString().length)
            }

            binding?.dfReceiverSwitchKeyboard?.visibility = View.VISIBLE
        }
    }

    private fun setSpinnerDocumentListener() {
        val switchKeyboard: Boolean = remote.getBoolean(RemoteConfigKeys.switchRgkeyboard)
        binding?.dfSpinnerDocuments?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The previous mask watcher is removed first so that only one mask is ever
                    // attached to the field.
                    binding?.dfRecDocument?.removeTextChangedListener(watcher)
                    // When no masked document is shown, the old mask's characters are stripped
                    // before the new mask is applied.
                    if (maskedDoc.isEmpty()) {
                        binding?.dfRecDocument?.setText(Mask().unmask(binding?.dfRecDocument?.text.toString()))
                        cutMaskOut()
                    }
                    // The position is compared with the index of the "cpf" entry in the ordered
                    // map. If the cache has no "cpf" entry the index is -1, so this branch is
                    // never taken.
                    if (position == (receiversDocumentsResult.values.indexOf(
                            receiversDocumentsResult["cpf"]
                        ))
                    ) {
                        setInputNumber(binding?.dfRecDocument)
                        // mask the typed text only when no masked document is shown
                        if (maskedDoc.isEmpty())
                            // maskIt formats text already in the field; the watcher added below
                            // formats later typing. Example: "12345678901" becomes
                            // "123.456.789-01".
                            Mask().maskIt(binding?.dfRecDocument, "###.###.###-##")
                        watcher = Mask().mask(binding?.dfRecDocument, "###.###.###-##")
                        binding?.dfRecDocument?.addTextChangedListener(watcher)
                        if (switchKeyboard) binding?.dfReceiverSwitchKeyboard?.visibility =
                            View.GONE
                    } else if (position == (receiversDocumentsResult.values.indexOf(
                            receiversDocumentsResult["cnh"]
                        ))
                    ) {
                        setInputNumber(binding?.dfRecDocument)
                        // CNH uses 11 digits with no separators.
                        watcher = Mask().mask(binding?.dfRecDocument, "###########")
                        binding?.dfRecDocument?.addTextChangedListener(watcher)
                        if (switchKeyboard) binding?.dfReceiverSwitchKeyboard?.visibility =
                            View.GONE
                    } else {
                        setInputTextWithNumberRow(binding?.dfRecDocument)
                        watcher = Mask().mask(
                            binding?.dfRecDocument,
                            "#################################",
                            true
                        )
                        binding?.dfRecDocument?.addTextChangedListener(watcher)
                        if (switchKeyboard) binding?.dfReceiverSwitchKeyboard?.visibility =
                            View.VISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun setDeliveryCard(
        style: AwbStyle.AwbStyleAttributes = AwbStyle.collectedStyle
    ) {
        binding?.incAwbItem?.deliveryTypeIcon?.setImageResource(style.leftIconResourceId)
        binding?.incAwbItem?.cardViewItem?.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                style.backgroundResourceId
            )
        )
        binding?.incAwbItem?.specialMessage?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                style.specialMessageBackgroundId
            )
        )
        // The ticket drawable is resolved against the style's theme so its colours follow the
        // delivery style.
        val wrapper = ContextThemeWrapper(context, style.awbThemeId)
        ResourcesCompat.getDrawable(resources, R.drawable.ic_ticket_i, wrapper.theme).also {
            binding?.incAwbItem?.ticketButton?.setCompoundDrawablesWithIntrinsicBounds(
                it,
                null,
                null,
                null
            )
        }
        // Without a right icon the maps button becomes INVISIBLE rather than GONE, so the card
        // layout keeps its space.
        style.rightIconResourceId?.let { binding?.incAwbItem?.mapsButton?.setImageResource(it) }
            ?: binding?.incAwbItem?.mapsButton?.let {
                it.visibility = View.INVISIBLE
            }
        binding?.incAwbItem?.expandButton?.setImageDrawable(null)
        // Every checked delivery writes into the same card, so the card ends up showing the last
        // one iterated.
        for (awb in deliveryFlowViewModel.deliveriesCheckedHashMap.values) {
            binding?.incAwbItem?.receiverName?.text = awb.client?.toString()
            binding?.incAwbItem?.receiverAddress?.text = awb.address.toString()
            binding?.incAwbItem?.receiverCep?.text =
                context?.getString(R.string.delivery_item_postal_code, awb.address?.postalCode)
            binding?.incAwbItem?.receiverAwb?.text =
                context?.getString(R.string.delivery_item_awb_number, awb.barcode)
            binding?.incAwbItem?.receiverVolume?.text =
                context?.getString(R.string.delivery_item_delivery_volumes, awb.volumeInfo?.volume)
            binding?.incAwbItem?.receiverSender?.text = awb.companyName
            binding?.incAwbItem?.receiverDeliveryCount?.text = context?.getString(
                R.string.delivery_item_delivery_count, (awb.address?.deliveryCount ?: 0).toString()
            )
            binding?.incAwbItem?.orderNumber?.text = awb.order.toString()
            if (awb.product != null)
                binding?.incAwbItem?.receiverProduct?.text = awb.product
            else
                binding?.incAwbItem?.receiverProduct?.visibility = View.GONE
            if (awb.volumeInfo?.weight != null)
                binding?.incAwbItem?.receiverWeight?.text =
                    context?.getString(R.string.delivery_item_delivery_weight, awb.volumeInfo?.weight)
            else
                binding?.incAwbItem?.receiverWeight?.visibility = View.GONE
            binding?.incAwbItem?.ticketButton?.visibility = View.GONE
            binding?.incAwbItem?.imgChatBalloon?.visibility = View.GONE
            binding?.incAwbItem?.alertDidntRead?.visibility = View.GONE
            binding?.incAwbItem?.receiverName?.maxLines = Integer.MAX_VALUE
            binding?.incAwbItem?.receiverAddress?.maxLines = Integer.MAX_VALUE
            binding?.incAwbItem?.expandableArea?.visibility = View.VISIBLE
            binding?.incAwbItem?.expandableAreaWithTicket?.visibility = View.VISIBLE
            binding?.incAwbItem?.ticketButton?.visibility = View.GONE
            binding?.incAwbItem?.imgChatBalloon?.visibility = View.GONE
            binding?.incAwbItem?.alertDidntRead?.visibility = View.GONE
            binding?.incAwbItem?.specialMessage?.apply {
                visibility = View.VISIBLE
                // Blocked status is checked before any delivery type, so a blocked delivery always
                // shows the blocked message.
                text = if (awb.status == Delivery.Status.BLOQUEADA || awb.status == Delivery.Status.BLOQUEADA_BAIXADA) {
                    context.getString(R.string.blocked_special_message)
                } else if (listOf(
                        Delivery.Types.BAIXA_SIMPLIFICADA,
                        Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA
                    ).contains(awb.type) && listOf(
                        Delivery.Types.BAIXA_SIMPLIFICADA,
                        Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA
                    ).contains(awb.type)
                ) {
                    context.getString(R.string.delivery_type_simplified)
                } else if (awb.type == Delivery.Types.CARDS) {
                    context.getString(R.string.cards_special_message)
                } else if (awb.type == Delivery.Types.COLETA_LOCKER) {
                    context.getString(R.string.lock_special_message, "coleta")

                } else if (awb.type == Delivery.Types.ENTREGA_LOCKER) {
                    context.getString(R.string.lock_special_message, "entrega")
                } else if (awb.type == Delivery.Types.COLETA_REVERSA) {
                    context.getString(R.string.reverse_special_message)
                } else if (awb.type == Delivery.Types.ENTREGA_BALCAO || awb.type == Delivery.Types.ENTREGA_BALCAO_REDEPROPRIA) {
                    context.getString(R.string.delivery_counter_special_messaage, "entrega")
                } else if (awb.type == Delivery.Types.B2B) {
                    context.getString(R.string.b2b_special_message)
                } else if (awb.type == Delivery.Types.GO_BACK) {
                    context.getString(R.string.goback_special_message)
                } else if (awb.type == Delivery.Types.RMA) {
                    context.getString(R.string.rma_special_message)
                } else if (awb.type == Delivery.Types.SPP3) {
                    context.getString(R.string.spp3_special_message)
                } else if (awb.type == Delivery.Types.SPP1) {
                    context.getString(R.string.spp1_special_message)
                } else if (listOf(Delivery.Types.GERAL_NATURA, Delivery.Types.SPP2).contains(awb.type)) {
                    context.getString(R.string.spp2_general_special_message)
                } else if (listOf(
                        null,
                        Delivery.Types.NORMAL
                    ).contains(awb.alertType?.name)
                ) {
                    visibility = View.INVISIBLE
                    text
                } else {
                    awb.alertType?.name
                }
            }
        }
    }

    private fun getMultipleClientInformation(): ArrayList<Person?> {
        val deliveriesChecked = mutableListOf<Delivery>()
        val allAwbsChecked = deliveryFlowViewModel.deliveriesCheckedHashMap.values

        var clients = arrayListOf<Person?>()

        for (awb in allAwbsChecked)
            deliveriesChecked.add(awb!!)

        for (awb in deliveriesChecked)
            clients.add(awb.client)

        return clients
    }

    private fun getClientInformation(): Person? {
        val deliveriesChecked = deliveryFlowViewModel.deliveriesCheckedHashMap.values
        var client: Person? = null

        if (deliveriesChecked.isNotEmpty()) {
            if (fromSameClient(deliveriesChecked.toList()))
                client = deliveriesChecked.first().client
        }

        return client
    }

    /**
     * The caller guarantees a non-empty list. This returns false when the first client or its name
     * is null.
     */
    private fun fromSameClient(deliveriesChecked: List<Delivery>): Boolean {
        val clientName = deliveriesChecked[0].client?.name

        val isSameClient = deliveriesChecked.all { it.client?.name === clientName }

        return clientName?.let { isSameClient } ?: false
    }

    /**
     * A null accuracy is passed as Float.MAX_VALUE, the worst possible value.
     */
    private fun observeLocationUpdates() {
        deliveryFlowViewModel.accuracy.observe(viewLifecycleOwner) {
            (activity as DeliveryFlowActivity?)?.changeSignalProgress(
                binding?.deliveryFlowGPSText,
                it ?: Float.MAX_VALUE
            )
        }
    }

    private fun setInputTextWithNumberRow(editText: EditText?) {
        // The visible-password variation keeps the keyboard to plain characters without word
        // suggestions.
        editText?.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        editText?.transformationMethod = NumericKeyBoardTransformationMethod()

    }

    private fun setInputNumber(editText: EditText?) {
        editText?.setRawInputType(InputType.TYPE_CLASS_PHONE)
        editText?.transformationMethod = NumericKeyBoardTransformationMethod()

    }

    private fun setPreviousReceiverContext(receiver: Receiver) {
        receiver.name?.let { setReceiverName(it) }
        receiver.document?.number?.let { setDocumentNumber(it) }
        receiver.document?.type?.id?.let {
            binding?.dfSpinnerDocuments?.setSelection(
                receiversDocumentsResult.values.indexOf(
                    receiversDocumentsResult[it]
                ), true
            )
        }
        receiver.receiverType?.id?.let {
            binding?.dfNameType?.setSelection(
                receiversTypesResult.values.indexOf(
                    receiversTypesResult[it]
                ), true
            )
        }
        deliveryFlowViewModel.conferenceType?.apply {
            binding?.dfSpinnerConference?.setSelection(
                conferenceTypesResult.values.indexOf(
                    conferenceTypesResult[id]
                ), true
            )
            if (quantity == true)
                binding?.dfConferenceQuantity?.visibility = View.VISIBLE
            else
                binding?.dfConferenceQuantity?.visibility = View.INVISIBLE
        }
        deliveryFlowViewModel.neighborType?.apply {
            binding?.dfNeighborType?.setSelection(
                neightborTypesResult.values.indexOf(
                    neightborTypesResult[id]
                ), true
            )
        }
        deliveryFlowViewModel.conferenceQuantity?.let {
            setConferenceQuantity(it)
        }
    }

    fun getTextFromRemoteConfig(key: String): String {
        return FirebaseRemoteConfigSingleton.remote.getString(key)
    }

    fun verifyCPF(): Boolean {
        // Only the CPF document type is validated; every other type passes. On failure the error
        // is shown on the field.
        if (isCPFSpinner() && !CpfCnpjValidator.isCpfValido(getDocumentNumber()))
            return errorCPF().let { false }
        return true
    }

    private fun errorCPF() {
        binding?.dfRecDocument?.error = "CPF inválido"
    }

    private fun isCPFSpinner(): Boolean {
        val spinner = binding?.dfSpinnerDocuments ?: return false
        return (receiversDocumentsResult.values.indexOf(
            receiversDocumentsResult["cpf"]
        ) == spinner.selectedItemPosition)
    }

    private fun setSpinnerWithReceiverTypeFromFirebase() {
        DeliveryReceiverTypeRepository.deliveryReceiverTypesCache.forEach {
            // Entries without an id are skipped. For a repeated id, put replaces the value but
            // keeps the first position, so spinner order follows the first appearance.
            it.id?.let { id -> receiversTypesResult.put(id, it) }
        }
        binding?.dfReceiverProgress?.visibility = View.GONE

        setSpinnerValues()
    }

    private fun setSpinnerWithNeighborTypeFromFirebase() {
        DeliveryUtilsTypeRepository.deliveryNeighborTypeCache.forEach {
            it.id?.let { id -> neightborTypesResult.put(id, it) }
        }
        binding?.dfReceiverProgress?.visibility = View.GONE

        setSpinnerNeighborValues()
    }

    private fun setSpinnerWithConferenceTypeFromFirebase() {
        DeliveryUtilsTypeRepository.deliveryConferenceTypeCache.forEach {
            it.id?.let { id -> conferenceTypesResult.put(id, it) }
        }
        binding?.dfReceiverProgress?.visibility = View.GONE

        setSpinnerConferenceValues()
    }

    private fun setSpinnerConferenceValues() {
        val spinnerAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.df_spinner_item_receiver,
                conferenceTypesResult.values.map { type -> type.name }
            )
        }
        binding?.dfSpinnerConference?.adapter = spinnerAdapter
        binding?.dfSpinnerConference?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selected position indexes the ordered map directly. A type that does not
                    // need a quantity also clears any stored quantity.
                    deliveryFlowViewModel.conferenceType =
                        conferenceTypesResult.values.elementAt(
                            binding?.dfSpinnerConference?.selectedItemPosition!!
                        )
                    if (deliveryFlowViewModel.conferenceType?.quantity == true) {
                        binding?.dfConferenceQuantity?.visibility = View.VISIBLE
                    } else {
                        deliveryFlowViewModel.conferenceQuantity = null
                        binding?.dfConferenceQuantity?.text = null
                        binding?.dfConferenceQuantity?.visibility = View.INVISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun setSpinnerNeighborValues() {
        val spinnerAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.df_spinner_item_receiver,
                neightborTypesResult.values.map { type -> type.name }
            )
        }
        binding?.dfNeighborType?.adapter = spinnerAdapter
    }

    /**
     * If the cache has no "proprio" entry, the index passed here is -1.
     */
    fun setSpinnerProprio() {
        binding?.dfNameType?.setSelection(
            receiversTypesResult.values.indexOf(
                receiversTypesResult["proprio"]
            ), true
        )
    }

    private fun setSpinnerValues() {
        val spinnerAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.df_spinner_item_receiver,
                receiversTypesResult.values.map { type -> type.name }
            )
        }
        binding?.dfNameType?.adapter = spinnerAdapter

        binding?.dfNameType?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // The selected item is the type's display name, compared with the remote
                // "proprio_value" string.
                val proprio = binding?.dfNameType?.selectedItem ?: null

                if (proprio != remote.getString("proprio_value") || !remote.getBoolean("proprio_autocomplete")) {
                    if (maskedDoc.isNotEmpty()) {
                        maskedDoc = ""
                        binding?.dfRecDocument?.setText("")
                    }
                    binding?.dfCompleteName?.requestFocus()
                    binding?.dfRecDocument?.isEnabled = true
                    binding?.dfSpinnerDocuments?.isEnabled = true
                    (activity as BaseActivity?)?.hideSoftKeyboard()
                    (activity as BaseActivity?)?.showSoftKeyboard()
                } else {
                    // Auto-fill runs only when exactly one client name applies; several distinct
                    // names open the selection dialog instead.
                    if (!client?.name.isNullOrEmpty() && (multipleClient.isEmpty() || multipleClient.size == 1)) {
                        binding?.dfCompleteName?.setText(
                            getString(
                                R.string.df_receiver_info_client,
                                client?.name.toString().hideNull()
                            )
                        )
                        // A null showDocNumber, for example before preferences have loaded, leaves
                        // the document unfilled.
                        if (userPreferencesViewModel.preferences?.showDocNumber != null)
                            if (userPreferencesViewModel.preferences?.showDocNumber!!) {
                                fillDestDoc()
                            }
                    } else if (multipleClient.isNotEmpty()) {
                        val dialogView =
                            LayoutInflater.from(context).inflate(
                                R.layout.receiver_info_dialog_select_client_name,
                                null
                            )
                        val dialogBuilder =
                            AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)
                        val finalAlertDialog = dialogBuilder.create()
                        finalAlertDialog.setCancelable(true)
                        finalAlertDialog.setView(dialogView)
                        finalAlertDialog.show()
                        dialogBuilder.setView(dialogView)
                        val chooseClientBinding =
                            ReceiverInfoDialogSelectClientNameBinding.bind(dialogView)

                        chooseClientBinding.closeChooseClient.setOnClickListener {
                            finalAlertDialog.dismiss()
                            // Closing without a choice resets the type spinner to position 0.
                            binding?.dfNameType?.setSelection(0)
                        }

                        setClientSpinner(dialogView)
                        chooseClientBinding.confirmClientName.setOnClickListener {
                            if (client?.name != null) {
                                binding?.dfCompleteName?.setText(
                                    getString(
                                        R.string.df_receiver_info_client,
                                        client?.name
                                    )
                                )
                                if (userPreferencesViewModel.preferences?.showDocNumber != null)
                                    if (userPreferencesViewModel.preferences?.showDocNumber!!) {
                                        fillDestDoc()
                                    }
                            } else {
                                // Confirming without a chosen client resets the type spinner.
                                binding?.dfNameType?.setSelection(0)
                            }
                            finalAlertDialog.dismiss()
                        }
                    }
                    (activity as BaseActivity?)?.hideSoftKeyboard()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    open fun fillDestDoc() {

        // An empty maskedDoc means no masked text has been built for the current client. A
        // non-empty one is reused without fetching the mask again. Choosing a client in the dialog
        // clears it, so the text is rebuilt.
        if (maskedDoc.isEmpty()) {
            firebaseFillDestDocMask().addOnSuccessListener {
                binding?.dfRecDocument?.setText("")
                binding?.dfRecDocument?.isEnabled = false
                binding?.dfSpinnerDocuments?.setSelection(
                    receiversDocumentsResult.values.indexOf(
                        receiversDocumentsResult[client?.document?.type?.type]
                    ), true
                )
                binding?.dfSpinnerDocuments?.isEnabled = false

                val doc: String = when (client?.document?.type?.type) {
                    "cpf" -> {
                        it.get("cpf").toString()
                    }
                    "cnpj" -> {
                        it.get("cnpj").toString()
                    }
                    else -> {
                        // For any document type other than cpf or cnpj, this returns with the
                        // field already cleared and the field and spinner disabled.
                        return@addOnSuccessListener
                    }
                }

                // digits and 'N' take the client's document character, '*' hides one, other characters are copied
                var skipDoc = 0
                // The masked text is built only for a non-empty mask and a client number longer
                // than 10 characters. Otherwise maskedDoc stays empty and the field keeps the
                // empty text set above.
                if (doc.isNotEmpty() && (client?.document?.number?.length ?: 0) > 10) {

                    for ((index, r) in doc.withIndex()) {
                        if (r.isDigit() || r.equals('N', ignoreCase = true)) {
                            maskedDoc = "$maskedDoc${client?.document?.number?.get(index - skipDoc)}"
                        } else if (r == '*') {
                            maskedDoc = "$maskedDoc*"
                        } else {
                            maskedDoc = "$maskedDoc$r"
                            skipDoc++
                        }
                    }

                }

                if (multipleClient.isNotEmpty()) {
                    // The mask watcher is detached while the masked text is written, so the input
                    // mask does not reformat the asterisks and separators.
                    binding?.dfRecDocument?.removeTextChangedListener(watcher)
                    binding?.dfRecDocument?.setText(maskedDoc)
                    binding?.dfRecDocument?.addTextChangedListener(watcher)
                } else {
                    binding?.dfRecDocument?.setText(maskedDoc)
                }
            }
        } else {
            binding?.dfRecDocument?.removeTextChangedListener(watcher)
            binding?.dfRecDocument?.setText(maskedDoc)
            binding?.dfRecDocument?.addTextChangedListener(watcher)
            binding?.dfRecDocument?.isEnabled = false
            binding?.dfSpinnerDocuments?.isEnabled = false
        }
    }

    private fun setClientSpinner(view: View) {
        val clientNames = arrayListOf<String?>()

        // "Selecione" occupies position 0, so a client at spinner position p is multipleClient[p -
        // 1].
        clientNames.add("Selecione")

        multipleClient.mapTo(clientNames) {
            it?.name
        }

        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.df_spinner_item_receiver,
            clientNames
        )

        val binding = ReceiverInfoDialogSelectClientNameBinding.bind(view)

        binding.clientNameSpinner.adapter = spinnerAdapter

        binding.clientNameSpinner.setSelection(0)

        binding.clientNameSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 0) {
                        return
                    }
                    val selectedClient = multipleClient[position - 1]


                    client =
                        multipleClient.filter { it?.name == selectedClient?.name }[0]

                    // Clearing maskedDoc makes fillDestDoc rebuild the masked text for the newly
                    // chosen client.
                    maskedDoc = ""
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Position 0 is treated as the unselected placeholder; an empty error string marks the view.
     */
    fun spinnerNeighborIsValid(): Boolean {
        if (binding?.dfNeighborType?.selectedItemPosition == 0) {
            (binding?.dfNeighborType?.selectedView as TextView).error = ""
            return false
        }
        return true
    }

    /**
     * Only checked while the conference spinner is visible. Position 0 and the id "selecione"
     * count as no choice. A required quantity that is empty or not numeric fails.
     */
    fun spinnerConferenceIsValid(): Boolean {
        if (binding?.dfSpinnerConference?.visibility == View.VISIBLE) {
            if (binding?.dfSpinnerConference?.selectedItemPosition == 0) {
                return false
            } else if (deliveryFlowViewModel.conferenceType != null && deliveryFlowViewModel.conferenceType?.id != "selecione") {
                if (deliveryFlowViewModel.conferenceType?.quantity == true) {
                    if (deliveryFlowViewModel.conferenceType?.quantity == true && getConferenceQuantity() == null) {
                        binding?.dfConferenceQuantity?.error = ""
                        return false
                    }
                }
            } else {
                (binding?.dfSpinnerConference?.selectedView as TextView).error = ""
                return false
            }
        }
        return true
    }

    /**
     * Unlike the other checks, true here means invalid: the placeholder at position 0 is still
     * selected.
     */
    fun spinnerIsDefault(): Boolean {
        if (binding?.dfNameType?.selectedItemPosition == 0) {
            errorSelectionSpinner()
            return true
        }
        return false
    }

    private fun cutMaskOut() {
        // Only '.' and '-' are removed. Example: "123.456.789-01" becomes "12345678901".
        binding?.dfRecDocument?.setText(binding?.dfRecDocument?.text.toString().replace(".", "").replace("-", ""))
    }

    private fun errorSelectionSpinner() {
        (binding?.dfNameType?.selectedView as TextView).error = ""
    }

    private fun setSpinnerWithReceiverDocumentsFromFirebase() {
        DocumentTypesRepository.documentTypesCache.forEach {
            it.id?.let { id -> receiversDocumentsResult.put(id, it) }
        }
        binding?.dfReceiverProgress?.visibility = View.GONE

        setSpinnerDocuments()
    }

    private fun setSpinnerDocuments() {
        val spinnerAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.df_spinner_item_receiver,
                receiversDocumentsResult.values.map { type -> type.type }
            )
        }
        binding?.dfSpinnerDocuments?.adapter = spinnerAdapter
        // The "rg" entry is selected first; the next call then selects the document type stored on
        // receiverObj.
        binding?.dfSpinnerDocuments?.setSelection(
            receiversDocumentsResult.values.indexOf(
                receiversDocumentsResult["rg"]
            ), true
        )
        binding?.dfSpinnerDocuments?.setSelection(receiversDocumentsResult.values.indexOf(receiverObj?.document?.type))
    }

    /**
     * While masked text is shown, the client's full number is returned instead of the field's
     * asterisks. So validation and the receiver use the real number.
     */
    private fun getDocumentNumber(): String {
        return if (maskedDoc.isEmpty()) {
            binding?.dfRecDocument?.text.toString()
        } else client?.document?.number.toString()

    }

    private fun setConferenceQuantity(value: Int) {
        binding?.dfConferenceQuantity?.setText("$value")
    }

    private fun getConferenceQuantity(): Int? {
        // An empty or non-numeric entry gives null. Example: "12a" gives null.
        return binding?.dfConferenceQuantity?.text.toString().toIntOrNull()
    }

    private fun setDocumentNumber(value: String) {
        binding?.dfRecDocument?.setText(value)
    }

    private fun getReceiverName(): String {
        return binding?.dfCompleteName?.text.toString()
    }

    private fun setReceiverName(value: String) {
        binding?.dfCompleteName?.setText(value)
    }

    /**
     * Returns true for non-empty text. Otherwise the error is shown, and let turns the Unit result
     * into false.
     */
    fun etIsEmptyNull(editText: EditText?): Boolean =
        if (editText?.text?.isNotEmpty() == true) true
        else editText?.setError(getString(R.string.offcamp)).let { false }


    /**
     * Every spinner position is mapped back to a value by its index in the ordered map. As side
     * effects, this stores the neighbour type for SPP1, and the conference type and quantity for
     * SPP3, in the shared view model.
     */
    fun createReceiver(): Receiver {
        val docSpinner = receiversDocumentsResult.values.elementAt(
            binding?.dfSpinnerDocuments?.selectedItemPosition!!
        )
        val typeSpinner = receiversTypesResult.values.elementAt(
            binding?.dfNameType?.selectedItemPosition!!
        )
        val receiverName = getReceiverName()
        val documentNumber = getDocumentNumber()
        val document = Document(docSpinner, documentNumber)
        val retReceiver = Receiver(receiverName, document, typeSpinner)

        if (this.deliveryFlowViewModel.type == Delivery.Types.SPP1) {
            deliveryFlowViewModel.neighborType = neightborTypesResult.values.elementAt(
                binding?.dfNeighborType?.selectedItemPosition!!
            )
        }
        if (deliveryFlowViewModel.type == Delivery.Types.SPP3) {
            deliveryFlowViewModel.conferenceType = conferenceTypesResult.values.elementAt(
                binding?.dfSpinnerConference?.selectedItemPosition!!
            )
            deliveryFlowViewModel.conferenceQuantity = getConferenceQuantity()
        }

        // The masked document is passed on only when the typed name equals the client's name and
        // the document is not a CNH; otherwise an empty value is set.
        if (retReceiver.name == client?.name && !docSpinner.type.equals(
                "cnh",
                ignoreCase = true
            )
        ) {
            this.deliveryFlowViewModel.setMaskedField(maskedDoc)
        } else {
            this.deliveryFlowViewModel.setMaskedField("")
        }

        // Failures while writing the alternative records are only recorded in Crashlytics; the
        // receiver is still returned.
        if (DriverRepository.driverCache.insertAlternativePods == true) {
            try {
                val deviceCheck = context?.let { DeviceCheck(it) }

                val deliveriesChecked = deliveryFlowViewModel.deliveriesCheckedHashMap.values
                val accuracy = deliveryFlowViewModel.accuracy.value

                // One map is built and written for every checked delivery. The server-assigned
                // timestamp is stored next to the device's own clock time.
                val receiverInfo = deliveryFlowViewModel.run {
                    mapOf(
                        "receiver" to retReceiver,

                        "location" to location.value,
                        "accuracy" to accuracy?.toDouble(),

                        "serverTimestamp" to FieldValue.serverTimestamp(),
                        "timestamp" to Timestamp.now(),

                        // device fingerprint
                        "appVersion" to deviceCheck?.appVersion,
                        "deviceFingerprint" to deviceCheck?.fingerprint,

                        "conference" to conferenceType?.id,
                        "conferenceQuantity" to conferenceQuantity,
                        "neighbor" to neighborType?.id,
                    )
                }

                deliveriesChecked.forEach {
                    // Deliveries without an id are skipped.
                    it.id?.let { awbId ->
                        FirebaseUtils.getWithBase().insertAlternativePods(
                            receiverInfo,
                            awbId
                        )
                    }
                }

            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }

        return retReceiver
    }

    /**
     * Behaves the same as the system back press: the flow is cancelled and closed.
     */
    private fun setBackButton() {
        binding?.deliveryFlowTitleIconBack?.setOnClickListener {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }
    }

    /**
     * Returning the source unchanged keeps the typed characters visible, instead of the dots a
     * password transformation would show.
     */
    private inner class NumericKeyBoardTransformationMethod :
        PasswordTransformationMethod() {
        override fun getTransformation(
            source: CharSequence,
            view: View
        ): CharSequence {
            return source
        }
    }

}
