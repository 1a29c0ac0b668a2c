package br.com.draririo.motorista.utils

import br.com.draririo.motorista.storage_from_firebase.ElectricFenceConfigsRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryElectricFenceData
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ElectricFenceStatus

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.maps.android.SphericalUtil

import java.util.Locale

import kotlin.math.roundToLong

/**
 * currentLatLong       = [true:null:false]
 * deliveryLatLong      = [true:null:false]
 * accuracy             = [true:false]
 * distance             = [true:false]
 *
 * Sendo,
 * [true] é valido, [null] não é valido e [false] é inválido
 */
object ElectronicFenceUtils {

    fun getDeliveryElectricFenceData(
        currentGeolocation: Geolocation?,
        currentAccuracy: Float?,
        deliveryAddress: DeliveryAddress?,
        accuracy: Double,
        electricFenceDistance: Double
    ): DeliveryElectricFenceData {

        // The current location is checked first, so when both locations are missing the result is
        // the current-location status.
        val currentLatLong: LatLng? = if (currentGeolocation != null)
            getLatLong(currentGeolocation) else null
        if (!checkLocationIsValid(currentLatLong))
            return getElectricFenceDataInvalidCurrentLocation()

        val deliveryLocation = deliveryAddress?.geolocation
        if (checkLocationDeliveryIsNull(deliveryLocation))
            return getElectricFenceDataInvalidDeliveryLocation()

        // Cannot be null here, because checkLocationDeliveryIsNull returned true for null.
        val deliveryLatLong = getLatLong(deliveryLocation!!)
        if (!checkLocationIsValid(deliveryLatLong))
            return getElectricFenceDataInvalidDeliveryLocation()

        // A missing reading or limit counts as inaccurate.
        val accuracyResult = checkAccuracy(currentAccuracy, accuracy.toFloat())

        val distanceBetweenPoints = distanceBetweenTwoPoints(currentLatLong!!, deliveryLatLong!!)

        val distanceResult = electricFenceIsValid(distanceBetweenPoints, electricFenceDistance)

        return getElectricFenceDataValidLocations(accuracyResult, distanceResult, distanceBetweenPoints)

    }

    fun getElectricFence(
        companyName: String?,
        companyType: String?,
        remoteConfig: FirebaseRemoteConfig,
        operationType: BaseElectricFenceActivity.OperationType
    ) =
        when (operationType) {
            BaseElectricFenceActivity.OperationType.SUCCESS ->
                getElectricFenceSuccess(companyName, companyType, remoteConfig)
            // Failure and block operations share the non-success distances.
            BaseElectricFenceActivity.OperationType.FAILURE, BaseElectricFenceActivity.OperationType.BLOCK ->
                getElectricFenceInsuccess(companyName, companyType, remoteConfig)
        }

    fun getElectricFence(
        companyName: String?,
        companyType: String?,
        remoteConfig: FirebaseRemoteConfig,
        operationType: String
    ) =
        when (operationType) {
            "insucesso", "bloqueada" -> getElectricFenceInsuccess(companyName, companyType, remoteConfig)
            else -> getElectricFenceSuccess(companyName, companyType, remoteConfig)
        }

    private fun getElectricFenceSuccess(
        companyName: String?,
        companyType: String?,
        remoteConfig: FirebaseRemoteConfig
    ): Double {

        val electricFenceConfigs = ElectricFenceConfigsRepository.electricFenceConfigsCache.configs

        val defaultValue = ElectricFenceConfigsRepository.electricFenceConfigsCache.default

        val defaultRemoteConfig =
            remoteConfig.getLong(RemoteConfigKeys.electricFenceDistanceMax).toDouble()

        // The type match is exact and case-sensitive.
        val resultByCompanyType =
            electricFenceConfigs?.filter { it?.key == companyType }

        // Configs whose key appears in the company name
        val resultByCompanyName = electricFenceConfigs?.filter {
            // Case-insensitive substring match, so key "ABC" matches company name "abc ltda".
            companyName?.uppercase(Locale.ROOT)
                ?.contains(it?.key.toString().uppercase(Locale.ROOT)) == true
        }

        // Precedence runs company-name match, then company-type match, then cached default, then
        // remote config. Only the first match in each list is read, so a null value there falls
        // through to the next source.
        return when {
            resultByCompanyName?.isNotEmpty() == true && resultByCompanyName[0]?.value != null ->
                resultByCompanyName[0]?.value!!
            resultByCompanyType?.isNotEmpty() == true && resultByCompanyType[0]?.value != null ->
                resultByCompanyType[0]?.value!!
            defaultValue != null -> defaultValue
            else -> defaultRemoteConfig
        }
    }

