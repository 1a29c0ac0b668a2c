package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IAction

/**
 * Each constant pairs a numeric id with its display label.
 */
enum class ActionEnum(override val id: Int, override val action: String): IAction {
    CAMBUILDING(1, "Camera da casa"),
    CAMSGTREET(2, "Camera da rua"),
    SIGNATURE (3, "Assinatura")
}
