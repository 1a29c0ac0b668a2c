package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DocumentType
import io.reactivex.subjects.BehaviorSubject

object DocumentTypesRepository {

    var documentTypesCache: List<DocumentType> = listOf()
        set(value) {
            field = value
            documentTypesObservable.onNext(value)
        }

    val documentTypesObservable =
        BehaviorSubject.createDefault(documentTypesCache)

    fun init() {
        FirebaseUtils.getWithBase().getCollection("DocumentTypes") { rawDocumentTypes ->
            val documentTypes = rawDocumentTypes?.toObjects(DocumentType::class.java)

            documentTypes?.let {
                // A null result empties the cache instead of keeping the old list.
                documentTypesCache = filterDocumentList(it)
            } ?: run {
                documentTypesCache = listOf()
            }
        }
    }

    /**
     * Documentos com ordem 0 são colocados no inicio da lista.
     */
    internal fun filterDocumentList(rawDocumentList: List<DocumentType>): List<DocumentType> {
        // Each order-0 item is inserted at index 0, so those items end up reversed among
        // themselves. The rest keep input order. Example: [A(1), B(0), C(2), D(0)] becomes [D, B,
        // A, C].
        val filteredlist = mutableListOf<DocumentType>()

        rawDocumentList.forEach {
            if (it?.order == 0) {
                filteredlist.add(0, it)
            } else {
                filteredlist.add(it)
            }
        }
        return filteredlist
    }

    fun clean() {
        documentTypesCache = listOf()
    }

}
