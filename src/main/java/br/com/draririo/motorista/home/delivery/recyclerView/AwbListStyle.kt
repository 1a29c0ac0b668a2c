package br.com.draririo.motorista.home.delivery.recyclerView

import br.com.draririo.motorista.home.R

/**
 * Per-screen presets: toolbar background resource, title string resource, and whether the
 * allocation filter is offered.
 */
class AwbListStyle {
    class AwbListStyleAttributes(
        val toolbarColor: Int,
        val toolbarTitle: Int,
        val allocationFilter: Boolean
    )

    companion object {
        val Delivery = AwbListStyleAttributes(
            R.color.deliveryToolbarBg,
            R.string.deliveryTitle,
            true
        )

        val Journal = AwbListStyleAttributes(
            R.color.journalToolbarBg,
            R.string.journalTitle,
            true
        )

        /**
         * Closest reuses the Journal toolbar color with its own title.
         */
        val Closest = AwbListStyleAttributes(
            R.color.journalToolbarBg,
            R.string.closestTitle,
            true
        )

        val Delivered = AwbListStyleAttributes(
            R.color.deliveredToolbarBg,
            R.string.deliveredTitle,
            false
        )

        val DeliveredPartial = AwbListStyleAttributes(
            R.color.deliveredToolbarBg,
            R.string.deliveredPartialTitle,
            false
        )

        val Confrontations = AwbListStyleAttributes(
            R.color.confrontationToolbarBg,
            R.string.confrontationsTitle,
            false
        )

        val Failed = AwbListStyleAttributes(
            R.color.failedToolbarBg,
            R.string.failedTitle,
            true
        )

        val Collection = AwbListStyleAttributes(
            R.color.collectionToolbarBg,
            R.string.collectionTitle,
            true
        )

        val Collected = AwbListStyleAttributes(
            R.color.collectedToolbarBg,
            R.string.collectedTitle,
            false
        )

        val Barred = AwbListStyleAttributes(
            R.color.blockedToolbarBg,
            R.string.barredTitle,
            false
        )

        val Blocked = AwbListStyleAttributes(
            R.color.blockedToolbarBg,
            R.string.blockedTitle,
            false
        )

        /**
         * This preset passes a drawable, not a color, so toolbarColor can hold either kind of
         * resource id.
         */
        val Notification = AwbListStyleAttributes(
            R.drawable.grad_default_vertical,
            R.string.notificationTitle,
            false
        )
    }
}
