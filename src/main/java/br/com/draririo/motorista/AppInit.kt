package br.com.draririo.motorista

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.os.Build

import androidx.multidex.MultiDex
import androidx.work.WorkManager

import br.com.draririo.cloud_messaging.delivery_notifier.DeliveryNotifier
import br.com.draririo.gpslib.GPSJobService
import br.com.draririo.motorista.fcm.CloudMessaging
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.logging.FirestoreLogging
import br.com.draririo.motorista.work.SyncEvidencesWorker

class AppInit : Application() {

    var databaseRepository: FirebaseUtils? = null

    override fun onCreate() {
        super.onCreate()

        // Must run before forceSyncEvidencesWorker, which reads a remote config flag.
        FirebaseRemoteConfigSingleton.initialize()

        databaseRepository = FirebaseUtils.getWithBase(baseContext)

        MultiDex.install(this)

        // Agendamentos
        this.scheduleJob()
        // Cancels work queued under tags no longer scheduled, so workers from an earlier install
        // stop on the next start.
        clearEndInfoSqlite()
        clearUploadInfoSqlite()
        FirestoreLogging().init(this)
        forceSyncEvidencesWorker()
    }


    private fun clearEndInfoSqlite() {
        WorkManager.getInstance(this).cancelAllWorkByTag(
            old_worker_sync_disable
        )
    }

    private fun clearUploadInfoSqlite() {
        WorkManager.getInstance(this).cancelAllWorkByTag(
            old_worker_clean_localInfo
        )
    }

    private fun forceSyncEvidencesWorker() {
        val executeSyncEvidences =
            FirebaseRemoteConfigSingleton.remote.getBoolean(RemoteConfigKeys.periodicClearSqlite)

        // Runs on every start, so scheduled sync work follows the current flag: added when true,
        // cancelled when false.
        if (executeSyncEvidences) {
            SyncEvidencesWorker.addRequest(applicationContext)
        } else {
            SyncEvidencesWorker.cancelRequest(applicationContext)
        }
    }

    private fun scheduleJob() {
        startFCM()
        val scheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        // GPSJobService's onStartJob needs API 26; DeliveryNotifier fetches remote config first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            scheduler.schedule(JobInfo.Builder(JOB_ID, ComponentName(this, GPSJobService::class.java)).setOverrideDeadline(0).build())
        scheduler.schedule(JobInfo.Builder(DELIVERY_NOTIFIER_SERVICE_ID, ComponentName(this, DeliveryNotifier::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build())
    }

    private fun startFCM() {
        CloudMessaging(this)
    }

    companion object {
        const val KEY_UX_CAM = "YOUR_UXCAM_APP_KEY"

        // [START] Old work IDs
        const val old_worker_sync_disable = "sync_local_database"
        const val old_worker_clean_localInfo = "sync_local_evidences"
        // [END] Old work IDs
    }
}
