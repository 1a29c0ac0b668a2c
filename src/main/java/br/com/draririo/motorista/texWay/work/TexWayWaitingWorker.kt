package br.com.draririo.motorista.texWay.work

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseRouted
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Routed

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class TexWayWaitingWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val mcrashlytics by lazy { crashlythics() }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO.limitedParallelism(1)) {
            try {
                // A missing snapshot or document ends in failure, which WorkManager does not
                // retry.
                val routedSnapshot = firebaseRouted()?.await() ?: return@withContext Result.failure()
                val routed = routedSnapshot.toObject(Routed::class.java) ?: return@withContext Result.failure()

                // Any other status leaves the document untouched and still counts as success.
                when (routed.status) {
                    "WAITING_RESPONSE" -> {
                        routedSnapshot.reference.update(mapOf("status" to "INITIALIZED")).await()
                    }
                    "WAITING_MANUALY_SEND" -> {
                        routedSnapshot.reference.update(mapOf("status" to "READY")).await()
                    }
                    "WAITING_MANUALY_OTIMIZATION" -> {
                        // The write is awaited, so its errors reach the catch below.
                        routedSnapshot.reference.update(mapOf("status" to "INITIALIZED")).await()
                    }
                }

                Result.success()
            } catch (e: Exception) {
                mcrashlytics.recordException(e)
                Result.failure()
            }
        }
    }

    companion object {
        const val NAME = "texway_waiting_validation"
        const val DELAY_INITIAL = 2L

        /**
         * The work waits for a connected network and a battery that is not low.
         */
        private val contraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        fun addRequest(context: Context) {
            val request = OneTimeWorkRequestBuilder<TexWayWaitingWorker>()
                .setConstraints(contraint)
                .setInitialDelay(DELAY_INITIAL, TimeUnit.MINUTES)
                .addTag(NAME)
                .build()
            // APPEND_OR_REPLACE chains this request after a pending one with the same name. If
            // that one failed or was cancelled, a fresh chain starts instead.
            WorkManager.getInstance(context).enqueueUniqueWork(NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }

        fun cancelRequest(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(NAME)
        }
    }
}
