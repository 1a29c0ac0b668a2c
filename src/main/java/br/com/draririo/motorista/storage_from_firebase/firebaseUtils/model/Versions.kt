package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IVersions

/**
 * All fields are nullable; minVersionCode sits beside the current versionCode.
 */
class Versions(override val versionName: String? = null,
               override val versionCode: Int? = null,
               override val minVersionCode: Int? = null): IVersions
