package br.com.draririo.motorista.gamification.achievements.grid

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Achievement

import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.Query

/**
 * The adapter is bound to lifecycleOwner, so listening starts and stops with that lifecycle
 * without manual startListening or stopListening calls.
 */
@Suppress("UNCHECKED_CAST")
fun getFirebaseAdapter(
    lifecycleOwner: LifecycleOwner,
    query: Query
): FirestoreRecyclerAdapter<AchievementGridItem, AchievementViewHolder> {
    val options = FirestoreRecyclerOptions.Builder<Achievement>()
        .setLifecycleOwner(lifecycleOwner)
        .setQuery(query, Achievement::class.java)
        .build()

    // Documents are parsed as Achievement, and each bind wraps the model in an
    // AchievementGridItem.
    return object : FirestoreRecyclerAdapter<Achievement, AchievementViewHolder>(options){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.achievement_grid_item, parent, false)

            return AchievementViewHolder(view)
        }

        override fun onBindViewHolder(holder: AchievementViewHolder, position: Int, model: Achievement) {
            AchievementGridItem(model).bindToViewHolder(holder.view)
        }
    } as FirestoreRecyclerAdapter<AchievementGridItem, AchievementViewHolder>
}
