package br.com.draririo.motorista.onboarding.data

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.StorageReference
import java.io.File

open class OnboardingRepository {

    companion object {
        private val storage = FirestoreUtilsNewArchitecture.getStorageConfiguredInstance()
        private val db = FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
        private val auth = FirestoreUtilsNewArchitecture.getAuthConfiguredInstance()

        private val EXTENSION_PDF = ".pdf"
        private val EXTENSION_JPG = ".jpg"

        private const val DRIVERS = "Drivers"

        //Docs
        private const val ANTT = "antt"

        private const val MOTOFRETE_COURSE = "motofrete"
        private const val TAC_COURSE = "tac"
        private const val THIRD_PARTY_VEHICLE_AUTHORIZATION = "autorizacao-terceiro"

        private const val STORAGE_PATH = "signup"

        /**
         * Merges map into the signed-in driver's document under Drivers, so fields absent from map
         * keep their stored values. Without a signed-in user nothing is written and the result
         * stays Loading.
         */
        fun uploadField(map: Map<String, Any>): MutableLiveData<Result<Unit>> {
            val resultOfUpload = MutableLiveData<Result<Unit>>(Result.Loading)
            auth.uid?.let {
                db.collection(DRIVERS)
                    .document(it)
                    .set(map, SetOptions.merge())
                    .addOnSuccessListener {
                        // postValue is used because Firebase listeners may run off the main
                        // thread.
                        resultOfUpload.postValue(Result.Success(Unit))
                    }.addOnFailureListener { errorOnUpload ->
                        resultOfUpload.postValue(Result.Error(errorOnUpload))
                        FirebaseCrashlytics.getInstance().recordException(errorOnUpload)
                    }
            }
            return resultOfUpload
        }

        fun uploadTacCourse(
            path: String,
            isFileUpload: Boolean? = false
        ): MutableLiveData<Result<Any?>> {

            // A null isFileUpload counts as false, e.g. "tac.jpg" for an image and "tac.pdf" for a
            // file.
            val fileName =
                TAC_COURSE + if (isFileUpload == true)
                    EXTENSION_PDF
                else EXTENSION_JPG

            return upload(path, fileName)
        }

        fun uploadMotofreteCourse(
            path: String,
            isFileUpload: Boolean? = false
        ): MutableLiveData<Result<Any?>> {

            val fileName =
                MOTOFRETE_COURSE + if (isFileUpload == true)
                    EXTENSION_PDF
                else EXTENSION_JPG

            return upload(path, fileName)

        }

        fun uploadThirdPartyVehicleAuthorization(
            licensePlate: String,
            path: String,
            isFileUpload: Boolean? = false
        ): MutableLiveData<Result<Any?>> {

            // Only the image name carries the plate: plate "ABC1D23" gives
            // "autorizacao-terceiro-ABC1D23.jpg", while a PDF is always
            // "autorizacao-terceiro.pdf".
            val fileName =
                THIRD_PARTY_VEHICLE_AUTHORIZATION + if (isFileUpload == true)
                    EXTENSION_PDF
                else "-$licensePlate$EXTENSION_JPG"

            return upload(path, fileName)

        }

        fun uploadAntt(
            path: String,
            isFileUpload: Boolean? = false
        ): MutableLiveData<Result<Any?>> {

            val fileName =
                ANTT + if (isFileUpload == true)
                    EXTENSION_PDF
                else EXTENSION_JPG

            return upload(path, fileName)

        }

        /**
         * Uploads the local file at path to signup/<uid>/<fileName>, so a second upload with the
         * same name replaces the driver's earlier one.
         */
        fun upload(path: String, fileName: String): MutableLiveData<Result<Any?>> {

            val resultOfUpload = MutableLiveData<Result<Any?>>()
            val destinyOfImage: StorageReference? = getDriverUid()?.let {
                storage.reference.child(STORAGE_PATH).child(it).child(fileName)
            }
            // setValue must run on the main thread, so upload has to be called from it.
            resultOfUpload.value = Result.Loading

            destinyOfImage?.putFile(Uri.fromFile(File(path)))?.addOnCompleteListener {
                if (it.isSuccessful) {
                    // Success carries null, not Unit, which is why the result type is Result<Any?>.
                    resultOfUpload.value = Result.Success(null)
                } else {
                    resultOfUpload.value = Result.Error(it.exception!!)
                    FirebaseCrashlytics.getInstance().recordException(it.exception!!)
                }
            }

            return resultOfUpload
        }

        private fun getDriverUid(): String? {
            return auth.uid
        }

    }


}
