package br.com.draririo.motorista.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo.SQLiteDatabaseHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remove dados de entregas salvas no aparelho
 */
class DeliveryWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val dbHandler = SQLiteDatabaseHandler(applicationContext)
            val deliveries = DeliveryRepository.getDeliveriesUnifiedCache()
            // Keeps only stored ids that match no cached delivery, and these get deleted. An empty
            // cache removes every stored id.
            val idList = dbHandler.getAllDeliveryEndInfoId().filter { id ->
                deliveries.find {
                    // A match needs both of the first two "-"-separated parts of the delivery id.
                    // An id without "-" throws, and the run ends as failure.
                    id.toString().contains(it.id.toString().split("-")[0]) &&
                    id.toString().contains(it.id.toString().split("-")[1])
                } == null
            }
            dbHandler.removeEndInfoByIdList(idList)
            Result.success()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure()
        }
    }

    companion object {

        /** Intervalo de repetição do worker */
        const val REPEAT_INTERVAL = 45L

        /** Verifica se todas as requisições terminaram */
        fun worksFinished(context: Context): Boolean {
            // get() blocks until the query ends. Returns true only when WorkManager lists no work
            // under this tag, and any lookup error counts as unfinished.
            return try {
                val operations = WorkManager.getInstance(context).getWorkInfosByTag("DeliveryWorker").get()
                operations.isEmpty()
            } catch (e: Exception) {
                false
            }
        }

        fun cancelRequest(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag("DeliveryWorker")
        }
    }
}
