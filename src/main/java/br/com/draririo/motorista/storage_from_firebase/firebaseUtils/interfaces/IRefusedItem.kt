package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.ActionEnum

/**
 * id is a Long here, while most ids in these interfaces are Strings.
 */
interface IRefusedItem {
    val actions : List<ActionEnum>?
    val id : Long?
    val refName : String?
}
