/*
 * Reads every document of the BatteryGeoRequests collection once and hands the converted list to a
 * callback. The list is null when the lookup yields no snapshot.
 */
package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.BatteryGeoRequest

object BatteryGeoLocationRepository {

    fun init(
        batteryGeoLocationListener: ((List<BatteryGeoRequest>?) -> Unit)? = null
    ) {
        // With no listener the collection is still fetched, but the result is dropped.
        getBatteryGeoRequests { batteryGeoRequests ->
            batteryGeoLocationListener?.invoke(batteryGeoRequests)
        }
    }

    fun getBatteryGeoRequests(batteryGeoRequests: (List<BatteryGeoRequest>?) -> Unit){
        FirebaseUtils.getWithBase().getCollection(
            path = "BatteryGeoRequests"
        ) { batteryGeoRequestsList ->
            batteryGeoRequests(batteryGeoRequestsList?.toObjects(BatteryGeoRequest::class.java))
        }
    }
}
