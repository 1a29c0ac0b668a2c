/*
 * Watches the signed-in driver's toDelete subcollection under Drivers. For each added or modified
 * request document, it deletes the local file whose path is in the document's file field and then
 * removes that request. Listening starts as soon as an instance is built, and failures go to
 * Crashlytics as non-fatal reports.
 */
package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentChange

import java.io.File

class DeleteFilesRepository
{
    private val driverCollection = "Drivers"
    private val db = FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
    private val toDeleteCollection = "toDelete"
    // Construction throws if the auth instance has no uid.
    private val authId = FirestoreUtilsNewArchitecture.getAuthConfiguredInstance().uid!!

    init {
        // The init block runs after the property initializers above, so db and authId are ready
        // here.
        createListener()
    }

    private fun createListener()
    {
        db.collection(driverCollection)
            .document(authId)
            .collection(toDeleteCollection)
            .addSnapshotListener { snapshots, e ->
                if (e == null)
                {
                    for (dc in snapshots!!.documentChanges)
                    {
                       // Each change is handled in its own try, so one bad document doesn't stop
                       // the rest of the batch.
                       try
                       {
                           // A missing field becomes the string "null".
                           val file = dc.document.get("file").toString()
                           if (dc.type == DocumentChange.Type.ADDED || dc.type == DocumentChange.Type.MODIFIED)
                           {
                               // Requests for paths that don't exist on this device are left in
                               // place.
                               if (File(file).exists())
                               {
                                   // The request document is removed whether or not the file deletion succeeded
                                   deleteFile(file)
                                   dc.document.reference.delete()
                               }
                           }
                       }
                       catch (e : Exception)
                       {
                           FirebaseCrashlytics.getInstance().recordException(e)
                       }
                    }
                }
                else
                {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
    }

    // Returns whether File.delete succeeded. On failure it records, as custom keys, the path and
    // whether the file is still there, then reports.
    private fun deleteFile(filePath: String) : Boolean
    {
        val file = File(filePath)
        val check =  File(filePath).delete()
        if (!check)
        {
            FirebaseCrashlytics.getInstance().setCustomKey("Can't delete file ", filePath)
            FirebaseCrashlytics.getInstance().setCustomKey("file exists", file.exists().toString())
            FirebaseCrashlytics.getInstance().recordException(Exception("DeleteFilesRepository - Couldn't delete file"))
        }

        return check
    }
}
