package br.com.draririo.motorista.storage_from_firebase.logging

import android.app.Application
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Handler
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Logging
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Collects log lines and variables in two SharedPreferences files while logging is on, then
 * uploads them together to Firestore when the timer fires.
 */
class FirestoreLogging {

    private lateinit var mContext: Context

    private val firebaseUtils by lazy { FirebaseUtils.getWithBase() }
    private val remote: FirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemote()
    private val remoteConfig = FirebaseRemoteConfigSingleton.getRemote()

    private var canLog by LoggingObj::canLog

    companion object {
        private const val remoteConfigVariable = "can_log_to_firestore"
    }

    /**
     * Must run before any other call, because it fills LoggingObj, whose context, file names and
     * canLog every other method reads, in every instance.
     */
    fun init(context: Application) {

        mContext = context

        LoggingObj.mContext = mContext

        LoggingObj.loggingPreferencesObj =
            remoteConfig.getString(context.getString(R.string.logs_preferences))
        LoggingObj.variablesPreferencesObj =
            remoteConfig.getString(context.getString(R.string.variables_logs_preferences))

        DriverRepository.driverObservable.subscribe { driver ->
            if (!driver.id.isNullOrBlank()) driverId = driver.id!!
            checkLogs(driver)
        }

    }

    private lateinit var driverId: String

    private fun checkLogs(driver: Driver) {
        // Both the driver's flag and the remote flag must be true. This is re-evaluated on every
        // driver emission.
        val wasLogging = canLog
        canLog = driver.logsEnabled && remote.getBoolean(remoteConfigVariable)

        if (canLog && !wasLogging) {
            startLogging()
        }

    }

    private fun startLogging() {
        val handler = Handler()

        // The upload fires after the remote interval, counted in minutes. For example, a value of
        // 5 waits 5 × minute_in_milis milliseconds.
        handler.postDelayed(
            {
                stopLogging()
            },
            remoteConfig.getLong(mContext.getString(R.string.logging_interval)) * LoggingObj.mContext!!.resources.getInteger(
                R.integer.minute_in_milis
            ).toLong()
        )

        // Both files are cleared so the upload holds only entries written during this session.
        mContext.getSharedPreferences(LoggingObj.loggingPreferencesObj, MODE_PRIVATE)
            .edit().clear().apply()
        mContext.getSharedPreferences(LoggingObj.variablesPreferencesObj, MODE_PRIVATE)
            .edit().clear().apply()
    }

    private fun stopLogging() {
        firebaseUtils.updateDocument(
            LoggingObj.mContext!!.getString(R.string.driver_path),
            driverId,
            LoggingObj.mContext!!.getString(R.string.logsEnabled),
            false
        ) {}

        val today = SimpleDateFormat(
            remote.getString(LoggingObj.mContext!!.getString(R.string.firestore_logging_date_format)),
            Locale.getDefault()
        ).format(Date())
        val logging = makeLogObj()

        // The document id is the formatted date, so a later session that yields the same string
        // replaces this document.
        firebaseUtils.setDocument(
            mContext.getString(
                R.string.log_path,
                driverId
            ),
            today,
            logging
        ) {}
    }

    private fun makeLogObj(): Logging {
        val preferences = LoggingObj.mContext?.getSharedPreferences(
            LoggingObj.variablesPreferencesObj,
            MODE_PRIVATE
        )

        val loggingPreferences = LoggingObj.mContext?.getSharedPreferences(
            LoggingObj.loggingPreferencesObj,
            MODE_PRIVATE
        )

        val logging = Logging()

        // Only String values are copied, and every setVariable overload stores a string.
        loggingPreferences?.all?.forEach {
            if (it.value is String)
                logging.addLog(it.key, it.value as String)
        }

        // Log entries are dropped once read. Variables stay until the next startLogging.
        loggingPreferences?.edit()?.clear()?.apply()


        preferences?.all?.forEach {
            if (it.value is String)
                logging.addVar(it.key, it.value as String)
        }

        return logging
    }

    fun setVariable(name: String, value: String) {
        if (!canLog) return

        val preferences = LoggingObj.mContext?.getSharedPreferences(
            LoggingObj.variablesPreferencesObj,
            MODE_PRIVATE
        )

        // Writing the same name again overwrites the earlier value.
        preferences?.edit()?.putString(name, value)?.apply()
    }

    fun setVariable(name: String, value: Boolean) {
        if (!canLog) return

        val preferences = LoggingObj.mContext?.getSharedPreferences(
            LoggingObj.variablesPreferencesObj,
            MODE_PRIVATE
        )

        preferences?.edit()?.putString(name, value.toString())?.apply()
    }

    fun setVariable(name: String, value: Long) {
        if (!canLog) return

        val preferences = LoggingObj.mContext?.getSharedPreferences(
            LoggingObj.variablesPreferencesObj,
            MODE_PRIVATE
        )

        preferences?.edit()?.putString(name, value.toString())?.apply()
    }

    fun setVariable(name: String, value: Float) {
        if (!canLog) return

        val preferences = LoggingObj.mContext?.getSharedPreferences(
            LoggingObj.variablesPreferencesObj,
            MODE_PRIVATE
        )

        preferences?.edit()?.putString(name, value.toString())?.apply()
    }

    fun setVariable(name: String, value: Double) {
        if (!canLog) return

        val preferences = LoggingObj.mContext?.getSharedPreferences(
            LoggingObj.variablesPreferencesObj,
            MODE_PRIVATE
        )

        preferences?.edit()?.putString(name, value.toString())?.apply()
    }

    fun setVariable(name: String, value: Int) {
        if (!canLog) return

        val preferences = LoggingObj.mContext?.getSharedPreferences(
            LoggingObj.variablesPreferencesObj,
            MODE_PRIVATE
        )

        preferences?.edit()?.putString(name, value.toString())?.apply()
    }

    fun log(message: String) {
        if (!canLog) return

        val dateFormat = SimpleDateFormat(
            remote.getString(LoggingObj.mContext!!.getString(R.string.firestore_logging_date_format)),
            Locale.getDefault()
        )
        // The formatted time is the key, so two messages that produce the same key keep only the
        // later one.
        var date = dateFormat.format(Date())

        // Once set, the tag is added to every following key.
        if (!tag.isNullOrBlank()) {
            date = LoggingObj.mContext!!.getString(R.string.log_with_tag_format, date, tag)
        }

        val preferences = LoggingObj.mContext?.getSharedPreferences(
            LoggingObj.loggingPreferencesObj,
            MODE_PRIVATE
        )

        preferences?.edit()?.putString(date, message)?.apply()
    }

    private var tag: String? = null

    /**
     * A tag set while logging is off is discarded.
     */
    fun setTag(newTag: String) {
        if (!canLog) return

        tag = newTag
    }

}
