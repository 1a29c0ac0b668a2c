package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import androidx.lifecycle.MutableLiveData

internal class UpdateDeliveryPositionCallback(private val result: MutableLiveData<Result<Unit>>) :
    (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        // postValue may be called from any thread; only success is reported by this callback.
        result.postValue(Result.Success(Unit))
    }
}
