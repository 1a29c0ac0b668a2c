package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDocument

open class Document(override var type: DocumentType? = null, override var number: String? = null) :
    IDocument {
    /**
     * number is inserted unescaped, e.g. "123" gives "documento":"123". A null number gives
     * "documento":"null".
     */
    fun getDocument(): String {
        return "\"documento\":\"${number}\""
    }
}
