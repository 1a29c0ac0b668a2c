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
     * Two flows compare equal whenever their hash codes match.
     */
    override fun equals(other: Any?): Boolean {
        return this.hashCode() == other.hashCode()
    }

    /**
     * Null parts render as "null", e.g. id "a", title null, description "d", priority 2 hash
     * "anulld2".
     */
    override fun hashCode(): Int {
        return (id + title + description + priority).hashCode()
    }
}
