package br.com.draririo.motorista.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo.SQLiteDatabaseHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remove imagens não utilizadas do aparelho
 */
class EvidencesWorker(val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val dbHandler = SQLiteDatabaseHandler(context)
            val deliveries = DeliveryRepository.getDeliveriesUnifiedCache()
            // getDir creates the directory if it is missing.
            val saveDir: File = context.getDir(FirebaseUtils.getWithBase().saveDirectory, Context.MODE_PRIVATE)

            val filesHistory = arrayListOf<File>()
            val filesHistoryAll = arrayListOf<File>()
            // walk also descends into subdirectories.
            saveDir.walk().forEach { file ->
                if (file.isFile && file.nameWithoutExtension.contains("_")) {
                    filesHistoryAll.add(file)
                    deliveries.forEach { delivery ->
                        val filePath = file.absolutePath
                        // A file is kept when its full path contains both of the first two
                        // "-"-separated parts of any cached delivery id. An id without "-" throws,
                        // and the run ends as failure.
                        if (filePath.contains(delivery.id.toString().split("-")[0]) &&
                            filePath.contains(delivery.id.toString().split("-")[1])) {
                            filesHistory.add(file)
                        }
                    }
                }
            }
            // With an empty delivery cache, every candidate file is deleted.
            filesHistoryAll.filter { !filesHistory.contains(it) }.forEach { file ->
                val path = file.absolutePath
                // The upload record is removed first, then the file.
                dbHandler.removeUploadInfoByPath(path)
                file.delete()
            }
            Result.success()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure()
        }
    }

    companion object {

        /** Intervalo para verificar as imagens não utilizadas */
        const val REPEAT_INTERVAL = 25L

        /** Verifica se todas as requisições terminaram */
        fun worksFinished(context: Context): Boolean {
            // Returns true only when no work exists under this tag, and any lookup error counts as
            // unfinished.
            return try {
                val operations = WorkManager.getInstance(context).getWorkInfosByTag("EvidencesWorker").get()
                operations.isEmpty()
            } catch (e: Exception) {
                false
            }
        }

        fun cancelRequest(context: Context) {
            // Cancels by unique work name, while worksFinished queries by tag.
            WorkManager.getInstance(context).cancelUniqueWork("EvidencesWorker")
        }
    }
}
