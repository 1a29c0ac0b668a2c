package br.com.draririo.motorista.work

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.BLOCKED
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.RUNNING
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.await
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class UploadImageEnqueueWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Work starts only while the network is connected and the battery is not low.
         */
        private val constraint: Constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true).build()

        fun uploadImageEnqueue(
            context: Context,
            fileLocalPath: String,
            firebasePath: String,
            endInfoGson: String,
            forceupload: Boolean
        ) {
            val uploadWorkRequest =
                OneTimeWorkRequestBuilder<UploadImageEnqueueWorker>().setConstraints(constraint)
                    .setInputData(
                        createOutputData(fileLocalPath, firebasePath, endInfoGson, forceupload)
                    )
                    .addTag("UploadImageEnqueueWorker").build()

            // Requests share one unique name, so a new upload is appended behind the pending ones
            // and they run one after another. If the existing chain already failed or was
            // cancelled, the new request starts a fresh chain instead.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "UploadImageEnqueueWorker",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    uploadWorkRequest
                )
        }

        private fun createOutputData(
            fileLocalPath: String,
            firebasePath: String,
            endInfoGson: String,
            forceupload: Boolean
        ): Data {
            // These keys must match the ones read in doWork. forceupload is stored as a Boolean so
            // the Boolean cast there holds.
            return Data.Builder().putAll(
                mapOf(
                    "fileLocalPath" to fileLocalPath,
                    "firebasePath" to firebasePath,
                    "endInfoGson" to endInfoGson,
                    "forceupload" to forceupload
                )
            ).build()
        }

        /**
         * Cancels only tagged work that is ENQUEUED or BLOCKED, so a running upload is left to
         * finish. If the lookup fails, nothing is cancelled.
         */
        fun cancelRequest(context: Context) {
            val instance = WorkManager.getInstance(context)
            val statuses: ListenableFuture<List<WorkInfo>> =
                instance.getWorkInfosByTag("UploadImageEnqueueWorker")
            var workInfoList: List<WorkInfo> = emptyList()
            try {
                // get() blocks the calling thread until WorkManager returns the list.
                workInfoList = statuses.get()
                    .filter { it.state == ENQUEUED || it.state == BLOCKED }
            } catch (e: ExecutionException) {
                Log.d("UploadImageEnqueueWorker", "ExecutionException in isWorkScheduled: $e")
            } catch (e: InterruptedException) {
                Log.d("UploadImageEnqueueWorker", "InterruptedException in isWorkScheduled: $e")
            }
            for (workInfo: WorkInfo in workInfoList) {
                val isEnqueuedOrBlocked =
                    workInfo.state == ENQUEUED || workInfo.state == BLOCKED
                if (isEnqueuedOrBlocked) {
                    // Waits for each cancellation to complete before moving to the next.
                    runBlocking {
                        cancelOneWork(workInfo.id, context)
                    }
                }
            }
        }

        private suspend fun cancelOneWork(id: UUID, context: Context) {
            WorkManager.getInstance(context).cancelWorkById(id).result.await()
        }

        /**
         * Returns true when no tagged work exists (no work is finished work), false when the
         * lookup throws.
         */
        fun worksFinished(context: Context): Boolean {
            try {
                val instance = WorkManager.getInstance(context)
                val statuses: ListenableFuture<List<WorkInfo>> =
                    instance.getWorkInfosByTag("UploadImageEnqueueWorker")
                var valid = false

                // Safely get the work info list
                var workInfoList: List<WorkInfo> = listOf()
                try {
                    workInfoList = statuses.get()
                    valid = workInfoList.isEmpty()
                } catch (e: ExecutionException) {
                    Log.d("UploadImageEnqueueWorker", "ExecutionException in isWorkScheduled: $e")
                } catch (e: InterruptedException) {
                    Log.d("UploadImageEnqueueWorker", "InterruptedException in isWorkScheduled: $e")
                }
                if (workInfoList.isNotEmpty()) {
                    // True only once every work is neither running nor enqueued
                    valid = true
                    for (workStatus in workInfoList) {
                        val isRunningOrEnqueued =
                            workStatus.state == RUNNING || workStatus.state == ENQUEUED
                        valid = valid && !isRunningOrEnqueued
                    }
                }
                return valid
            } catch (e: Exception) {
                return false
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun doWork(): Result {
        // The view created here runs at most 3 tasks of this block in parallel on IO threads.
        return withContext(Dispatchers.IO.limitedParallelism(3)) {
            // Missing or mistyped input makes this cast throw before the try block, so Crashlytics
            // does not record it.
            val pathStr = inputData.keyValueMap["fileLocalPath"] as String
            val path = File(pathStr)
            try {
                // A missing local file is not uploaded and still counts as success, so it is not
                // retried.
                if (path.exists()) {
                    val info = (inputData.keyValueMap["endInfoGson"] as String).let {
                        if (it.isNotEmpty()) it else ""
                    }
                    // The callback is ignored. Only an exception from uploadImage makes the work
                    // fail.
                    FirebaseUtils.getWithBase().uploadImage(
                        path,
                        inputData.keyValueMap["firebasePath"] as String,
                        Pair("obj", info),
                        context.getSharedPreferences(
                            "firebase_uploading",
                            Context.MODE_PRIVATE
                        ),
                        inputData.keyValueMap["forceupload"] as Boolean
                    ) { _, _, _ -> }
                }
            } catch (e: Exception) {
                // The key is set before recording so the report carries the file name.
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "Failure upload image - file name",
                    path.name
                )
                FirebaseCrashlytics.getInstance().recordException(e)
                // Failure is not retried. Requests already appended behind this one in the unique
                // chain are also marked failed.
                return@withContext Result.failure()
            }
            return@withContext Result.success()
        }
    }
}
