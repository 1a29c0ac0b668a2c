package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * As a data class, equals and hashCode cover all eight properties, so changing one changes the
 * hash of an instance already in a set.
 */
data class GamingData(var picture: String? = null,
                      var score: Double? = null,
                      var name: String? = null,
                      var description: String? = null,
                      var medal: Boolean? = null,
                      var rankingPosition: Int? = null,
                      var points: Int? = null,
                      var role: String? = null)
