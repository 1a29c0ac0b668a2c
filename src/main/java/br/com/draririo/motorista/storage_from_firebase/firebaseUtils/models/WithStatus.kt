package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class WithStatus<F>(
    var id: Int? = null,
    var imageLink: String? = null,
    var status: String? = null,
    var value: F? = null,
    var error: String? = null,
    var refusedCount: String? = null,
    var idwall_token: String? = null,
    var editedAt: String? = null,
    var sendedAt: String? = null
){
    /**
     * Gson leaves null fields out of its JSON by default, so the round trip returns only the
     * fields that are set. Numbers come back as Double, so an id of 3 becomes 3.0.
     */
    fun removeNullValues(): Map<String, Any> {
        return GsonBuilder().create()
            .toJson(this)
            .let {
                Gson().fromJson(
                    it, object : TypeToken<HashMap<String, Any?>>() {}.type
                )
            }
    }
}
