package br.com.draririo.motorista.home.delivery.recyclerView

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import br.com.draririo.motorista.home.databinding.AwbListItemBinding
import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.home.filter.awbAddressMatch
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.maps.android.SphericalUtil

/**
 * RecyclerView adapter that displays an Awb list and its icons
 *
 * @param context Context used to build the list items
 * @param filter Selected filter option
 * @param query Firestore query that feeds the list
 * @param awbCount LiveData that receives the number of displayed items
 * @param hasAwb LiveData that receives whether the list has items
 * @param onCardIconClickListener Listener for the click inside the card
 * @param onRightIconClickListener Listener for the RightIcon clicked
 * @param onPositionIconClickListener Listener for the PositionItem clicked
 * @param onTicketClickListener Listener for the ticket item clicked
 * @param onUpdateEndInfoListener Listener notified with the displayed list after each update
 * **/
class AwbAdapter(
    val context: Context,
    val filter: DeliveryViewModel.Filter? = null,
    val query: Query,
    val awbCount: MutableLiveData<Int>? = null,
    val hasAwb: MutableLiveData<Boolean>? = null,
    val onCardIconClickListener: AwbItem.OnClickListener? = null,
    val onRightIconClickListener: AwbItem.OnClickListener? = null,
    val onPositionIconClickListener: AwbItem.OnClickListener? = null,
    val onTicketClickListener: AwbItem.OnClickListener? = null,
    val onUpdateEndInfoListener: OnUpdateEndInfoList? = null
) : RecyclerView.Adapter<AwbAdapter.AwbViewHolder>() {

    private var _binding: AwbListItemBinding? = null
    private val binding get() = _binding

    private var listenerRegistrationQuery: ListenerRegistration? = null

    private val objectCache = mutableMapOf<String, Delivery>()
    private val snapshots = mutableListOf<DocumentSnapshot>()
    private val filteredSnapshots = mutableListOf<DocumentSnapshot>()
    private val orderedSnapshots = mutableListOf<DocumentSnapshot>()
    private var lastLocation: Location? = null

    /**
     * A set predicate takes precedence over the Closest ordering, so a filtered list shows
     * documents in query order, not by distance.
     */
    private val currentSnapshot: List<DocumentSnapshot>
        get() = when {
            predicate != null -> filteredSnapshots
            filter == DeliveryViewModel.Filter.Closest -> orderedSnapshots
            else -> snapshots
        }

    @set:JvmName("predicate")
    var predicate: ((DocumentSnapshot) -> Boolean)? = null
        set(value) {
            if (value == null)
                filteredSnapshots.clear()
            else {
                filteredSnapshots.apply {
                    clear()
                    addAll(snapshots.filter(value))
                }
            }

            // The field is assigned before the count is posted so that itemCount already reflects
            // the new predicate.
            field = value
            awbCount?.postValue(itemCount)
            notifyDataSetChanged()
        }
    fun setPredicate(predicate: ((DocumentSnapshot) -> Boolean)?) { this.predicate = predicate }

    init {
        updateAwbList()
    }


    /**
     * Removing the registration stops further snapshot callbacks from mutating this adapter.
     */
    fun onViewDestroy() {
        _binding = null
        listenerRegistrationQuery?.remove()
    }

    private fun updateAwbList() {
        listenerRegistrationQuery = query.addSnapshotListener { value, error ->
            if (error != null)
                FirestoreUtilsNewArchitecture.crashlyticsConfiguredInstance.recordException(error)

            if (value != null) {
                // Firestore change indices assume the changes are applied one after another in
                // this order, so each step must edit the list before the next is read.
                for (dc in value.documentChanges) {
                    when (dc.type) {
                        DocumentChange.Type.ADDED -> {
                            snapshots.add(dc.newIndex, dc.document)
                            if (filter != DeliveryViewModel.Filter.Closest)
                                notifyItemInserted(dc.newIndex)
                        }

                        DocumentChange.Type.MODIFIED -> {
                            snapshots.removeAt(dc.oldIndex)
                            snapshots.add(dc.newIndex, dc.document)
                            // The cached Delivery is dropped so the next getItem deserializes the
                            // modified document.
                            objectCache.remove(dc.document.id)
                            if (filter != DeliveryViewModel.Filter.Closest) {
                                notifyItemMoved(dc.oldIndex, dc.newIndex)
                                notifyItemChanged(dc.newIndex)
                            }
                        }

                        DocumentChange.Type.REMOVED -> {
                            snapshots.removeAt(dc.oldIndex)
                            if (filter != DeliveryViewModel.Filter.Closest)
                                notifyItemRemoved(dc.oldIndex)
                        }
                    }
                }

                if (filter == DeliveryViewModel.Filter.Closest)
                    orderByDistance(null)

                // Reassigning the current predicate re-runs it against the updated snapshots;
                // otherwise the filtered list would keep the previous data.
                predicate?.let { predicate = it }
                awbCount?.postValue(itemCount)

                // The flag follows the displayed count, so a predicate that hides everything posts
                // false even when snapshots exist.
                if (itemCount == 0)
                    hasAwb?.postValue(false)
                else
                    hasAwb?.postValue(true)

                onUpdateEndInfoListener?.onUpdateAwbList(currentSnapshot)
            }
        }
    }

    fun unselectAll() {
        currentSnapshot.forEachIndexed { index, snapshot ->
            if (index < currentSnapshot.size) {
                objectCache[snapshot.id]?.let {
                    it.selected = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Reads the full, unfiltered snapshot list; documents without a barcode field are skipped.
     */
    fun getBarCodesByAddress(address: String): List<String> {
        return snapshots
            .filter { it.get("barcode") != null }
            .filter { it.awbAddressMatch(address) }
            .map { it["barcode"] as String }
    }

    override fun getItemCount(): Int = currentSnapshot.size

    /**
     * Size of the full query result, ignoring any predicate or ordering.
     */
    fun getSnapshotsSize() = snapshots.size

    /**
     * Deserialized objects are cached by document id; a null result is not cached, so it is
     * retried on the next call.
     */
    fun getItem(position: Int): Delivery? {
        val snapshot = currentSnapshot[position]

        return run {
            var delivery = objectCache[snapshot.id]

            if (delivery == null) {
                delivery = snapshot.toObject(Delivery::class.java)
                if (delivery != null)
                    objectCache[snapshot.id] = delivery
            }

            delivery
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwbViewHolder {
        _binding = AwbListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AwbViewHolder(binding?.root!!)
    }

    override fun onBindViewHolder(holder: AwbViewHolder, position: Int) {
        val awb = getItem(position)

        if (awb != null) {
            AwbItem(
                context, awb,
                onCardIconClickListener, onRightIconClickListener,
                onPositionIconClickListener, onTicketClickListener
            ).bindToViewHolder(holder.view)
        }
    }

    /**
     * Every position gets its own view type, so holders are not reused between positions.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * The ordered list is rebuilt only here; a null location reuses the last known location, or
     * query order when none is known yet, and still refreshes the list.
     */
    fun orderByDistance(location: Location?) {
        if (location != null)
            lastLocation = location
        val origin = lastLocation
        if (origin == null) {
            orderedSnapshots.clear()
            orderedSnapshots.addAll(snapshots)
        } else {
            orderedSnapshots.clear()
            orderedSnapshots.addAll(
                snapshots.sortedBy { it ->
                    val delivery = it.toObject(Delivery::class.java)
                    // Documents without usable coordinates keep MAX_VALUE and sort last; sortedBy
                    // is stable, so they stay in query order.
                    var distance = Double.MAX_VALUE

                    if (delivery?.address?.geolocation != null) {
                        val lat = delivery?.address?.geolocation?.lat
                        val long = delivery?.address?.geolocation?.long

                        // A zero product means either coordinate is zero, which is treated the
                        // same as no position.
                        if (lat != null && long != null && (lat * long != 0.0)) {
                            distance = SphericalUtil.computeDistanceBetween(
                                getLatLong(
                                    Geolocation(
                                        origin.longitude,
                                        origin.latitude
                                    )
                                ),
                                getLatLong(Geolocation(long, lat))
                            )
                        }
                    }

                    distance
                })
        }

        notifyDataSetChanged()
    }

    private fun getLatLong(geolocation: Geolocation): LatLng {
        val lat = geolocation.lat
        val long = geolocation.long

        // Throws when either coordinate is null; orderByDistance only calls this after checking
        // both.
        return LatLng(lat!!, long!!)
    }

    class AwbViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    interface OnUpdateEndInfoList {
        fun onUpdateAwbList(snapshot: List<DocumentSnapshot>)
    }
}
