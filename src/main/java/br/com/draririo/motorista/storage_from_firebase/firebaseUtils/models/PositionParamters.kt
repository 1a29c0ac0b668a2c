package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

class PositionParamters {
    /**
     * Five ascending defaults apply until the list is replaced.
     */
    var paramters: ArrayList<Int> = arrayListOf(60, 100, 150, 200, 500)
}
