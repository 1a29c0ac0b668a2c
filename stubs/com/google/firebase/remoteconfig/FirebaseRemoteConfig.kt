// Local stand-in for Firebase Remote Config: in-app defaults only (from a defaults XML resource or
// a map); fetch succeeds but brings nothing since there is no server (not Google's code).
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val lock = Any()
    private var defaults: Map<String, String> = emptyMap()
    private var active: Map<String, String> = emptyMap()
    /** What the last fetch brought and activate() would apply; nothing, with no server. */
    private var fetched: Map<String, String>? = null
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    // ------------------------------------------------------------------ setup

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        synchronized(lock) { this.settings = settings }
        return Tasks.forResult(null)
    }

    /** Replaces the defaults; values are kept as text (byte arrays as UTF-8). */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        val text = LinkedHashMap<String, String>()
        for ((k, v) in defaults) text[k] = if (v is ByteArray) String(v, Charsets.UTF_8) else v.toString()
        synchronized(lock) { this.defaults = text }
        return Tasks.forResult(null)
    }

    /**
     * Replaces the defaults with those of an XML resource of the app in the usual format:
     * `<defaultsMap><entry><key>name</key><value>text</value></entry>...</defaultsMap>`.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val context: Context = FirebaseApp.contextOrNull()
            ?: return Tasks.forException(IllegalStateException("No Context to read defaults resource $resourceId: FirebaseApp is not initialized"))
        return try {
            val parser = context.resources.getXml(resourceId)
            val parsed = try {
                readDefaults(parser)
            } finally {
                parser.close()
            }
            synchronized(lock) { defaults = parsed }
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    private fun readDefaults(parser: XmlPullParser): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "entry") {
                        key = null
                        value = null
                    }
                }
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = ((key ?: "") + parser.text).trim()
                    "value" -> value = (value ?: "") + parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) out[key!!] = value ?: ""
                    tag = null
                }
            }
            event = parser.next()
        }
        return out
    }

    // ------------------------------------------------------------------ fetch / activate

    /** Succeeds at once; there is no server, so nothing new is fetched. */
    fun fetch(): Task<Void> {
        synchronized(lock) { fetched = active }
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = fetch()

    /** Makes the last fetched values active; true only if that changed the active values. */
    fun activate(): Task<Boolean> {
        val changed = synchronized(lock) {
            val next = fetched
            fetched = null
            if (next == null || next == active) false else {
                active = next
                true
            }
        }
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    // ------------------------------------------------------------------ values

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(lock) {
        active[key]?.let { return LocalRemoteConfigValue(it, VALUE_SOURCE_REMOTE) }
        defaults[key]?.let { return LocalRemoteConfigValue(it, VALUE_SOURCE_DEFAULT) }
        LocalRemoteConfigValue(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC)
    }

    /** Active value, else default, else "". */
    fun getString(key: String): String = synchronized(lock) { active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING }

    /** The first of active value and default that reads as a boolean ("true", "1", "yes", ...), else false. */
    fun getBoolean(key: String): Boolean = firstParsed(key) { LocalRemoteConfigValue.parseBoolean(it) } ?: DEFAULT_VALUE_FOR_BOOLEAN

    fun getLong(key: String): Long = firstParsed(key) { it.trim().toLongOrNull() } ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = firstParsed(key) { it.trim().toDoubleOrNull() } ?: DEFAULT_VALUE_FOR_DOUBLE

    private fun <T> firstParsed(key: String, parse: (String) -> T?): T? = synchronized(lock) {
        active[key]?.let(parse)?.let { return it }
        defaults[key]?.let(parse)
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: synchronized(this) { instance ?: FirebaseRemoteConfig().also { instance = it } }
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
