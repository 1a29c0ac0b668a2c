package br.com.draririo.motorista.home.navigation.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.AwbListFragmentBinding
import br.com.draririo.motorista.home.delivery.DeliveryRepository
import br.com.draririo.motorista.home.navigation.AwbListFragment
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery

/**
 * Registers a new snapshot listener on each call. Every snapshot recounts unread notifications and
 * updates the badge and button.
 */
fun AwbListFragment.verifyNotifications() {

    DeliveryRepository.getUnreadedNotifications()?.addSnapshotListener { value, error ->
        if (error != null) {
            crashlythics().recordException(error)
        }
        // Reset before summing, so each snapshot replaces the previous count instead of adding to
        // it.
        AwbListFragment.newNotifications = 0
        value?.documents?.forEach {
            it?.toObject(Delivery::class.java)?.let { delivery ->
                if (delivery.id != null) {
                    // Only documents mapping to a Delivery with an id count. A null quantity adds
                    // zero.
                    AwbListFragment.newNotifications += delivery.notificationQuantity ?: 0
                }
            }
        } ?: kotlin.run {
            AwbListFragment.newNotifications = 0
        }

        // Null when the fragment has no view, so the UI updates below then do nothing.
        val binding = this.view?.let { AwbListFragmentBinding.bind(it) }

        if (AwbListFragment.newNotifications > 0) {
            view?.post {
                binding?.apply {
                    txtNotificationsCount.visibility = View.VISIBLE
                }
            }
            binding?.filterFab?.setImageResource(R.drawable.ic_notification_bell)
            // Pivots at the top centre. CycleInterpolator(1f) swings 0→15→0→-15→0 degrees once per
            // 1120 ms, repeated forever.
            val animation = RotateAnimation(0f, 15f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0f).apply {
                interpolator = CycleInterpolator(1f)
                repeatCount= Animation.INFINITE
                duration = 1120
            }
            binding?.filterFab?.animation = animation
            // Posted so it starts from the view's message queue after being attached.
            view?.post {
                animation.start()
            }
            binding?.txtNotificationsCount?.text = AwbListFragment.newNotifications.toString()
        } else {
            view?.post {
                binding?.apply {
                    txtNotificationsCount.visibility = View.GONE
                    txtNotificationsCount.text = "0"
                }
            }
            // Replaces the running animation with one that is never started.
            binding?.filterFab?.animation = RotateAnimation(0f, 15f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0f)
            binding?.filterFab?.setImageResource(R.drawable.ic_filter)
        }
    }
}
