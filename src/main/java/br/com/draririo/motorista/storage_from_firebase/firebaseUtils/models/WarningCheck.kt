package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IWarningCheck

class WarningCheck(
    override var id: String? = null,
    override var name: String? = null,
    override var isrequired: Boolean? = null,
    override var ischecked: Boolean? = null
) : IWarningCheck {

    override fun equals(other: Any?): Boolean {
        if (other !is WarningCheck) return false
        return id == other.id
    }

    /**
     * Derived from id alone. A null id gives 0, so all checks without an id share one hash.
     */
    override fun hashCode(): Int {
        return this.id?.hashCode() ?: 0
    }

}
