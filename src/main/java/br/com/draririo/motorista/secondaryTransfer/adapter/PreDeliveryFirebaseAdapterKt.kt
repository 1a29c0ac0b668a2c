@file:JvmName("PreDeliveryFirebaseAdapterKt")

package br.com.draririo.motorista.secondaryTransfer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.secondaryTransfer.fragment.PreDeliveryItem
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.Query

/**
 * Java callers reach this as PreDeliveryFirebaseAdapterKt.getFirebaseAdapter because of the file's
 * JvmName.
 */
fun getFirebaseAdapter(
    lifecycleOwner: LifecycleOwner,
    query: Query,
    monitoring: Int?
): FirestoreRecyclerAdapter<PreDeliveryItem, PreDeliveryViewHolder> {
    // With a lifecycle owner set, FirebaseUI starts and stops listening to the query with that
    // lifecycle, so no manual startListening call is needed.
    val options = FirestoreRecyclerOptions.Builder<Delivery>()
        .setLifecycleOwner(lifecycleOwner)
        .setQuery(query, Delivery::class.java)
        .build()

    return object : FirestoreRecyclerAdapter<Delivery, PreDeliveryViewHolder>(options) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreDeliveryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.awb_transfer_item, parent, false)
            return PreDeliveryViewHolder(view)
        }

        // This is the number of documents in the current query result.
        override fun getItemCount(): Int {
            return snapshots.size
        }

        override fun onBindViewHolder(
            holder: PreDeliveryViewHolder,
            position: Int,
            model: Delivery
        ) {
            // Each bind wraps the model in a new PreDeliveryItem and gives every row the same
            // monitoring value.
            PreDeliveryItem(model, monitoring)
                .bindToViewHolder(holder.view)
        }

    } as FirestoreRecyclerAdapter<PreDeliveryItem, PreDeliveryViewHolder>
}
