package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * items has no default, so unlike most models here there is no no-argument constructor.
 */
class ProfileInfo(
    var title: String? = null,
    var iconId: Int? = null,
    var items: List<ElementProfileItem>
){

    class ElementProfileItem(
        var value: String,
        var name: String,
        var navigationId: Int? = null,
        var fileImageName: String? = null
    )
}
