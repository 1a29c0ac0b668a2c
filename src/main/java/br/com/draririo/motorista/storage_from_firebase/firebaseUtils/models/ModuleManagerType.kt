package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IModulesManager

class ModuleManagerType(override var id: String? = null,
                        override var modulePath: List<ModuleType>? = null) : IModulesManager {

    override fun equals(other: Any?): Boolean {
        return other is ModuleManagerType && id == other.id
    }

    /**
     * Equality depends only on id, and a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
