package br.com.draririo.motorista.gamification.ranking.utils

import android.net.Uri
import android.widget.ImageView
import br.com.draririo.motorista.firebase.firebaseRankingAwardImages
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RankingAwardImages
import com.bumptech.glide.Glide

/**
 * Loads the award icon for rankingPosition into this view. Nothing is shown if the awards document
 * or the image name is missing.
 */
fun ImageView.setAwardImage(rankingPosition: Int) {
    firebaseRankingAwardImages().addOnSuccessListener {
        val awardImages: RankingAwardImages? =
            it.toObject(RankingAwardImages::class.java)

        val awards: List<RankingAwardImages.AwardImage> = awardImages?.awards ?: return@addOnSuccessListener
        // first throws when no award matches rankingPosition; only a null image returns early.
        val imageName: String? =
            awards.first { award -> award.position == rankingPosition }.image ?: return@addOnSuccessListener

        val storageRef =
            storage().reference.child("achievementIcons").child(
                "$imageName"
            )
        storageRef.downloadUrl.addOnSuccessListener { uri: Uri ->
            Glide.with(this.context)
                .asDrawable()
                .load("$uri")
                .into(this)
        }
    }
}
