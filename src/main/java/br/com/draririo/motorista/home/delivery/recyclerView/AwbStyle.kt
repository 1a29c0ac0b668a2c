package br.com.draririo.motorista.home.delivery.recyclerView

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IAPPDelivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Categories
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Status
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Types

class AwbStyle {

    /**
     * Holds the resource ids for one delivery row's look. A null rightIconResourceId means the row
     * shows no right-hand icon.
     */
    class AwbStyleAttributes (
        val backgroundResourceId: Int,
        val leftIconResourceId: Int,
        val rightIconResourceId: Int? = null,
        val awbThemeId: Int,
        val enableSyncStatus: Boolean,
        val specialMessageBackgroundId: Int
    )

    /**
     * Each style is a single shared instance, so every row with the same style receives the same
     * object.
     */
    companion object {

        val deliveryStyle = AwbStyleAttributes(
            R.color.deliveryItemBg,
            R.drawable.ic_delivery_icon,
            R.drawable.ic_map_button,
            R.style.DeliveryDrawableRight,
            false,
            R.color.journalToolbarBg
        )

        /**
         * This has the same values as deliveryCounterStyle. It is kept as its own entry so locker
         * rows can be restyled alone.
         */
        val deliveryLockerStyle = AwbStyleAttributes(
            R.color.collectionItemBg,
            R.drawable.ic_delivery_icon,
            R.drawable.ic_map_collection,
            R.style.CollectionDrawableRight,
            false,
            R.color.collectSpecialMessageBg
        )

        val deliveryCounterStyle = AwbStyleAttributes(
            R.color.collectionItemBg,
            R.drawable.ic_delivery_icon,
            R.drawable.ic_map_collection,
            R.style.CollectionDrawableRight,
            false,
            R.color.collectSpecialMessageBg
        )

        val collectionStyle = AwbStyleAttributes(
            R.color.collectionItemBg,
            R.drawable.ic_coleta_reversa,
            R.drawable.ic_map_collection,
            R.style.CollectionDrawableRight,
            false,
            R.color.collectSpecialMessageBg
        )

        /**
         * Only collectedStyle and deliveredStyle set enableSyncStatus to true, and neither has a
         * right icon.
         */
        val collectedStyle = AwbStyleAttributes(
            R.color.collectedItemBg,
            R.drawable.ic_delivered_icon,
            null,
            R.style.CollectedDrawableRight,
            true,
            R.color.collectedToolbarBg
        )

        val deliveredStyle = AwbStyleAttributes(
            R.color.deliveredItemBg,
            R.drawable.ic_delivered_icon,
            null,
            R.style.DeliveredDrawableRight,
            true,
            R.color.deliveredToolbarBg
        )

        /**
         * Barred and blocked rows share background and theme but differ in the left icon.
         */
        val barredStyle = AwbStyleAttributes(
            R.color.blockedItemBg,
            R.drawable.ic_blocked_icon,
            null,
            R.style.BlockedDrawableRight,
            false,
            R.color.blockedToolbarBg
        )

        val blockedStyle = AwbStyleAttributes(
            R.color.blockedItemBg,
            R.drawable.ic_delivery_blocked_gray,
            null,
            R.style.BlockedDrawableRight,
            false,
            R.color.blockedToolbarBg
        )

        val confrontationStyle = AwbStyleAttributes(
            R.color.confrontationItemBg,
            R.drawable.ic_confrontation_grey,
            R.drawable.ic_map_failed,
            R.style.ConfrontationDrawableRight,
            false,
            R.color.confrontationSpecialMessageBg
        )

        val failedStyle = AwbStyleAttributes(
            R.color.failedItemBg,
            R.drawable.ic_failed_icon,
            R.drawable.ic_map_failed,
            R.style.FailedDrawableRight,
            false,
            R.color.failedSpecialMessageBg
        )

        val cardsStyle = AwbStyleAttributes(
            R.color.deliveryCardsItemBg,
            R.drawable.ic_cards_gray,
            R.drawable.ic_map_cards,
            R.style.CardsDrawableRight,
            false,
            R.color.cardsSpecialMessageBg
        )

        val b2bStyle = AwbStyleAttributes(
            R.color.deliveryB2bItemBg,
            R.drawable.ic_b2b,
            R.drawable.ic_map_b2b,
            R.style.B2bDrawableRight,
            false,
            R.color.b2bSpecialMessageBg
        )

        val goBackStyle = AwbStyleAttributes(
            R.color.deliveryGoBackItemBg,
            R.drawable.ic_icon_change,
            R.drawable.ic_map_goback,
            R.style.GoBackDrawableRight,
            false,
            R.color.goBackSpecialMessageBg
        )

        /**
         * This has the same values as goBackStyle but is a separate entry, so RMA rows can
         * diverge.
         */
        val rmaStyle = AwbStyleAttributes(
            R.color.deliveryGoBackItemBg,
            R.drawable.ic_icon_change,
            R.drawable.ic_map_goback,
            R.style.GoBackDrawableRight,
            false,
            R.color.goBackSpecialMessageBg
        )

        /**
         * Status is checked first, then category, and type only for ENTREGA items still to
         * deliver. Any status or category not listed falls back to deliveryStyle.
         */
        fun from(delivery: IAPPDelivery) =
            when (delivery.status) {
                Status.ENTREGAR -> {
                    when (delivery.category) {

                        Categories.COLETA -> collectionStyle
                        // Only while the status is ENTREGAR does the type pick the look. Both
                        // counter types share one style.
                        Categories.ENTREGA -> {
                            when (delivery.type) {
                                Types.ENTREGA_LOCKER -> deliveryLockerStyle
                                Types.ENTREGA_BALCAO -> deliveryCounterStyle
                                Types.ENTREGA_BALCAO_REDEPROPRIA -> deliveryCounterStyle
                                Types.CARDS -> cardsStyle
                                Types.B2B -> b2bStyle
                                Types.GO_BACK -> goBackStyle
                                Types.RMA -> rmaStyle
                                else -> deliveryStyle
                            }
                        }
                        Categories.ACAREACAO -> confrontationStyle
                        else -> deliveryStyle
                    }
                }
                Status.BARRADA -> barredStyle
                Status.BLOQUEADA -> blockedStyle
                // Partial completion looks the same as full completion. COLETA shows as collected,
                // and every other category shows as delivered.
                Status.CONCLUIDA_PARCIAL -> {
                    when (delivery.category) {
                        Categories.COLETA -> collectedStyle
                        Categories.ENTREGA -> deliveredStyle
                        else -> deliveredStyle
                    }
                }
                Status.CONCLUIDA -> {
                    when (delivery.category) {
                        Categories.COLETA -> collectedStyle
                        Categories.ENTREGA -> deliveredStyle
                        else -> deliveredStyle
                    }
                }
                // BLOQUEADA_BAIXADA looks like a failure, unlike plain BLOQUEADA, which gets
                // blockedStyle.
                Status.INSUCESSO, Status.BLOQUEADA_BAIXADA -> failedStyle
                else -> deliveryStyle
            }
    }
}
