package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Gradient

/**
 * primaryHex and gradient are independent and either may be absent.
 */
interface IColor {
    var primaryHex: String?
    var gradient: Gradient?
}
