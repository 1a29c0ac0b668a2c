package br.com.draririo.motorista.gamification

import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.GamingData

/**
 * Esta classe recebe os dados da base
 */
class GamificationRepository {

    @get:JvmName("gamingData")
    val gamingData: GamingData get() = getGamingData()

    /**
     * [getGamingData] monta o [GamingData] a partir do cache do motorista
     */
    fun getGamingData(): GamingData {
        val cacheData = DriverRepository.driverCache
        val gamingData = cacheData.gamingData

        // picture is always null in the result; the other gaming fields are null when the
        // cache has no gamingData.
        return GamingData(
            picture = null,
            score = gamingData?.score,
            name = cacheData.name,
            description = gamingData?.description,
            medal = gamingData?.medal,
            rankingPosition = gamingData?.rankingPosition
        )
    }

}
