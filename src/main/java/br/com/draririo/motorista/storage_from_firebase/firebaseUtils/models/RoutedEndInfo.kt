package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import com.google.firebase.Timestamp

/**
 * The default value gives Firestore a no-argument constructor; a missing estimatedtime stays null.
 */
data class RoutedEndInfo(
    val estimatedtime: Timestamp? = null
)
