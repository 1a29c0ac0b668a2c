package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.os.Bundle
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow

class CameraModuleHandler(private val activity: DeliveryFlowManagerActivity) {
    companion object {
        val ENABLE_CAMERA_X = "enable_camera_x"
        val CAMERA_TITLE = "camera_title"
    }
    /**
     * Both fields hold the latest capture and are filled asynchronously by the result callback.
     */
    @get:JvmName("imageDirectoryPath")
    var imageDirectoryPath: String? = null
    @get:JvmName("imageFileName")
    var imageFileName: List<String>? = null

    fun openCamera(
        moduleFlow: DeliveryModuleFlow,
        routeId: String?
    ) {

        val bundle = Bundle()
        bundle.putString(CAMERA_TITLE, moduleFlow.title)

        // The remote config flag only picks which camera module opens. Both branches handle the
        // result the same way, so a change to result handling must go into both.
        if (FirebaseRemoteConfigSingleton.getRemote().getBoolean(ENABLE_CAMERA_X)) {
            activity.openModuleForResult(ModuleHelper.CAMERAX,bundle) {
                // Fields update only when the result carries extras. Otherwise imageDirectoryPath
                // and imageFileName keep the values from the previous capture.
                it.extras?.also {
                    imageDirectoryPath = it.getString("filePath")
                    it.getString("fileName").also { fileName ->
                        imageFileName = activity.copyAllEvidences(
                            imageDirectoryPath,
                            fileName,
                            routeId
                        )
                    }
                }
            }
        } else {
            activity.openModuleForResult(ModuleHelper.CAMERA,bundle) {
                it.extras?.also {
                    imageDirectoryPath = it.getString("filePath")
                    it.getString("fileName").also { fileName ->
                        imageFileName = activity.copyAllEvidences(
                            imageDirectoryPath,
                            fileName,
                            routeId
                        )
                    }
                }
            }
        }

    }

    fun getImageDirectoryPath() = imageDirectoryPath
    fun getImageFileName() = imageFileName
}
