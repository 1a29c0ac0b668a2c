/*
 * Loads the current driver's Cafs whose endTime falls in the last thirty days. Then, for every
 * known delivery type, it fetches each Caf's deliveries of that type into fullCopy, grouped by
 * delivery type id. init chains these steps: getCafs fills allCafs, and only on success does
 * getSort run sortCafs per type and report once every Caf/type query has answered. The driver id
 * comes from DriverRepository's cache and must be set before init.
 */
package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Route

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore

import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar

object CafsRepository {
    var allCafs: List<Route> = emptyList()

    var fullCopy = hashMapOf<String, ArrayList<Delivery>>()

    /**
     * The property initializer writes the backing field directly, so this setter, which uses the
     * subject declared below, only runs on later assignments.
     */
    var cafsCache: List<Route> = emptyList()
        set(value) {
            field = value
            cafsObservable.onNext(value)
        }

    val cafsObservable = BehaviorSubject.createDefault(cafsCache)

    /**
     * Nothing runs when the cached driver has no id. A failed Caf query still calls finished, but
     * without sorting.
     */
    fun init(finished: () -> Unit) {
        if (DriverRepository.driverCache.id != null) {
            this.getCafs(
                complete = { cafGotten ->
                    if(cafGotten){
                        this.getSort(
                            check = {
                                if(it){
                                    finished()
                                }
                            })

                    } else {
                        finished()
                    }
                })
        }
    }

    fun getSort(check: ((Boolean) -> Unit)) {
        // The subject replays its latest value on subscribe and calls this block again for each
        // new list. Each call restarts the count.
        DeliveryTypeRepository.deliveryTypesObservable.subscribe { deliveryTypes ->
            // check runs once each Caf's deliveries of each type have arrived.
            var pending = deliveryTypes!!.size * allCafs.size
            if (pending == 0) check(true)
            deliveryTypes.forEach {
                sortCafs(deliveryType = it) { if (--pending == 0) check(true) }
            }
        }
    }


    fun getCafs(complete: ((Boolean) -> Unit)) {
        val today = Timestamp.now().toDate()
        val time = Calendar.getInstance()
        // The window starts thirty days before the current time of day, not at midnight.
        time.add(Calendar.DAY_OF_MONTH, -30)
        val thirtyDaysAgo = time.time
        FirebaseFirestore.getInstance().collection("Drivers").document(DriverRepository.driverCache.id!!).also {
            FirebaseUtils.getWithBase().getDriverCafsFilteredByTimestamp(
                collectionName = "Cafs",
                field = "endTime",
                startDate = thirtyDaysAgo,
                endDate = today,
                driverDocumentReference = it,
                driverIdFieldName = "driver",
                complete = {
                    if(it.isSuccessful){
                        // Only a non-null result stores the Cafs and calls complete(true).
                        it.result?.toObjects(Route::class.java)?.let { cafs ->
                            this.allCafs = cafs
                            complete(true)
                        }
                    } else {
                        complete(false)
                    }
                }
            )
        }
    }

    /**
     * Queries the subcollection named by the delivery type id under each Caf and appends every
     * delivery to that type's list in fullCopy. This object never clears fullCopy, so repeated
     * calls add to it. fetched is called once per Caf, including when the snapshot is null or
     * empty.
     */
    fun sortCafs(deliveryType: DeliveryType, fetched: () -> Unit = {}) {
        allCafs.forEach { caf ->
            FirebaseUtils.getWithBase().getCollection(
                path = "Cafs/${caf.id}/${deliveryType.id}",
                complete = { deliveriesQuerySnapshot ->
                    if (deliveriesQuerySnapshot != null && !deliveriesQuerySnapshot.isEmpty) {
                        deliveriesQuerySnapshot.toObjects(Delivery::class.java)?.let { deliveriesOfThisDriver ->
                            deliveriesOfThisDriver.forEach { deliveryOfThisDriver ->
                                deliveryType.id?.let { deliveryTypeId ->
                                    if(this.fullCopy.containsKey(deliveryTypeId)){
                                        this.fullCopy[deliveryTypeId]!!.add(deliveryOfThisDriver)
                                    } else {
                                        this.fullCopy[deliveryTypeId] = arrayListOf(deliveryOfThisDriver)
                                    }
                                }
                            }
                        }
                    }
                    fetched()
                }
            )
        }
    }
}
