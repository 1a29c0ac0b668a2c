package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.os.Bundle

import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity
import br.com.draririo.motorista.deliveryflowmanager.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow

class PositionModuleHandle(private val activity: DeliveryFlowManagerActivity) {
    @get:JvmName("latitude")
    var latitude: String? = null
    @get:JvmName("longitude")
    var longitude: String? = null
    @get:JvmName("accuracy")
    var accuracy: String? = null

    private var bundle: Bundle? = null

    companion object {
        val BUNDLE_POSITION_LATITUDE = "latitude"
        val BUNDLE_POSITION_LONGITUDE = "longitude"
        val BUNDLE_POSITION_ACCURACY = "accuracy"
        val BUNDLE_POSITION_TITLE = "position_title"
    }

    /**
     * Each call builds a fresh bundle. The remote-config flag chooses between the refactored and
     * the older position module, and both receive the same title key.
     */
    fun openPosition(moduleFlow: DeliveryModuleFlow) {
        val title = moduleFlow.title ?: activity.getString(R.string.default_position_title)
        bundle = Bundle()
        bundle?.putString(BUNDLE_POSITION_TITLE, title)
        val targetModule = if (activity.remoteConfig.getBoolean(RemoteConfigKeys.useRefactoredPosition)) ModuleHelper.NEWPOSITION else ModuleHelper.POSITION
        activity.openModuleForResult(targetModule, bundle) {
            it.extras?.also {
                // Coordinates are updated only when the result carries extras. Otherwise the
                // previous latitude, longitude and accuracy are kept, still as strings.
                latitude = it.getString(BUNDLE_POSITION_LATITUDE)
                longitude = it.getString(BUNDLE_POSITION_LONGITUDE)
                accuracy = it.getString(BUNDLE_POSITION_ACCURACY)
            }

        }
    }

    fun getLatitude() = latitude
    fun getLongitude() = longitude
    fun getAccuracy() = accuracy
}
