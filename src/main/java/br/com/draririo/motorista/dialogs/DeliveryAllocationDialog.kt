package br.com.draririo.motorista.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DialogAllocationDeliveryBinding
import br.com.draririo.motorista.home.navigation.utils.getDeliveryLocation
import br.com.draririo.motorista.organizeGoods.OrganizeGoodsActivity
import br.com.draririo.motorista.organizeGoods.data.enum_.AllocationPosition
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress
import br.com.draririo.motorista.utils.ChangeButtonPositionLayout
import br.com.draririo.motorista.utils.Utils

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * These keys link newInstance to onCreate. Renaming one on only one side silently leaves that
 * field null.
 */
private const val RECEIVER_NAME = "receiverName"
private const val SENDER = "sender"
private const val PRODUCT = "product"
private const val ADDRESS = "address"
private const val ADDRESS_JSON = "addressJson"
private const val WEIGHT = "weight"
private const val CEP = "cep"
private const val AWB = "awb"
private const val VOLUME = "volume"
private const val DELIVERY_COUNT = "deliveryCount"
private const val ALLOCATION = "allocation"
private const val AWB_ID = "awb_id"

class DeliveryAllocationDialog : BottomSheetDialogFragment() {
    private var _binding: DialogAllocationDeliveryBinding? = null

