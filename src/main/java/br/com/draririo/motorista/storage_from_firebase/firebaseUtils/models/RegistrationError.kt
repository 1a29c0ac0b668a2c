package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * valor is the text shown to the candidate. conteudo classifies the error; "DESACORDO" means the
 * candidate was not approved.
 */
class RegistrationError(
    var conteudo: String? = null,
    var valor: String? = null
)
