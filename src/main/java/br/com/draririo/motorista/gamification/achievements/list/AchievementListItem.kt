package br.com.draririo.motorista.gamification.achievements.list

import android.content.Context
import android.view.View
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.AchievementListItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Achievement
import com.bumptech.glide.Glide

class AchievementListItem(
  val achievement: Achievement,
  internal val onItemClickListener: OnClickListener? = null
) {

  interface OnClickListener {
    fun onClick(achievement: Achievement, view: View)
  }

  fun bindToViewHolder(view: View) {
    val binding = AchievementListItemBinding.bind(view)

    with(binding) {
      achvmtTitle.text = achievement.title
      achvmtDescription.text = achievement.descriptionSmall

      val context: Context? = view.context

      achvmtScoreProgress.text = context?.getString(
        R.string.achievement_progress,
        achievement.progress.toString(),
        achievement.requirement.toString()
      )
      // Throws if requirement or progress is null. Max is set first so progress is clamped against
      // the new limit. For example, 150 of 200 set under the default max of 100 would show 100.
      achvmtProgress.max = achievement.requirement!!
      achvmtProgress.progress = achievement.progress!!
      achvmtPoints.text = context?.getString(
        R.string.achievement_points,
        achievement.points.toString()
      )

      // A non-null achieved means unlocked; otherwise the locked icon is shown.
      val icon = if (achievement.achieved != null) {
        achievement.icon
      } else {
        achievement.iconBloqued
      }


      // The URL resolves asynchronously; on failure no image is loaded.
      storage().reference.child("achievementIcons")
        .child(icon.toString())
        .downloadUrl
        .addOnSuccessListener { uri ->
          Glide.with(view)
            .asDrawable()
            .load(uri.toString())
            .into(achvmtImage)
        }

      // Only the title takes taps, and they do nothing without a listener.
      achvmtTitle.setOnClickListener {
        onItemClickListener?.onClick(achievement, view)
      }

    }
  }
}