    private var receiverName: String? = null
    private var sender: String? = null
    private var product: String? = null
    private var address: String? = null
    private var addressJson: String? = null
    private var weight: String? = null
    private var cep: String? = null
    private var awb: String? = null
    private var volume: String? = null
    private var deliveryCount: String? = null
    private var allocation: String? = null
    private var awbID: String? = null

    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogAllocationDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive
        // while the fragment itself may outlive it.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field stays null, and onViewCreated hides all the text rows.
        arguments?.let {
            receiverName = it.getString(RECEIVER_NAME)
            sender = it.getString(SENDER)
            product = it.getString(PRODUCT)
            address = it.getString(ADDRESS)
            addressJson = it.getString(ADDRESS_JSON)
            weight = it.getString(WEIGHT)
            cep = it.getString(CEP)
            awb = it.getString(AWB)
            volume = it.getString(VOLUME)
            deliveryCount = it.getString(DELIVERY_COUNT)
            allocation = it.getString(ALLOCATION)
            awbID = it.getString(AWB_ID)
        }
    }

    override fun onStart() {
        super.onStart()

        // The dialog's content view sits inside the bottom sheet container. Expanding that
        // container opens the sheet fully instead of at its peek height. requireView throws if
        // onCreateView returned no view.
        val parent = requireView().parent as View
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCloseDialogAllocation.setOnClickListener { this.dismiss() }
        binding.fragileButton.visibility = View.GONE
        binding.textInfoTicket.visibility = View.GONE
        binding.mapButton.setOnClickListener {
            // Gson turns the "null" JSON that newInstance writes for a missing address back into
            // null. In that case the map intent is not started.
            val address = Utils.gsonParser?.fromJson(addressJson, DeliveryAddress::class.java)

            CoroutineScope(Dispatchers.IO).launch {
                (activity as BaseActivity?)?.trackEvent(
                    "button_open_map_journal_frag",
                    "origin_list"
                )

                // The data URI is set only when the host is a MainActivity and the address parsed;
                // otherwise ACTION_VIEW is not sent.
                val intent = Intent(Intent.ACTION_VIEW)
                (activity as MainActivity?)?.let {
                    it.trackEvent("ButtonClick", "AwbItemMapButton", "1")
                    intent.data = address?.let { deliveryAddress ->
                        it.getDeliveryLocation(deliveryAddress)
                    }
                }
                if (intent.data != null) {
                    startActivity(intent)
                }
            }
        }
        binding.btnScanMore.setOnClickListener {
            startActivity(
                Intent(context, OrganizeGoodsActivity::class.java)
            )
        }

        // newInstance builds most fields with string templates, so a missing value reaches here as
        // literal "null" text (for example a null weight becomes "Peso: null"). Any text
        // containing "null" therefore hides the row, the same as a null or blank value.
        if (receiverName != null && !receiverName!!.contains("null") && !receiverName.isNullOrBlank()) {
            binding.receiverNameDialog.text = receiverName
        } else {
            binding.receiverNameDialog.visibility = View.GONE
        }

        if (sender != null && !sender!!.contains("null") && !sender.isNullOrBlank()) {
            binding.receiverSenderDialog.text = sender
        } else {
            binding.receiverSenderDialog.visibility = View.GONE
        }

        if (product != null && !product!!.contains("null") && !product.isNullOrBlank()) {
            binding.receiverProductDialog.text = product
        } else {
            binding.receiverProductDialog.visibility = View.GONE
        }

        if (address != null && !address!!.contains("null") && !address.isNullOrBlank()) {
            binding.receiverAddressDialog.text = address
        } else {
            binding.receiverAddressDialog.visibility = View.GONE
        }

        if (weight != null && !weight!!.contains("null") && !weight.isNullOrBlank()) {
            binding.receiverWeightDialog.text = weight
        } else {
            binding.receiverWeightDialog.visibility = View.GONE
        }

        if (cep != null && !cep!!.contains("null") && !cep.isNullOrBlank()) {
            binding.receiverCepDialog.text = cep
        } else {
            binding.receiverCepDialog.visibility = View.GONE
        }

        if (awb != null && !awb!!.contains("null") && !awb.isNullOrBlank()) {
            binding.receiverAwbDialog.text = awb
        } else {
            binding.receiverAwbDialog.visibility = View.GONE
        }

        if (volume != null && !volume!!.contains("null") && !volume.isNullOrBlank()) {
            binding.receiverVolumeDialog.text = volume
        } else {
            binding.receiverVolumeDialog.visibility = View.GONE
        }

        if (deliveryCount != null && !deliveryCount!!.contains("null") && !deliveryCount.isNullOrBlank()) {
            binding.receiverDeliveryCountDialog.text = deliveryCount
        } else {
            binding.receiverDeliveryCountDialog.visibility = View.GONE
        }

        // Stored allocations are lowercased with Locale.ROOT so the match does not depend on the
        // device language. A value matching none of the three positions leaves all selectors in
        // their layout state.
        if (allocation != null && !allocation.isNullOrBlank()) {
            when (allocation?.lowercase(Locale.ROOT)) {
                AllocationPosition.FRONT.position -> {
                    context?.let {
                        selectFront(it)
                    }
                }
                AllocationPosition.MID.position -> {
                    context?.let {
                        selectMid(it)
                    }
                }
                AllocationPosition.BACK.position -> {
                    context?.let {
                        selectBack(it)
                    }
                }
            }
        }

        binding.positionSelectorDialogAllocation.selectorFront.setOnClickListener {
            context?.let {
                selectorPositionAction(AllocationPosition.FRONT)
            }
        }

        binding.positionSelectorDialogAllocation.selectorMid.setOnClickListener {
            context?.let {
                selectorPositionAction(AllocationPosition.MID)
            }
        }

        binding.positionSelectorDialogAllocation.selectorBack.setOnClickListener {
            context?.let {
                selectorPositionAction(AllocationPosition.BACK)
            }
        }
    }

    /**
     * The selector is redrawn first, so the screen changes even when there is no awbID. The
     * position is saved only when an awbID was passed in.
     */
    private fun selectorPositionAction(allocationPosition: AllocationPosition) {
        // The field is copied to a local so the null check and the use inside run read the same
        // value.
        val awbID = this.awbID
        changeButtonLayout(allocationPosition)
        awbID?.run {
            FirebaseUtils.getWithBase().updateDeliveryPosition(this, allocationPosition.position)
        }
    }

    private fun changeButtonLayout(position: AllocationPosition) {
        when (position) {
            AllocationPosition.FRONT -> {
                context?.let {
                    selectFront(it)
                }
            }
            AllocationPosition.MID -> {
                context?.let {
                    selectMid(it)
                }
            }
            AllocationPosition.BACK -> {
                context?.let {
                    selectBack(it)
                }
            }
            else -> {}
        }
    }

    /**
     * This selects front and disables mid and back, so exactly one position looks selected.
     * selectMid and selectBack follow the same pattern for their own button.
     */
    private fun selectFront(context: Context) {
        // Update front button
        with(ChangeButtonPositionLayout()) {
            val relativeLayout =
                binding.positionSelectorDialogAllocation.selectorFront.findViewById<RelativeLayout>(
                    R.id.selector_front_relative
                )
            val selectorText =
                relativeLayout.findViewById<TextView>(R.id.selector_front_text)

            this.selectButton(
                context,
                selectorText
            )
        }

        // Update mid button
        with(ChangeButtonPositionLayout()) {
            val relativeLayout =
                binding.positionSelectorDialogAllocation.selectorMid.findViewById<RelativeLayout>(
                    R.id.selector_mid_relative
                )
            val selectorText = relativeLayout.findViewById<TextView>(R.id.selector_mid_text)

            this.disableButton(
                context,
                selectorText
            )
        }

        // Update back button
        with(ChangeButtonPositionLayout()) {
            val relativeLayout =
                binding.positionSelectorDialogAllocation.selectorBack.findViewById<RelativeLayout>(
                    R.id.selector_back_relative
                )
            val selectorText = relativeLayout.findViewById<TextView>(R.id.selector_back_text)

            this.disableButton(
                context,
                selectorText
            )
        }
    }

    private fun selectMid(context: Context) {
        // Update front button
        with(ChangeButtonPositionLayout()) {
            val relativeLayout =
                binding.positionSelectorDialogAllocation.selectorFront.findViewById<RelativeLayout>(
                    R.id.selector_front_relative
                )
            val selectorText =
                relativeLayout.findViewById<TextView>(R.id.selector_front_text)

            this.disableButton(
                context,
                selectorText
            )
        }

        // Update mid button
        with(ChangeButtonPositionLayout()) {
            val relativeLayout =
                binding.positionSelectorDialogAllocation.selectorMid.findViewById<RelativeLayout>(
                    R.id.selector_mid_relative
                )
            val selectorText = relativeLayout.findViewById<TextView>(R.id.selector_mid_text)

            this.selectButton(
                context,
                selectorText
            )
        }

        // Update back button
        with(ChangeButtonPositionLayout()) {
            val relativeLayout =
                binding.positionSelectorDialogAllocation.selectorBack.findViewById<RelativeLayout>(
                    R.id.selector_back_relative
                )
            val selectorText = relativeLayout.findViewById<TextView>(R.id.selector_back_text)

            this.disableButton(
                context,
                selectorText
            )
        }
    }

    private fun selectBack(context: Context) {
        // Update front button
        with(ChangeButtonPositionLayout()) {
            val relativeLayout =
                binding.positionSelectorDialogAllocation.selectorFront.findViewById<RelativeLayout>(
                    R.id.selector_front_relative
                )
            val selectorText =
                relativeLayout.findViewById<TextView>(R.id.selector_front_text)

            this.disableButton(
                context,
                selectorText
            )
        }

        // Update mid button
        with(ChangeButtonPositionLayout()) {
            val relativeLayout =
                binding.positionSelectorDialogAllocation.selectorMid.findViewById<RelativeLayout>(
                    R.id.selector_mid_relative
                )
            val selectorText = relativeLayout.findViewById<TextView>(R.id.selector_mid_text)

            this.disableButton(
                context,
                selectorText
            )
        }

        // Update back button
        with(ChangeButtonPositionLayout()) {
            val relativeLayout =
                binding.positionSelectorDialogAllocation.selectorBack.findViewById<RelativeLayout>(
                    R.id.selector_back_relative
                )
            val selectorText = relativeLayout.findViewById<TextView>(R.id.selector_back_text)

            this.selectButton(
                context,
                selectorText
            )
        }
    }

    companion object {
        const val TAG = "DefaultInfoDialog"

        fun newInstance(awb: Delivery): DeliveryAllocationDialog {
            val dialog = DeliveryAllocationDialog()
            // This throws if Utils.gsonParser is null. A null awb.address is written as the JSON
            // text "null".
            val addressJson = Utils.gsonParser!!.toJson(awb.address)

            val args = Bundle().apply {
                putString(RECEIVER_NAME, awb.client?.name)
                putString(SENDER, "Cliente: ${awb.companyName}")
                putString(PRODUCT, awb.product)
                // If the address is null, Kotlin's toString on it yields "null", so the address
                // row is hidden.
                putString(ADDRESS, awb.address.toString())
                putString(ADDRESS_JSON, addressJson)
                putString(WEIGHT, "Peso: ${awb.volumeInfo?.weight}")
                // There is no space after the colon. A missing postal code gives "CEP:null", which
                // hides the row.
                putString(CEP, "CEP:${awb.address?.postalCode}")
                putString(AWB, "AWB: ${awb.barcode}")
                putString(VOLUME, "Volume: ${awb.volumeInfo?.volume}")
                // The count falls back to 0, so this row is shown even when the address is
                // missing. For example it reads "Qtd. de entregas já realizadas: 0".
                putString(DELIVERY_COUNT, "Qtd. de entregas já realizadas: ${awb.address?.deliveryCount ?: 0}")
                // This is passed raw without a prefix. onViewCreated compares it to the
                // AllocationPosition values after lowercasing.
                putString(ALLOCATION, awb.allocation)
                putString(AWB_ID, awb.id)
            }
            dialog.arguments = args

            return dialog
        }
    }
}
