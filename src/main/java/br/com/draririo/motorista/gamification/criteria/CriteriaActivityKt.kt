@file:JvmName("CriteriaActivityKt")

package br.com.draririo.motorista.gamification.criteria

/**
 * Together with storagePicturesPath, forms profilePictures/<uid>/profilePicture.jpg.
 */
val SELFIE_FILENAME = "profilePicture.jpg"

val storagePicturesPath = "profilePictures"
