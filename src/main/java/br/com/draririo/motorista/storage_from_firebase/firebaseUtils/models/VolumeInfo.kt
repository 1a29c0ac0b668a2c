package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IVolumeInfo

/**
 * volume and weight are kept as strings. A null volumeIdList is distinct from an empty one.
 */
class VolumeInfo(
    override var volume: String? = null,
    override var volumeIdList: ArrayList<String>? = null,
    override var weight: String? = null
): IVolumeInfo
