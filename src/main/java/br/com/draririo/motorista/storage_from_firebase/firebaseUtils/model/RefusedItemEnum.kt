package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IRefusedItem

enum class RefusedItemEnum(
    override val id: Long? = null,
    override val refName: String? = null,
    override val actions: List<ActionEnum>? = null
): IRefusedItem {
    /**
     * Each reason carries an id, a label and its linked actions.
     */
    CustomerNotFound(1, "Propretário não encontrado.", listOf(ActionEnum.CAMBUILDING));
}
