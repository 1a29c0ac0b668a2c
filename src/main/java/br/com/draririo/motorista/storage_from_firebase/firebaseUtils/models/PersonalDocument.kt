package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Open, so subclasses add fields, and imageLink is a mutable list that can hold several links.
 */
open class PersonalDocument(var type: DocumentType? = null,
                            var number: String? = null,
                            var imageLink: ArrayList<String>? = null
)
