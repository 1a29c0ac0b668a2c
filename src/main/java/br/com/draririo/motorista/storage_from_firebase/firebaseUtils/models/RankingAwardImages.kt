package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * awards defaults to an empty list rather than null, though null may still be assigned.
 */
class RankingAwardImages(var awards: List<AwardImage>? = ArrayList()
){
    class AwardImage(
            var position: Int? = null,
            var image: String? = null)
}
