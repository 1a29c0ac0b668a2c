package br.com.draririo.motorista.deliverytypes.data

import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GamificationRepository {

    /**
     * Reads only the cached driver and always returns Success, and picture is left null.
     */
    suspend fun getGamingInformation(): Result<GamingInformation> = withContext(Dispatchers.Default){
        val driverCache = DriverRepository.driverCache
        // If gamingData is null, then score, description and medal are all null.
        val informations = GamingInformation(
            score = driverCache.gamingData?.score,
            name = driverCache.name,
            description =  driverCache.gamingData?.description,
            medal = driverCache.gamingData?.medal,
        )

        return@withContext Result.Success(informations)
    }
}
