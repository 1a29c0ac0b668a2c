package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Document

/**
 * All three fields are mutable and nullable; none is guaranteed present.
 */
interface IPerson {
    var document : Document?
    var id : String?
    var name : String?
}
