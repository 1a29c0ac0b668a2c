package br.com.draririo.motorista.gamification.ranking

import android.view.View
import br.com.draririo.motorista.gamification.ranking.utils.setAwardImage
import br.com.draririo.motorista.gamification.utils.setDriverPicture
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RankingItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver

class RankingItem(val driver: Driver, val onCardClick: OnClickListener? = null) {

    interface OnClickListener {
        fun onClick(ranking: RankingItem, view: View)
    }

    fun bindToViewHolder(view: View) {

        val itemBinding: RankingItemBinding = RankingItemBinding.bind(view)

        itemBinding.apply {

            txtRankingName.text = driver.name
            txtRankingRole.text = driver.gamingData?.role
            txtRankingPoints.text = view.resources.getString(
                R.string.ranking_points, driver.gamingData?.points
            )
            setDriverPicture(
                driver.id!!, imgRankingPicture, view.context
            )

            // Every bound driver needs an id and a ranking position; a null in either throws.
            val position = driver.gamingData?.rankingPosition!!

            // Positions below 4 show a medal image instead of the number; later positions hide the
            // medal.
            if (position < 4) {
                imgRankingMedal.setAwardImage(position)
                imgRankingMedal.visibility = View.VISIBLE
                txtRankingPosition.text = ""
            } else {
                txtRankingPosition.text = driver.gamingData?.rankingPosition.toString()
                imgRankingMedal.visibility = View.GONE
            }
        }



        itemBinding.cardViewItem.setOnClickListener {
            // Reports this item and its row view; with no listener set, taps do nothing.
            onCardClick?.onClick(this, view)
        }
    }

}
