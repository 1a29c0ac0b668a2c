package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ILogging

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.text.SimpleDateFormat
import java.util.Locale

class Logging: ILogging {
    companion object {
        private const val delimiter = "-"
        private const val firestore_logging_date_format = "firestore_logging_date_format"
    }

    private val remote: FirebaseRemoteConfig = FirebaseRemoteConfigSingleton.remote

    override val logs = ArrayList<LogInfo>()
    override val variables = ArrayList<LogInfo>()


    /**
     * Tag "<date>-<name>" gives a named entry; without "-" the whole tag is parsed as the date.
     */
    fun addLog(tag: String, message: String) {
        if (tag.contains(delimiter)){
            // Only the first two pieces are used, so the date part cannot contain "-".
            val splitTag = tag.split(delimiter)
            logs.add(LogInfo(splitTag[1], message, SimpleDateFormat(remote.getString(firestore_logging_date_format), Locale.getDefault()).parse(splitTag[0])))
        } else {
            logs.add(LogInfo(value = message, timestamp = SimpleDateFormat(remote.getString(firestore_logging_date_format), Locale.getDefault()).parse(tag)))
        }
    }

    /**
     * Variables reuse LogInfo with the name as tag and no timestamp.
     */
    fun addVar(name: String, value: String) {
        variables.add(LogInfo(name, value, null))
    }
}
