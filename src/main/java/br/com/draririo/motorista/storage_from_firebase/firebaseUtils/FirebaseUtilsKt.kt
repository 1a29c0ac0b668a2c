package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * Progress calls pass a percent with fail false and exception null.
 */
typealias StorageListener = (percent: Int, fail: Boolean, exception: Exception?) -> Unit
