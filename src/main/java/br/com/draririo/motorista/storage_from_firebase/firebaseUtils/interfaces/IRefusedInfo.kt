package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedEvidence
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedType

/**
 * evidencies may be null, which callers must handle apart from an empty list.
 */
interface IRefusedInfo {
    var evidencies : ArrayList<RefusedEvidence>?
    var refusedTypeReference : RefusedType?
}
