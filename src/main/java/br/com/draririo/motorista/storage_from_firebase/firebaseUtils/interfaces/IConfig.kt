package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ConfigValue

/**
 * itens may be null or empty, and both cases must be handled.
 */
interface IConfig {
    var id: String?
    var itens: List<ConfigValue>?
}
