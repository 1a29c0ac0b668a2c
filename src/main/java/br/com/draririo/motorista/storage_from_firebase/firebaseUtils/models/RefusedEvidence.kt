package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IRefusedEvidence
import java.util.Date

/**
 * One piece of evidence of a refused delivery: where and when it was taken, by which app and
 * device, and the stored image path in evidence. Parameters follow the order callers pass them.
 */
class RefusedEvidence(
    override var id: String? = null,
    override var location: Location? = null,
    override var appVersion: String? = null,
    override var deviceFingerprint: String? = null,
    override var evidence: String? = null,
    override var delta: Long? = null,
    override var estimatedTime: Date? = null
) : IRefusedEvidence
