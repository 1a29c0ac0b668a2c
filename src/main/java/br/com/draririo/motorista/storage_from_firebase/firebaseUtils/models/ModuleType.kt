package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IModuleType

/**
 * Both fields default to null. Callers compare name with a module label, e.g. the camera type.
 */
class ModuleType(
    override var id: String? = null,
    override var name: String? = null
) : IModuleType
