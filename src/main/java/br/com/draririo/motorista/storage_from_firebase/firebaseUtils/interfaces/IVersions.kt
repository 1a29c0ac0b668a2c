package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * minVersionCode and versionCode are nullable Ints, so comparing them needs a null fallback.
 */
interface IVersions {
    val minVersionCode: Int?
    val versionCode: Int?
    val versionName: String?
}
