package br.com.draririo.motorista.home.delivery

import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class DeliveryRepository {
    companion object {
        private const val ROUTE_COLLECTION_PATH = "Routes"
        private const val DELIVERIES = "deliveries"
        private const val STATUS = "status"
        private const val NOTIFICATION_READED = "notificationQuantity"
        private const val CATEGORY = "category"
        private const val CAFS = "Cafs"

        private val db: FirebaseFirestore by lazy {
            FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
        }

        /**
         * Returns null when no route id is cached. Matches deliveries whose notificationQuantity
         * is above zero.
         */
        fun getUnreadedNotifications(): Query? {
            val routeId = RouteRepository.routeCache.id ?: return null
            return FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance().collection(ROUTE_COLLECTION_PATH).document(routeId)
                .collection(DELIVERIES).whereGreaterThan(NOTIFICATION_READED, 0)
        }

        /**
         * Reads from the Cafs collection by cafId, not from the cached route. Includes every
         * category.
         */
        fun getConcludedDeliveries(cafId: String): Query {
            return db.collection(CAFS).document(cafId).collection(DELIVERIES).whereEqualTo(STATUS, Delivery.Status.CONCLUIDA)
        }

        /**
         * Returns null while the cached route has no id. orderOption names the sort field, which
         * is "order" by default.
         */
        fun getQuery(filter: DeliveryViewModel.Filter, orderOption: String = "order"): Query? {
            val routeId = RouteRepository.routeCache.id ?: return null
            // Firestore requires the first orderBy to be on the field of an inequality filter.
            // Notification filters notificationQuantity > 0, so that field must be ordered before
            // orderOption.
            val orderedQuery = if (filter == DeliveryViewModel.Filter.Notification) {
                db.collection(ROUTE_COLLECTION_PATH).document(routeId).collection(DELIVERIES)
                    .orderBy(NOTIFICATION_READED).orderBy(orderOption)
            } else {
                db.collection(ROUTE_COLLECTION_PATH).document(routeId).collection(DELIVERIES)
                    .orderBy(orderOption)
            }

            // Filters are chained after orderBy. Mixing equality or whereIn filters with ordering
            // on another field may need a Firestore composite index for each combination.
            return when (filter) {
                DeliveryViewModel.Filter.Collection -> {
                    orderedQuery.whereIn(
                        STATUS, listOf(
                            Delivery.Status.ENTREGAR,
                            Delivery.Status.INSUCESSO,
                            Delivery.Status.BLOQUEADA,
                            Delivery.Status.BLOQUEADA_BAIXADA
                        )
                    ).whereEqualTo(CATEGORY, Delivery.Categories.COLETA)
                }
                // Closest and Journal share one query. It uses the same open statuses as
                // Collection, without the category restriction.
                DeliveryViewModel.Filter.Closest,
                DeliveryViewModel.Filter.Journal -> {
                    orderedQuery.whereIn(
                        STATUS, listOf(
                            Delivery.Status.ENTREGAR,
                            Delivery.Status.INSUCESSO,
                            Delivery.Status.BLOQUEADA,
                            Delivery.Status.BLOQUEADA_BAIXADA
                        )
                    )
                }
                // Only ENTREGAR is included here. Failed or blocked deliveries are left out,
                // unlike the Collection filter.
                DeliveryViewModel.Filter.Delivery -> {
                    orderedQuery.whereEqualTo(STATUS, Delivery.Status.ENTREGAR)
                        .whereEqualTo(CATEGORY, Delivery.Categories.ENTREGA)
                }
                // Filters by category only, so confrontations of any status are returned.
                DeliveryViewModel.Filter.Confrontations -> {
                    orderedQuery.whereEqualTo(CATEGORY, Delivery.Categories.ACAREACAO)
                }
                // BLOQUEADA_BAIXADA also matches Blocked, so those deliveries appear under both
                // filters.
                DeliveryViewModel.Filter.Failed -> {
                    orderedQuery.whereIn(
                        STATUS, listOf(
                            Delivery.Status.INSUCESSO,
                            Delivery.Status.BLOQUEADA_BAIXADA
                        )
                    )
                }
                DeliveryViewModel.Filter.Blocked -> {
                    orderedQuery.whereEqualTo(STATUS, Delivery.Status.BLOQUEADA_BAIXADA)
                }
                DeliveryViewModel.Filter.Barred -> {
                    orderedQuery.whereEqualTo(STATUS, Delivery.Status.BARRADA)
                }
                DeliveryViewModel.Filter.Notification -> {
                    orderedQuery.whereGreaterThan(NOTIFICATION_READED, 0)
                }
                DeliveryViewModel.Filter.Collected -> {
                    orderedQuery.whereEqualTo(STATUS, Delivery.Status.CONCLUIDA)
                        .whereEqualTo(CATEGORY, Delivery.Categories.COLETA)
                }
                DeliveryViewModel.Filter.DeliveredPartial -> {
                    orderedQuery.whereEqualTo(STATUS, Delivery.Status.CONCLUIDA_PARCIAL)
                        .whereEqualTo(CATEGORY, Delivery.Categories.ENTREGA)
                }
                DeliveryViewModel.Filter.Delivered -> {
                    orderedQuery.whereEqualTo(STATUS, Delivery.Status.CONCLUIDA)
                        .whereEqualTo(CATEGORY, Delivery.Categories.ENTREGA)
                }
            }
        }
    }
}
