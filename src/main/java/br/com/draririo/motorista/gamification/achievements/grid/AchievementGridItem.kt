package br.com.draririo.motorista.gamification.achievements.grid

import android.view.View

import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.AchievementGridItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Achievement

import com.bumptech.glide.Glide

/**
 * Binds one Achievement onto an inflated achievement_grid_item view.
 */
class AchievementGridItem(val achievement: Achievement) {
    fun bindToViewHolder(view: View) {
        AchievementGridItemBinding.bind(view).apply {
            achievement.let {
                txtAchvmtGrdTitle.text = it.title
                // If progress or requirement is null, the text shows "null", while the !! below
                // throws.
                txtAchvmtGrdProgress.text = root.context.getString(
                    R.string.achievement_progress,
                    it.progress.toString(), it.requirement.toString()
                )
                // Max is set before progress because ProgressBar clamps progress to the current
                // max.
                pbAchvmtGrdProgress.max = it.requirement!!
                pbAchvmtGrdProgress.progress = it.progress!!
                txtAchvmtGrdPoints.text =
                    root.context.getString(R.string.achievement_points, it.points.toString())

                // Unlocked achievements show their icon, locked ones the blocked variant
                val iconPath = (if (it.achieved != null) it.icon else it.iconBloqued).toString()
                imgAchvmtGrdIcon.tag = iconPath
                Glide.with(root).clear(imgAchvmtGrdIcon)
                storage().reference
                    .child("achievementIcons")
                    .child(iconPath)
                    .downloadUrl
                    .addOnSuccessListener { downloadUri ->
                        if (imgAchvmtGrdIcon.tag != iconPath) return@addOnSuccessListener
                        Glide.with(root).asDrawable()
                            .load(downloadUri.toString())
                            .into(imgAchvmtGrdIcon)
                    }
            }
        }
    }
}