    /**
     * Same lookup as the success case but reads valueNc and defaultNc. The last fallback is the
     * same remote-config key as for success.
     */
    private fun getElectricFenceInsuccess(
        companyName: String?,
        companyType: String?,
        remoteConfig: FirebaseRemoteConfig
    ): Double {

        val electricFenceConfigs = ElectricFenceConfigsRepository.electricFenceConfigsCache.configs

        val defaultInsucValue = ElectricFenceConfigsRepository.electricFenceConfigsCache.defaultNc

        val defaultRemoteConfig =
            remoteConfig.getLong(RemoteConfigKeys.electricFenceDistanceMax).toDouble()

        val resultByCompanyType =
            electricFenceConfigs?.filter { it?.key == companyType }

        val resultByCompanyName = electricFenceConfigs?.filter {
            companyName?.uppercase(Locale.ROOT)
                ?.contains(it?.key.toString().uppercase(Locale.ROOT)) == true
        }

        return when {
            resultByCompanyName?.isNotEmpty() == true && resultByCompanyName[0]?.valueNc != null ->
                resultByCompanyName[0]?.valueNc!!
            resultByCompanyType?.isNotEmpty() == true && resultByCompanyType[0]?.valueNc != null ->
                resultByCompanyType[0]?.valueNc!!
            defaultInsucValue != null -> defaultInsucValue
            else -> defaultRemoteConfig
        }
    }

    fun getElectricFenceAccuracy(
        companyName: String?,
        companyType: String?
    ): Double {

        val electricFenceConfigs = ElectricFenceConfigsRepository.electricFenceConfigsCache.configs

        val defaultValue =
            ElectricFenceConfigsRepository.electricFenceConfigsCache.defaultAccuracy

        // Used when neither a matching config nor a cached default gives an accuracy.
        val defaultAccuracy = 100.0

        val resultByCompanyType =
            electricFenceConfigs?.filter { it?.key == companyType }

        val resultByCompanyName = electricFenceConfigs?.filter {
            companyName?.uppercase(Locale.ROOT)
                ?.contains(it?.key.toString().uppercase(Locale.ROOT)) == true
        }

        return when {
            resultByCompanyName?.isNotEmpty() == true && resultByCompanyName[0]?.valueAccuracy != null ->
                resultByCompanyName[0]?.valueAccuracy!!
            resultByCompanyType?.isNotEmpty() == true && resultByCompanyType[0]?.valueAccuracy != null ->
                resultByCompanyType[0]?.valueAccuracy!!
            defaultValue != null -> defaultValue
            else -> defaultAccuracy
        }

    }

    fun getElectricFenceRequestPhoto(
        companyName: String?,
        companyType: String?
    ): Double? {

        val electricFenceConfigs = ElectricFenceConfigsRepository.electricFenceConfigsCache.configs

        val defaultRequestPhoto = ElectricFenceConfigsRepository.electricFenceConfigsCache.defaultRequestPhoto

        val resultByCompanyType =
            electricFenceConfigs?.filter { it?.key == companyType }

        val resultByCompanyName = electricFenceConfigs?.filter {
            companyName?.uppercase(Locale.ROOT)
                ?.contains(it?.key.toString().uppercase(Locale.ROOT)) == true
        }

        // Returns null when nothing is configured; there is no remote-config fallback.
        return when {
            resultByCompanyName?.isNotEmpty() == true && resultByCompanyName[0]?.valueRequestPhoto != null ->
                resultByCompanyName[0]?.valueRequestPhoto
            resultByCompanyType?.isNotEmpty() == true && resultByCompanyType[0]?.valueRequestPhoto != null ->
                resultByCompanyType[0]?.valueRequestPhoto
            defaultRequestPhoto != null -> defaultRequestPhoto
            else -> null
        }

    }

    fun checkLocationDeliveryIsNull(deliveryLocation: Geolocation?): Boolean {

        if (deliveryLocation == null) return true

        if (deliveryLocation.lat != null && deliveryLocation.long != null) {
            // A zero in either coordinate marks the delivery point as missing. If only one
            // coordinate is null this returns false, and the getLatLong null check in the caller
            // rejects it.
            if ((deliveryLocation.lat!! * deliveryLocation.long!!) == 0.0)
            {
                return true
            }
        }
        return false

    }

    /**
     * Returns true when the point is usable, so callers negate it to detect a missing location.
     */
    fun checkLocationIsValid(currentGeoPoint: LatLng?) =
        currentGeoPoint != null && currentGeoPoint.toString() != "false"

    fun getLatLong(deliveryGeo: Geolocation) =
        if (deliveryGeo.lat != null && deliveryGeo.long != null)
            LatLng(deliveryGeo.lat!!, deliveryGeo.long!!)
        else null

    fun distanceBetweenTwoPoints(pointOne: LatLng, pointTwo: LatLng)
            : Double {

        // computeDistanceBetween gives metres. Scaling by 1000, rounding and dividing keeps three
        // decimals, so 12.34567 becomes 12.346.
        val distance = SphericalUtil.computeDistanceBetween(pointOne, pointTwo) * 1000

        return distance.roundToLong().toDouble() / 1000
    }

    fun checkAccuracy(accuracy: Float?, accuracyMax: Float?) =
        accuracy != null && accuracyMax != null && accuracy <= accuracyMax

