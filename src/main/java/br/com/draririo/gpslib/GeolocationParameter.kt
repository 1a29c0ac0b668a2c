package br.com.draririo.gpslib

import br.com.draririo.motorista.storage_from_firebase.BatteryGeoLocationRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.BatteryGeoRequest

class GeolocationParameter {

    val miliParams: MutableMap<Int, BatteryGeoRequest>  = mutableMapOf()
    val miliDefault: Long = 10000L

    init{
        getBatteryRequestInterval()
    }

    fun getBatteryRequestInterval() {
        BatteryGeoLocationRepository.init { batteryIntervals ->
            batteryIntervals?.forEach { batteryRequest ->
                batteryRequest?.let {
                    miliParams[batteryRequest.batteryLevel] = batteryRequest
                }
            }
        }
    }

    fun getMiliParam(batLevel: Int): Long {
        // 10 000 ms when no key fits, including while the map is still empty.
        return getMinTime(batLevel)?.toLong() ?: miliDefault
    }

    fun getFilteredList(batLevel: Int): List<Int> {
        return miliParams.keys.filter { it >= batLevel }
    }

    fun getMinTime(batLevel: Int): Long? {
        // Uses the smallest key at or above batLevel: keys 20, 50, 100 and level 35 pick 50; level
        // 101 finds none.
        return miliParams[getFilteredList(batLevel).minOrNull()]?.requestIntervalMilli
    }
}
