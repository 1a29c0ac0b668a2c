package br.com.draririo.motorista.candidateRegistration.utils

import androidx.lifecycle.MutableLiveData

/**
 * Reassigns the held value so observers are dispatched again after the object was changed in
 * place. Like any value set, it must run on the main thread.
 */
fun <T> MutableLiveData<T>.notifyObserver() {
    this.value = this.value
}
