package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * The value is always stored as text. Type must be exactly "Long", "String" or "Boolean" to be
 * found by Config's getters.
 */
class ConfigValue(
    var text: String? = null,
    var value: String? = null,
    var type: String? = null
)
