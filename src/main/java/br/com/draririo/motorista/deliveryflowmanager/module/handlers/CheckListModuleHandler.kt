package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.os.Bundle
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity
import br.com.draririo.motorista.deliveryflowmanager.R
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WarningCheck
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CheckListModuleHandler(private val activity: DeliveryFlowManagerActivity) {
    companion object {
        val BUNDLE_CHECK_LIST_TITLE = "checkList_title"
        val BUNDLE_CHECK_LIST_CACHED_LIST = "previousCheckList"
        val BUNDLE_CHECK_LIST_RETURN = "retCheckList"
    }

    @get:JvmName("warningListMap")
    var warningListMap: HashMap<String, ArrayList<WarningCheck>>? = null
    /**
     * Maps each warning check to every delivery id that carries it. HashMap merges equal checks,
     * so a check shared by several deliveries is shown once.
     */
    private var warningListMapHandler = HashMap<WarningCheck, ArrayList<String>>()

    fun openCheckList(
        moduleFlow: DeliveryModuleFlow,
        deliveryIds: List<String>?,
        deliveryType: String?
    ) {
        val title = moduleFlow.title ?: activity.getString(R.string.default_checklist_title)
        prepareList(deliveryIds, deliveryType)

        val bundle = Bundle()
        bundle.putString(BUNDLE_CHECK_LIST_TITLE, title)
        // Only the distinct checks are sent. The delivery ids stay here so the returned checks can
        // be regrouped per delivery.
        bundle.putString(BUNDLE_CHECK_LIST_CACHED_LIST, Gson().toJson(warningListMapHandler.keys))

        activity.openModuleForResult(ModuleHelper.CHECK_LIST, bundle) {
        it.extras?.also { bundle ->
            val listType: Type = object :
                TypeToken<List<WarningCheck?>?>() {}.type
            val list: List<WarningCheck> = Gson().fromJson(
                bundle.getString(
                    BUNDLE_CHECK_LIST_RETURN
                ), listType
            )
            // Rebuilt for every result, so groupings from an earlier checklist never leak into
            // this one.
            warningListMap = HashMap()

            // Group the returned checks by delivery id
            for (check in list) {
                // Fans each returned check back out to every delivery that had it. For example,
                // check A on deliveries 1 and 2 gives {1: [A], 2: [A]}. A returned check with no
                // equal key is skipped.
                warningListMapHandler[check]?.forEach {
                    if (warningListMap!!.containsKey(it)) {
                        warningListMap!!.getValue(it).add(check)
                    } else {
                        warningListMap!![it] =
                            java.util.ArrayList<WarningCheck>().apply { add(check) }
                    }
                }

            }
        }
        }
    }

    private fun prepareList(
        deliveryIds: List<String>?,
        deliveryType: String?
    ) {
        // Reset on each open, so the sent keys reflect only the current deliveries.
        warningListMapHandler = HashMap()
        // No cached deliveries of this type, or null deliveryIds, leaves the map empty, and an
        // empty list is sent.
        DeliveryRepository.getDeliveriesCache()[DeliveryType(deliveryType)]?.let { deliveries ->
            deliveries.forEach {
                deliveryIds?.forEach { id ->
                    if (id != null && id == it.id) {
                        addWarningIntoList(id, it.warningCheckList)
                    }
                }
            }
        }
    }

    private fun addWarningIntoList(deliveryId: String, warningList: List<WarningCheck>?) {
        warningList?.forEach {
            if (!warningListMapHandler.containsKey(it)) {
                warningListMapHandler[it] = ArrayList()
                warningListMapHandler[it]!!.add(deliveryId)
            } else {
                warningListMapHandler.getValue(it).add(deliveryId)
            }
        }
    }

    fun getWarningListMap() = warningListMap
}
