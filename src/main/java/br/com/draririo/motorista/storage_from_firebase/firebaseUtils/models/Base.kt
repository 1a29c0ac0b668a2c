package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * cnpj and phone accept any type, so callers cannot assume they hold text or numbers.
 */
class Base(
        var base: String? = null,
        var cep: String? = null,
        var city: String? = null,
        var cnpj: Any? = null,
        var description: String? = null,
        var id: String? = null,
        var lat: Double? = null,
        var lon: Double? = null,
        var phone: Any? = null,
        var region: String? = null,
        var street: String? = null,
        var agentId: Int? = null
)
