@file:JvmName("ResultKt")

package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * `true` if [Result] is of type [Success] & holds non-null [Success.data].
 */
val Result<*>.succeeded
    get() = this is Result.Success && data != null
