package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.os.Bundle
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow
import java.io.File

class GalleryModuleHandler(private val activity: DeliveryFlowManagerActivity) {
    companion object {
        val BUNDLE_GALLERY_IMAGE_LIST_NAME = "imageList"
        val BUNDLE_CAMERA_DELIVERY_TYPE = "DeliveryTypes"
    }
    /**
     * Sent in and replaced by the returned list, so reopening the gallery starts from the previous
     * selection.
     */
    @get:JvmName("imageList")
    var imageList: ArrayList<String>? = ArrayList()
    @get:JvmName("imagePath")
    var imagePath: String? = null
    @get:JvmName("imageFileName")
    var imageFileName: ArrayList<String>? = null

    fun openGallery(
        moduleFlow: DeliveryModuleFlow,
        deliveryType: String?
    ) {

        val bundle = Bundle()
        // When min or max is unset, that key is left out of the bundle entirely.
        moduleFlow.minPhotos?.let { bundle.putInt("minPhotos", it) }
        moduleFlow.maxPhotos?.let { bundle.putInt("maxPhotos", it) }
        bundle.putString(BUNDLE_CAMERA_DELIVERY_TYPE, deliveryType)
        bundle.putString("gallery_toolbar_title", moduleFlow.title)
        bundle.putStringArrayList(BUNDLE_GALLERY_IMAGE_LIST_NAME, imageList)

        activity.openModuleForResult(ModuleHelper.GALLERY,bundle) {
            it.extras?.also { bundle ->
                imageList = bundle.getStringArrayList(BUNDLE_GALLERY_IMAGE_LIST_NAME)
            }
        }
    }

    /**
     * Rebuilds imageFileName on each call. A null or empty imageList leaves it empty.
     */
    fun parseImageList(routeId: String?) {
        imageFileName = ArrayList()
        imageList?.forEach { imagePath ->
            val f = File(imagePath)
            val path = f.parent
            val fileName = f.name
            val oldFileName =
                activity.copyAllEvidences(path, fileName, routeId)
            // Only the first name returned per copied image is kept, so the list has one entry per
            // selected image.
            imageFileName?.add(oldFileName[0])
            // Overwritten per image, so it ends as the folder of the last image.
            this.imagePath = f.parent
        }
    }

    fun getImageList() = imageList
    fun getImagePath() = imagePath
    fun getImageFileName() = imageFileName
}
