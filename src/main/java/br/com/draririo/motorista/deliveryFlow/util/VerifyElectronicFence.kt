package br.com.draririo.motorista.deliveryFlow.util

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryElectricFenceData
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.utils.ElectronicFenceUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Returns false when the fence blocks the operation or a photo is required instead. Returns true
 * when it passes or no checked delivery has warningBlock set.
 */
fun DeliveryFlowActivity.verifyElectronicFence(location: Geolocation?): Boolean {

    // Signature evidence on a "sucesso" operation outside the photo fence sets
    // electricFenceRequestPhoto and returns false, so the caller can ask for a photo.
    if (
        deliveryFlowViewModel.evidenceType == "signature" &&
        deliveryFlowViewModel.operationType == "sucesso" &&
        isRequestPhotoElectricFence(location)
    ) {
        deliveryFlowViewModel.electricFenceRequestPhoto = true
        return false
    }

    // Only a delivery with warningBlock == true triggers the check. The first one found evaluates
    // every checked delivery and returns, so later entries in the outer loop are never reached.
    if (deliveryFlowViewModel.deliveriesCheckedHashMap.values.isNotEmpty()) {
        deliveryFlowViewModel.deliveriesCheckedHashMap.values.forEach { delivery ->
            if (delivery.warningBlock == true) {
                val accuracyValue = deliveryFlowViewModel.accuracy.value
                // With no usable current position, the check fails rather than passes.
                val locationPoint = location?.let { ElectronicFenceUtils.getLatLong(it) } ?: return false
                // Any delivery checked against its fence and found outside it makes the result false
                var deliveryElectricFenceIsValid = true
                deliveryFlowViewModel.deliveriesCheckedHashMap.values.forEach { _delivery ->

                    val destinationPoint = _delivery.address?.geolocation

                    val electricFence = ElectronicFenceUtils.getElectricFence(
                        companyName = _delivery.companyName ?: "",
                        companyType = _delivery.type,
                        remoteConfig = this.remote,
                        operationType = deliveryFlowViewModel.operationType ?: ""
                    )

                    val accuracyToCheck = ElectronicFenceUtils.getElectricFenceAccuracy(
                        companyName = _delivery.companyName ?: "",
                        companyType = _delivery.type
                    )

                    // Accuracy is compared once per delivery because the required accuracy depends
                    // on that delivery's company and type.
                    val accuracyIsValid = ElectronicFenceUtils.checkAccuracy(accuracyValue, accuracyToCheck.toFloat())

                    // Any delivery whose required accuracy is not met fails the whole check at
                    // once.
                    if (!accuracyIsValid) return false

                    if (ElectronicFenceUtils.checkLocationDeliveryIsNull(destinationPoint)) return@forEach

                    val nullablePoints = ElectronicFenceUtils.checkNullablePoints(destinationPoint, locationPoint)

                    // The fence result is updated only when both points are present. Otherwise the
                    // previous value, initially true, is kept.
                    if (nullablePoints) {
                        val destinationPointLatLng = ElectronicFenceUtils.getLatLong(
                            destinationPoint!!
                        ) ?: return@forEach
                        val distance =
                            ElectronicFenceUtils.distanceBetweenTwoPoints(locationPoint, destinationPointLatLng)
                        deliveryElectricFenceIsValid = deliveryElectricFenceIsValid &&
                            ElectronicFenceUtils.electricFenceIsValid(distance, electricFence)
                    }
                }
                return deliveryElectricFenceIsValid
            }
        }
    }
    return true
}

@JvmName("verifyElectronicFenceOf")
fun verifyElectronicFence(activity: DeliveryFlowActivity, geoLocation: Geolocation?) =
    activity.verifyElectronicFence(geoLocation)

/**
 * True as soon as one checked delivery is not on point. A null deliveryOnPoint counts as invalid,
 * and an empty map gives false.
 */
fun DeliveryFlowActivity.isAnyElectricFenceInvalid(): Boolean {

    if (deliveryFlowViewModel.deliveriesCheckedHashMap.values.isNotEmpty()) {
        deliveryFlowViewModel.deliveriesCheckedHashMap.values.forEach { delivery ->

            val deliveryData = getDeliveryElectricFenceData(
                deliveryFlowViewModel.location.value,
                deliveryFlowViewModel.accuracy.value,
                delivery!!, this.remote,
                deliveryFlowViewModel.operationType ?: ""
            )
            if (deliveryData.deliveryOnPoint != true) {
                return true
            }
        }
    }
    return false
}

/**
 * True when the position lies outside the photo fence of any delivery that has coordinates and a
 * photo fence configured. Deliveries lacking either are skipped.
 */
fun DeliveryFlowActivity.isRequestPhotoElectricFence(location: Geolocation?): Boolean {

    val locationPoint = location?.let { ElectronicFenceUtils.getLatLong(it) }

    deliveryFlowViewModel.deliveriesCheckedHashMap.values.forEach { _delivery ->

        val destinationPoint = _delivery.address?.geolocation ?: return@forEach

        val destinationPointLatLng = ElectronicFenceUtils.getLatLong(destinationPoint) ?: return@forEach

        val electricFenceRequestPhoto = ElectronicFenceUtils.getElectricFenceRequestPhoto(
            _delivery.companyName ?: "",
            _delivery.type
        ) ?: return@forEach

        // A null current location yields true only once some delivery reaches this step.
        val distance =
            ElectronicFenceUtils.distanceBetweenTwoPoints(locationPoint ?: return true, destinationPointLatLng)
        val electricFenceIsInvalid =
            !ElectronicFenceUtils.electricFenceIsValid(distance, electricFenceRequestPhoto)

        if (electricFenceIsInvalid) {
            return true
        }
    }
    return false
}

/**
 * A null companyName is looked up as an empty company id for both the accuracy and the fence
 * settings.
 */
fun getDeliveryElectricFenceData(
    location: Geolocation?,
    accuracy: Float?,
    delivery: Delivery,
    remote: FirebaseRemoteConfig,
    operation: String
): DeliveryElectricFenceData {

    val electricFenceAccuracy = ElectronicFenceUtils.getElectricFenceAccuracy(
        companyName = delivery.companyName ?: "",
        companyType = delivery.type
    )

    val electricFence = ElectronicFenceUtils.getElectricFence(
        companyName = delivery.companyName ?: "",
        companyType = delivery.type,
        remoteConfig = remote,
        operationType = operation
    )

    return ElectronicFenceUtils.getDeliveryElectricFenceData(
        currentGeolocation = location,
        currentAccuracy = accuracy,
        deliveryAddress= delivery.address,
        accuracy = electricFenceAccuracy,
        electricFenceDistance = electricFence

    )
}
