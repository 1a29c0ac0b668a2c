package br.com.draririo.motorista.gamification.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.Query

/**
 * The lifecycle owner lets the adapter start and stop listening to the query on its own.
 */
fun getFirebaseAdapter(
    lifecycleOwner: LifecycleOwner,
    query: Query,
    clickListener: RankingItem.OnClickListener,
): FirestoreRecyclerAdapter<RankingItem, RankingViewHolder> {
    val options = FirestoreRecyclerOptions.Builder<Driver>()
        .setLifecycleOwner(lifecycleOwner)
        .setQuery(
            query,
            Driver::class.java
        )
        .build()
    // The adapter binds Driver documents but is returned under a RankingItem type. The cast passes
    // only because generics are erased, so callers must not treat its items as RankingItem.
    return object : FirestoreRecyclerAdapter<Driver, RankingViewHolder>
        (options) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RankingViewHolder {
            val inflatedView = LayoutInflater.from(parent.context).inflate(
                R.layout.ranking_item, parent, false
            )
            return RankingViewHolder(inflatedView)
        }

        override fun onBindViewHolder(
            holder: RankingViewHolder,
            position: Int,
            model: Driver,
        ) {

            // A fresh RankingItem is built on every bind from the current snapshot's Driver.
            val rankingItem = RankingItem(model, clickListener)
            rankingItem.bindToViewHolder(holder.view)
        }
    } as FirestoreRecyclerAdapter<RankingItem, RankingViewHolder>
}
