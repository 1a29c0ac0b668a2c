package br.com.draririo.motorista.work

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.await
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo.SQLiteDatabaseHandler
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class SyncEvidencesWorker(
    val context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // Work runs on the IO pool, limited to one thread at a time for this block.
        return withContext(Dispatchers.IO.limitedParallelism(1)) {
            // Retries until UploadImageEnqueueWorker reports its work as finished, so these
            // uploads and end-info writes wait for it.
            if (!UploadImageEnqueueWorker.worksFinished(applicationContext)) return@withContext Result.retry()
            val saveDir = context.getDir(FirebaseUtils.getWithBase().saveDirectory, Context.MODE_PRIVATE)
            val dbHandler = SQLiteDatabaseHandler(applicationContext)
            val currentDeliveries: List<Delivery> = DeliveryRepository.deliveriesUnifiedCache
            walk@ for (file in saveDir.walk()) {
                if (!file.exists()) continue@walk
                val fileInfo = file.nameWithoutExtension.split("_")
                // Names with fewer than five underscore parts are skipped. Parts after the fifth
                // are dropped, so "a_b_c_d_e_f" still uploads to a/b/c/d-e.
                if (file.isFile && fileInfo.size > 4) {
                    // File name parts a_b_c_d_e map to the storage path a/b/c/d-e
                    val directory =
                        "${fileInfo[0]}/${fileInfo[1]}/${fileInfo[2]}/${fileInfo[3]}-${fileInfo[4]}"
                    try {
                        // A failed upload is only recorded. The walk goes on and does not change
                        // the worker's result.
                        FirebaseUtils.getWithBase().uploadImageSync(file, directory)?.await()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            try {
                for (delivery in currentDeliveries) {
                    // Only deliveries with a barcode and id, no end info yet, and a status other
                    // than ENTREGAR or BLOQUEADA are considered.
                    if (!delivery.barcode.isNullOrEmpty() && !delivery.id.isNullOrEmpty() && delivery.deliveryEndInfo == null
                        && delivery.status != null && !(listOf(Delivery.Status.ENTREGAR, Delivery.Status.BLOQUEADA).contains(delivery.status))
                    ) {
                        // Only deliveries with a locally stored record are sent. The stored JSON
                        // is parsed into DeliveryEndInfo first.
                        dbHandler.getDeliveryEndInfoById(delivery.id!!)?.let {
                            FirebaseUtils.getWithBase().insertDeliveryEndInfoAsync(
                                mapOf("deliveryEndInfo" to Gson().fromJson(it, DeliveryEndInfo::class.java)), delivery.id!!
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any error in this pass ends the work as failed, not retried.
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext Result.failure()
            }

            Result.success()
        }
    }

    companion object {
        private val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build()

        /**
         * KEEP drops this request while one with the same unique name is still pending or running.
         * The first run waits 5 minutes, and linear backoff then waits 5, 10, 15 minutes and so
         * on.
         */
        fun addRequest(context: Context) {
            val workRequest =
                OneTimeWorkRequestBuilder<SyncEvidencesWorker>()
                    .setConstraints(constraint).setInitialDelay(5, TimeUnit.MINUTES)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.MINUTES)
                    .addTag(
                        SyncEvidencesWorker::class.java.simpleName
                    )
                    .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    SyncEvidencesWorker::class.java.simpleName,
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }

        /**
         * Blocks on the WorkManager query. Returns true if any tagged work is neither RUNNING nor
         * ENQUEUED. Returns false when no work is found or the query throws.
         */
        fun worksFinished(context: Context): Boolean {
            try {
                val workInfosFuture: ListenableFuture<List<WorkInfo>> =
                    WorkManager.getInstance(context)
                        .getWorkInfosByTag(SyncEvidencesWorker::class.java.simpleName)
                var workInfos: List<WorkInfo> = emptyList()
                try {
                    workInfos = workInfosFuture.get()
                } catch (e: ExecutionException) {
                    Log.d(
                        SyncEvidencesWorker::class.java.simpleName,
                        "ExecutionException in isWorkScheduled: $e"
                    )
                } catch (e: InterruptedException) {
                    Log.d(
                        SyncEvidencesWorker::class.java.simpleName,
                        "InterruptedException in isWorkScheduled: $e"
                    )
                }
                var finished = false
                for (workStatus in workInfos) {
                    val state = workStatus.state
                    val running = (state == WorkInfo.State.RUNNING) or (state == WorkInfo.State.ENQUEUED)
                    finished = finished || !running
                }
                return finished
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Only ENQUEUED or BLOCKED work is cancelled, so a running worker is left alone. The
         * caller blocks until each cancel completes.
         */
        fun cancelRequest(context: Context) {
            val workInfosFuture: ListenableFuture<List<WorkInfo>> =
                WorkManager.getInstance(context)
                    .getWorkInfosByTag(SyncEvidencesWorker::class.java.simpleName)
            var workInfos: List<WorkInfo> = emptyList()
            try {
                workInfos = workInfosFuture.get()
                    .filter {
                        it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED
                    }
            } catch (e: ExecutionException) {
                Log.d(
                    SyncEvidencesWorker::class.java.simpleName,
                    "ExecutionException in isWorkScheduled: $e"
                )
            } catch (e: InterruptedException) {
                Log.d(
                    SyncEvidencesWorker::class.java.simpleName,
                    "InterruptedException in isWorkScheduled: $e"
                )
            }
            for (workStatus in workInfos) {
                if (workStatus.state == WorkInfo.State.ENQUEUED || workStatus.state == WorkInfo.State.BLOCKED) {
                    runBlocking {
                        cancelOneWork(workStatus.id, context)
                    }
                }
            }
        }

        private suspend fun cancelOneWork(uuid: UUID, context: Context) {
            WorkManager.getInstance(context).cancelWorkById(uuid).result.await()
        }
    }
}
