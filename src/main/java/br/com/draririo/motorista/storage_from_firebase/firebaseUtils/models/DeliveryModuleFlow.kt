package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

class DeliveryModuleFlow(
    var id: String? = null,
    var priority: Int? = null,
    var title: String? = null,
    var description: String? = null,
    var minPhotos: Int? = null,
    var maxPhotos: Int? = null
) {
    /**
     * Two flows compare equal whenever their id, title, description and priority match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DeliveryModuleFlow) return false
        return id == other.id && title == other.title &&
            description == other.description && priority == other.priority
    }

    /**
     * Null parts render as "null", e.g. id "a", title null, description "d", priority 2 hash
     * "anulld2".
     */
    override fun hashCode(): Int {
        return (id + title + description + priority).hashCode()
    }
}
