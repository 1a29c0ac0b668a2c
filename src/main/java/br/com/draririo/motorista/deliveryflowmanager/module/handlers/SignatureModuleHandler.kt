package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.os.Bundle
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity
import br.com.draririo.motorista.deliveryflowmanager.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow

/**
 * Handler for the signature capture module.
 * Manages opening the signature module and processing its results.
 */
class SignatureModuleHandler(private val activity: DeliveryFlowManagerActivity) {
    
    // Signature module results
    @get:JvmName("imageDirectoryPath")
    var imageDirectoryPath: String? = null
    @get:JvmName("imageFileNames")
    var imageFileNames: List<String>? = null
    var signatureFileExtension: String? = null
    @get:JvmName("evidenceType")
    var evidenceType: String? = null
    
    companion object {
        /**
         * These strings are the keys exchanged with the signature module through the bundle and
         * result extras, so renaming one breaks that exchange.
         */
        val BUNDLE_SIGNATURE_TITLE = "signature_title"
        val BUNDLE_SIGNATURE_ROUTE_ID = "routeId"
        val BUNDLE_SIGNATURE_MODE = "signatureMode"
        val BUNDLE_SIGNATURE_RETURN_IMAGE_PATH = "retImagePathFromSignature"
        val BUNDLE_SIGNATURE_RETURN_IMAGE_NAME = "retImageNameFromSignature"
        val BUNDLE_SIGNATURE_EXTENSION_TYPE = "signature_file_extension"
        val BUNDLE_SIGNATURE_EVIDENCE_TYPE = "evidenceType"
        val BUNDLE_SIGNATURE_QTDVOLUME = "qtdVolume"
        val BUNDLE_SIGNATURE_RECEIVER_NAME = "receiverName"
        val BUNDLE_SIGNATURE_RECEIVER_TYPE = "receiverType"
        val BUNDLE_SIGNATURE_RECEIVER_DOC = "receiverDoc"
        val BUNDLE_SIGNATURE_RECEIVER_DOC_TYPE = "receiverDocType"
        val BUNDLE_SIGNATURE_DELIVERY_CHECKED_ID = "deliveriesCheckedIds_signature"
        val BUNDLE_SIGNATURE_CLICKED_BUTTON = "clickedBtn"
    }

    /**
     * Opens the signature capture module.
     */
    fun openSignature(
        moduleFlow: DeliveryModuleFlow,
        routeID: String?,
        deliveriesChecked: ArrayList<String>?,
        receiverInfo: Receiver?,
        clickedButton: String?
    ) {
        // Falls back to the default title when the flow defines none.
        val title = moduleFlow.title 
            ?: activity.getString(R.string.default_signature_title)
        
        val bundle = Bundle().apply {
            putString(BUNDLE_SIGNATURE_RECEIVER_NAME, receiverInfo?.name)
            putString(BUNDLE_SIGNATURE_RECEIVER_TYPE, receiverInfo?.receiverType?.name)
            putString(BUNDLE_SIGNATURE_RECEIVER_DOC, receiverInfo?.document?.number)
            // A null receiver, document or type leaves this key null rather than the text "null".
            putString(BUNDLE_SIGNATURE_RECEIVER_DOC_TYPE, receiverInfo?.document?.type?.let { it.type.toString() })
            putString(BUNDLE_SIGNATURE_CLICKED_BUTTON, clickedButton)
            putStringArrayList(BUNDLE_SIGNATURE_DELIVERY_CHECKED_ID, deliveriesChecked)
            // The volume count is the number of checked delivery ids, and the key is absent when
            // the list is null.
            deliveriesChecked?.let { 
                putInt(BUNDLE_SIGNATURE_QTDVOLUME, it.size)
            }
            putString(BUNDLE_SIGNATURE_TITLE, title)
            putString(BUNDLE_SIGNATURE_ROUTE_ID, routeID)
            putString(BUNDLE_SIGNATURE_MODE, "signature")
        }
        
        // Fields are set only when the result carries extras; otherwise they keep values from any
        // earlier call.
        activity.openModuleForResult(ModuleHelper.SIGNATURE, bundle) { resultIntent ->
            resultIntent.extras?.let { extras ->
                imageDirectoryPath = extras.getString(BUNDLE_SIGNATURE_RETURN_IMAGE_PATH)
                val imageName = extras.getString(BUNDLE_SIGNATURE_RETURN_IMAGE_NAME)
                // Stored names are the ones copyAllEvidences returns, not the raw name from the
                // result, so the path must be read first.
                imageFileNames = activity.copyAllEvidences(imageDirectoryPath, imageName, routeID)
                signatureFileExtension = extras.getString(BUNDLE_SIGNATURE_EXTENSION_TYPE)
                evidenceType = extras.getString(BUNDLE_SIGNATURE_EVIDENCE_TYPE)
            }
        }
    }

    fun getImageDirectoryPath() = imageDirectoryPath
    fun getImageFileNames() = imageFileNames
    fun getEvidenceType() = evidenceType
}
