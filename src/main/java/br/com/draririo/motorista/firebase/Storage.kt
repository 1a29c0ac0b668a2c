package br.com.draririo.motorista.firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import com.google.firebase.storage.FirebaseStorage

/**
 * Returns the Storage instance configured by FirestoreUtilsNewArchitecture, not
 * FirebaseStorage.getInstance().
 */
fun storage(): FirebaseStorage = FirestoreUtilsNewArchitecture.getStorageConfiguredInstance()
