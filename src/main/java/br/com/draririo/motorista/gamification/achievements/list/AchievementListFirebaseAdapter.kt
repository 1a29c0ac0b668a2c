package br.com.draririo.motorista.gamification.achievements.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Achievement
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.Query

/**
 * Needed for the final cast; generic types are erased, so it is never checked.
 */
@Suppress("UNCHECKED_CAST")
fun getFirebaseAdapter(
  lifecycleOwner: LifecycleOwner, query: Query, onClickListener: AchievementListItem.OnClickListener? = null
): FirestoreRecyclerAdapter<AchievementListItem, AchievementViewHolder> {
  // With a lifecycle owner, the adapter starts and stops listening as the owner starts and stops.
  val options = FirestoreRecyclerOptions.Builder<Achievement>()
    .setLifecycleOwner(lifecycleOwner)
    .setQuery(query, Achievement::class.java)
    .build()

  // Items stay Achievement objects at runtime; the cast changes only the declared type.
  return object :
    FirestoreRecyclerAdapter<Achievement, AchievementViewHolder>(options) {

    override fun onCreateViewHolder(
      parent: ViewGroup, viewType: Int
    ): AchievementViewHolder =
      AchievementViewHolder(
        LayoutInflater.from(parent.context)
          .inflate(R.layout.achievement_list_item, parent, false)
      )

    override fun onBindViewHolder(
      holder: AchievementViewHolder, position: Int, model: Achievement
    ) {
      // A new wrapper is built on every bind.
      AchievementListItem(model, onClickListener).bindToViewHolder(holder.view)
    }

  } as FirestoreRecyclerAdapter<AchievementListItem, AchievementViewHolder>
}
