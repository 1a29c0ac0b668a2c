package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IPerson

/**
 * Every parameter defaults to null, so an instance can be built with no arguments.
 */
open class Person(
    override var document: Document? = null,
    override var id: String? = null,
    override var name: String? = null,
    var image: String? = null
) : IPerson {

    /**
     * The name as shown in lists and messages; there is no separate surname, so this is name
     * itself, null when name is null.
     */
    val fullName: String?
        get() = name

    /**
     * Shown as the receiver's name on delivery cards. A null name gives empty text, not "null".
     */
    override fun toString(): String {
        return name ?: ""
    }
}
