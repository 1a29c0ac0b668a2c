package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IRefusedInfo

/**
 * The refused type comes first, so RefusedInfo(refusedType, evidences) builds one try. Both default
 * to null, which also gives the no-argument constructor Firestore needs.
 */
class RefusedInfo(
    override var refusedTypeReference: RefusedType? = null,
    override var evidencies: ArrayList<RefusedEvidence>? = null
) : IRefusedInfo
