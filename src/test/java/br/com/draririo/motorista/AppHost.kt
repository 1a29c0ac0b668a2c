package br.com.draririo.motorista

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.xmlpull.v1.XmlPullParser
import org.robolectric.RuntimeEnvironment
import android.app.Application
import android.content.res.AssetManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Properties
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The device's part of installing the app, under Robolectric: registers the feature splits that
 * the build made (splits.properties, written by build/prepare.py) as installed, where Play Core's
 * installedModules reads them (PackageInfo.splitNames), and adds their resource APKs to the app's
 * assets, as the system does for an installed split.
 */
object AppHost {
    fun installSplits(app: Application) {
        val splits = Properties().apply {
            AppHost::class.java.getResourceAsStream("/splits.properties")?.use { load(it) }
        }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames =
            splits.stringPropertyNames().sorted().toTypedArray()
        val addAssetPath = AssetManager::class.java.getMethod("addAssetPath", String::class.java)
        splits.values.toSet().forEach { addAssetPath.invoke(app.assets, it) }
    }

    /** Signs a driver in through the Auth stand-in, creating the account the first time. */
    fun signIn(email: String = "driver@example.com", password: String = "secret1") {
        // A new process starts with no driver loaded: a driver left by an earlier test (whose
        // sign-out clean-up was still queued when its looper was reset) must not stand for this one.
        br.com.draririo.motorista.storage_from_firebase.DriverRepository.clean()
        val auth = FirebaseAuth.getInstance()
        if (!auth.createUserWithEmailAndPassword(email, password).isSuccessful) {
            auth.signInWithEmailAndPassword(email, password)
        }
    }

    /**
     * Writes documents into the Firestore stand-in, as the server would hold them. The JSON maps
     * document paths to their fields; `{uid}` in a path or text stands for the signed-in user's
     * uid, and an object `{"$ref": "Routes/r1"}` is a reference to that document.
     */
    fun seed(json: String) {
        val uid = FirebaseAuth.getInstance().uid ?: ""
        val documents = JSONObject(json.replace("{uid}", uid))
        val db = FirebaseFirestore.getInstance()
        documents.keys().forEach { path ->
            @Suppress("UNCHECKED_CAST")
            db.document(path).set(value(documents.getJSONObject(path), db) as Map<String, Any>)
        }
    }

    private fun value(json: Any?, db: FirebaseFirestore): Any? = when (json) {
        JSONObject.NULL -> null
        is JSONObject -> if (json.has("\$ref")) db.document(json.getString("\$ref"))
            else json.keys().asSequence().associateWith { value(json.get(it), db) }
        is JSONArray -> (0 until json.length()).map { value(json.get(it), db) }
        is Int -> json.toLong()
        else -> json
    }

    /** Remote config as the app's defaults (res/xml/remote_config_defaults.xml) give it, with [changes] in place. */
    fun flags(vararg changes: Pair<String, Any>) {
        val parser = RuntimeEnvironment.getApplication().resources.getXml(R.xml.remote_config_defaults)
        val values = LinkedHashMap<String, Any>()
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "key" -> key = parser.nextText()
                "value" -> values[key!!] = parser.nextText()
            }
        }
        values.putAll(changes)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
    }
}
