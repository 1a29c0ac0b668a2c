@file:JvmName("CriteriaFirebaseAdapterKt")

package br.com.draririo.motorista.gamification.criteria

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Criteria
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.Query

/**
 * Builds a live adapter over the query; each document becomes one Criteria row.
 */
fun CriteriaActivity.getFirebaseAdapter(lifecycleOwner: LifecycleOwner,
                                        query: Query,
                                        onClickListener: DriverCriteriaItem.OnClickListener? = null): FirestoreRecyclerAdapter<Criteria, CriteriaViewHolder> {

    // With a lifecycle owner set, the adapter starts and stops listening with that lifecycle, so
    // no manual startListening or stopListening calls are needed.
    val options = FirestoreRecyclerOptions.Builder<Criteria>()
        .setLifecycleOwner(lifecycleOwner)
        .setQuery(query, Criteria::class.java)
        .build()

    return object : FirestoreRecyclerAdapter<Criteria, CriteriaViewHolder>(options) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CriteriaViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.criteria_item, parent, false)
            return CriteriaViewHolder(view)
        }

        override fun onBindViewHolder(holder: CriteriaViewHolder, position: Int, model: Criteria) {
            // A new item is created on every bind and binds onto the recycled view.
            DriverCriteriaItem(model,onClickListener).bindToViewHolder(holder.view)
        }

    }
}