    fun electricFenceIsValid(distanceBetweenPoints: Double, electricFenceMax: Double) =
        distanceBetweenPoints <= electricFenceMax

    /**
     * Returns true when the delivery location is present and the current point is not the string
     * "false".
     */
    fun checkNullablePoints(deliveryLocation: Geolocation?, currentGeoPoint: LatLng) =
        deliveryLocation != null && currentGeoPoint.toString() != "false"

    /**
     * A status with no name counts as no match, so the default data is used instead.
     */
    private fun checkStatusResultInvalid(statusResult: ElectricFenceStatus?) =
        statusResult == null || statusResult.name.isNullOrEmpty()

    /**
     * True only when both are set and equal.
     */
    private fun checkFieldsIfNotNull(field1: Boolean?, field2: Boolean?): Boolean {

        if (field1 == null) return false
        if (field2 == null) return false
        return field1 == field2

    }

    private fun getStatusResult(
        deliveryLatLongResult: Boolean?,
        currentLatLongResult: Boolean?,
        accuracyResult: Boolean?,
        distanceResult: Boolean?
    ): ElectricFenceStatus? {

        // The list order decides the result, since the first matching entry wins. A null status
        // list or no matching entry gives null.
        return ElectricFenceConfigsRepository.electricFenceConfigsCache.status?.firstOrNull {

            if (it == null) return@firstOrNull false

            // checkFieldsIfNotNull never matches a null side. The invalid-location paths pass null
            // accuracy and distance, so only the lat/long flags can select their status.
            val checkStatusApprovedLow =
                (checkFieldsIfNotNull(it.accuracy, accuracyResult) &&
                        checkFieldsIfNotNull(it.distance, distanceResult)) ||
                        checkFieldsIfNotNull(it.currentLatLong, currentLatLongResult) ||
                        checkFieldsIfNotNull(it.deliveryLatLong, deliveryLatLongResult)

            // An entry that sets only accuracy is chosen by the accuracy result alone, and the
            // next check does the same for distance.
            val checkStatusApprovedAccuracy =
                it.distance == null && checkFieldsIfNotNull(it.accuracy, accuracyResult)

            val checkStatusApprovedDistance =
                it.accuracy == null && checkFieldsIfNotNull(it.distance, distanceResult)

            checkStatusApprovedLow || checkStatusApprovedAccuracy || checkStatusApprovedDistance


        }

    }

    private fun getDefaultResultElectricFenceData(
        distanceOnPoint: Double? = null,
        deliveryOnPoint: Boolean? = false
    ): DeliveryElectricFenceData {
        val electricFenceDefault =
            ElectricFenceConfigsRepository.electricFenceConfigsCache.defaultElectricFenceData

        return if (electricFenceDefault != null) {
            // Works on a copy so the cached default keeps its values across calls. Null arguments
            // leave the default's fields as they are.
            electricFenceDefault.copy().let {
                if (distanceOnPoint != null) it.distanceOnPoint = distanceOnPoint
                if (deliveryOnPoint != null) it.deliveryOnPoint = deliveryOnPoint
                it
            }

        } else DeliveryElectricFenceData(
            deliveryOnPoint = false,
            distanceOnPoint = -1.0,
            fenceStatus = "Não Informado"
        )
    }

    /**
     * Positional order is deliveryOnPoint, distanceOnPoint, fenceStatus.
     */
    private fun getResultElectricFenceData(
        statusResult: ElectricFenceStatus?,
        distanceOnPoint: Double?
    ) = DeliveryElectricFenceData(
        statusResult?.deliveryOnPoint,
        distanceOnPoint,
        statusResult?.name
    )

    private fun getDeliveryElectricFenceDataResult(
        deliveryLatLongResult: Boolean?,
        currentLatLongResult: Boolean?,
        accuracyResult: Boolean?,
        distanceResult: Boolean?,
        distanceOnPoint: Double?
    ): DeliveryElectricFenceData {

        val statusResult =
            getStatusResult(deliveryLatLongResult, currentLatLongResult, accuracyResult, distanceResult)

        return if (checkStatusResultInvalid(statusResult))
            // distanceResult becomes deliveryOnPoint. The invalid-location paths pass null here,
            // which keeps the default's own deliveryOnPoint.
            getDefaultResultElectricFenceData(distanceOnPoint, distanceResult)
        else getResultElectricFenceData(statusResult, distanceOnPoint)

    }

    private fun getElectricFenceDataInvalidDeliveryLocation() =
        getDeliveryElectricFenceDataResult(false, null, null, null, -1.0)

    private fun getElectricFenceDataInvalidCurrentLocation() =
        getDeliveryElectricFenceDataResult(null, false, null, null, -1.0)

    /**
     * Reached only after both locations passed their checks, so both lat/long flags are true.
     */
    private fun getElectricFenceDataValidLocations(
        accuracy: Boolean, distance: Boolean, distanceBetweenPoints: Double?
    ) =
        getDeliveryElectricFenceDataResult(true, true, accuracy, distance, distanceBetweenPoints)

}
