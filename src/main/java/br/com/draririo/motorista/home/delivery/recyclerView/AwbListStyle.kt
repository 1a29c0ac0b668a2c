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
        val delivery = AwbListStyleAttributes(
            R.color.deliveryToolbarBg,
            R.string.deliveryTitle,
            true
        )

        val journal = AwbListStyleAttributes(
            R.color.journalToolbarBg,
            R.string.journalTitle,
            true
        )

        /**
         * Closest reuses the Journal toolbar color with its own title.
         */
        val closest = AwbListStyleAttributes(
            R.color.journalToolbarBg,
            R.string.closestTitle,
            true
        )

        val delivered = AwbListStyleAttributes(
            R.color.deliveredToolbarBg,
            R.string.deliveredTitle,
            false
        )

        val deliveredPartial = AwbListStyleAttributes(
            R.color.deliveredToolbarBg,
            R.string.deliveredPartialTitle,
            false
        )

        val confrontations = AwbListStyleAttributes(
            R.color.confrontationToolbarBg,
            R.string.confrontationsTitle,
            false
        )

        val failed = AwbListStyleAttributes(
            R.color.failedToolbarBg,
            R.string.failedTitle,
            true
        )

        val collection = AwbListStyleAttributes(
            R.color.collectionToolbarBg,
            R.string.collectionTitle,
            true
        )

        val collected = AwbListStyleAttributes(
            R.color.collectedToolbarBg,
            R.string.collectedTitle,
            false
        )

        val barred = AwbListStyleAttributes(
            R.color.blockedToolbarBg,
            R.string.barredTitle,
            false
        )

        val blocked = AwbListStyleAttributes(
            R.color.blockedToolbarBg,
            R.string.blockedTitle,
            false
        )

        /**
         * This preset passes a drawable, not a color, so toolbarColor can hold either kind of
         * resource id.
         */
        val notification = AwbListStyleAttributes(
            R.drawable.grad_default_vertical,
            R.string.notificationTitle,
            false
        )
    }
}
