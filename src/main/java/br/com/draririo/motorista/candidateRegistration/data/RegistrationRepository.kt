package br.com.draririo.motorista.candidateRegistration.data

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage

import java.io.File

/**
 * Static entry point for signup reads and writes: driver flags and data in Firestore, lookup
 * tables, and document uploads to Storage. Every call returns LiveData that starts at (or is set
 * to) Loading.
 */
open class RegistrationRepository {

    companion object{

        /**
         * These clients are fetched once, when the companion object first loads, and shared by
         * every call.
         */
        private val storage : FirebaseStorage = FirestoreUtilsNewArchitecture.getStorageConfiguredInstance()
        private val db : FirebaseFirestore = FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
        private val auth : FirebaseAuth = FirestoreUtilsNewArchitecture.getAuthConfiguredInstance()
        private const val storagePath = "signup"
        private const val SELFIE_FILENAME = "selfie.jpg"
        /**
         * The escaped dollar sign stays a literal character that uploadCRLV later swaps for
         * crlvId; with crlvId = 3 this gives "crlv3.jpg".
         */
        private const val CRLV_FILENAME_JPG = "crlv\$.jpg"
        private const val CRLV_FILENAME_PDF = "crlv\$.pdf"
        private const val ADDRESS_JPG = "address.jpg"
        private const val ADDRESS_PDF = "address.pdf"
        private const val RG_FRONT_FILENAME = "rg-front.jpg"
        private const val RG_BACK_FILENAME = "rg-back.jpg"
        private const val CNH_JPG = "cnh.jpg"
        private const val CNH_PDF = "cnh.pdf"
        private const val DRIVERS = "Drivers"
        private const val CNH_SENT = "cnhSent"
        private const val SELFIE_SENT = "selfieSent"
        private const val CRLV_SENT = "crlvSent"
        private const val ADDRESS_SENT = "addressSent"
        private const val RG_FRONT_SENT = "RgFrontSent"
        private const val RG_BACK_SENT = "RgBackSent"
        private const val FIND_CEP = "Ceps"
        private const val BASES = "Bases"
        private const val CITIES = "cidades"
        /**
         * This is shared state: uploadCRLV uses whatever value was last passed to setCrlvId. It is
         * 0 if setCrlvId was never called.
         */
        private var crlvId = 0

        /**
         * Reads "registration.<field>" from the signed-in driver's document. There is no failure
         * listener, so a failed read leaves the result at Loading.
         */
        fun <T>checkField(field : String) : MutableLiveData<Result<T>>
        {
            val result =   MutableLiveData<Result<T>>(Result.Loading)

            // With no signed-in user, nothing is queried and the result stays at Loading.
            var uid = auth.uid
            if(uid != null)
            {
                db.collection(DRIVERS).document(uid).get().addOnSuccessListener {
                    // Because of type erasure this cast is unchecked. A missing field posts
                    // Success(null), and a value of the wrong type only fails where the observer
                    // reads it.
                    val wasSent = it.get("registration.$field") as T
                    result.postValue(Result.Success(wasSent))
                }
            }

            return result
        }

        fun checkCNH() : MutableLiveData<Result<Boolean>>
        {
            return checkField<Boolean>(CNH_SENT)
        }

        fun checkSelfie() : MutableLiveData<Result<Boolean>>
        {
            return checkField<Boolean>(SELFIE_SENT)
        }

        fun checkCRLV() : MutableLiveData<Result<Boolean>>
        {
            return checkField<Boolean>(CRLV_SENT)
        }

        fun checkRgFront() : MutableLiveData<Result<Boolean>>
        {
            return checkField<Boolean>(RG_FRONT_SENT)
        }

        fun checkRgBack() : MutableLiveData<Result<Boolean>>
        {
            return checkField<Boolean>(RG_BACK_SENT)
        }

        fun checkProofAddress() : MutableLiveData<Result<Boolean>>
        {
            return checkField<Boolean>(ADDRESS_SENT)
        }

        /**
         * Each document in Bases becomes one State. Without a failure listener, an error leaves
         * the result at Loading.
         */
        fun getStates() : MutableLiveData<Result<List<State>>>
        {
            val result =   MutableLiveData<Result<List<State>>>(Result.Loading)

            db.collection(BASES).get().addOnSuccessListener { querySnapshot ->
                val states = querySnapshot.documents.map { doc -> doc.toObject(State::class.java)!!}
                result.postValue(Result.Success(states))
            }
            return result
        }

        fun getCities(uf : String) : MutableLiveData<Result<List<City>>>
        {
            val result =   MutableLiveData<Result<List<City>>>(Result.Loading)
            // uf must be the document id of a Bases entry. An unknown id gives an empty list, not
            // an error.
            db.collection(BASES).document(uf).collection(CITIES).get().addOnSuccessListener { querySnapshot ->
                val cities = querySnapshot.documents.map { doc -> doc.toObject(City::class.java)!!}
                result.postValue(Result.Success(cities))
            }
            return result
        }

        fun findCEP(postalCode : String): MutableLiveData<Result<Driver>> {
            val result = MutableLiveData<Result<Driver>>(Result.Loading)

            // The postal code is used as the document id exactly as given. A document that is
            // missing or has no fields counts as not found.
            db.collection(FIND_CEP).document(postalCode).get().addOnSuccessListener { doc ->
                if(doc.data.isNullOrEmpty())
                {
                    // setValue works here because Firestore listeners run on the main thread by
                    // default.
                    result.setValue(Result.Error(Exception("Cep Não Encontrado")))
                }
                else
                {
                    val driver = doc.toObject(Driver::class.java)!!
                    result.postValue(Result.Success(driver))
                }
            }.addOnFailureListener {
                // A failed read and an unknown code produce the same error, so observers cannot
                // tell them apart. Only Crashlytics receives the real exception.
                result.setValue(Result.Error(Exception("Cep Não Encontrado")))
                FirebaseCrashlytics.getInstance().recordException(it)
            }

            return result
        }

        fun getDriver() : MutableLiveData<Result<Driver?>>
        {
            val result =   MutableLiveData<Result<Driver?>>(Result.Loading)
            var uid = auth.uid
            if(uid != null)
            {
                db.collection(DRIVERS).document(uid).get().addOnSuccessListener {
                    // If the driver document does not exist, toObject returns null and this posts
                    // Success(null).
                    result.postValue(Result.Success(it.toObject(Driver::class.java)))
                }
            }
            return result
        }

        fun uploadField(map : Map<String, Any?>) : MutableLiveData<Result<Unit>>
        {
            val result =   MutableLiveData<Result<Unit>>(Result.Loading)
            var uid = auth.uid
            if(uid != null)
            {
                // Merge writes only the keys in the map and keeps the other fields of the
                // document.
                db.collection(DRIVERS).document(uid).set(map, SetOptions.merge())
                    .addOnSuccessListener {
                        result.postValue(Result.Success(Unit))
                    }
                    .addOnFailureListener {
                        result.postValue(Result.Error(it))
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
            }
            return result
        }

        // Upload HABILITACAO
        fun uploadCNH(picturePath: String, isFileUpload: Boolean? = false): MutableLiveData<Result<Any>> {
            val result = MutableLiveData<Result<Any>>()
            val driverUid = getDriverUid()
            // The target path is signup/<uid>/cnh.pdf or signup/<uid>/cnh.jpg. A null isFileUpload
            // falls to the jpg branch. Uploading again overwrites the earlier file.
            val ref =
                driverUid?.let {
                    storage.reference
                        .child(storagePath)
                        .child(it)
                        .child(when (isFileUpload) {
                            true -> CNH_PDF
                            else -> CNH_JPG
                        })
                }

            // Without a uid, no upload starts and the result stays Loading. A failed upload is
            // recorded and reported as Error. The other uploads follow the same pattern.
            result.value = Result.Loading
            ref?.putFile(Uri.fromFile(File(picturePath)))
                ?.addOnCompleteListener {task ->
                    when (task.isSuccessful) {
                        true -> {
                            result.value = Result.Success(true)
                        }
                        false -> {
                            result.value = Result.Error(task.exception!!)
                            FirebaseCrashlytics.getInstance().recordException(task.exception!!)
                        }
                    }
                }

            return result
        }

        // Upload ENDERECO
        fun uploadProofAddress(picturePath: String, isFileUpload: Boolean? = false): MutableLiveData<Result<Any>> {
            val result = MutableLiveData<Result<Any>>()
            val driverUid = getDriverUid()
            val ref =
                driverUid?.let {
                    storage.reference
                        .child(storagePath)
                        .child(it)
                        .child(when (isFileUpload) {
                            // A null isFileUpload picks address.jpg, just as in uploadCNH.
                            true -> ADDRESS_PDF
                            else -> ADDRESS_JPG
                        })
                }

            result.value = Result.Loading
            ref?.putFile(Uri.fromFile(File(picturePath)))
                ?.addOnCompleteListener {task ->
                    when (task.isSuccessful) {
                        true -> {
                            result.value = Result.Success(true)
                        }
                        false -> {
                            result.value = Result.Error(task.exception!!)
                            FirebaseCrashlytics.getInstance().recordException(task.exception!!)
                        }
                    }
                }

            return result
        }

        // Upload SELFIE
        fun uploadSelfie(picturePath: String): MutableLiveData<Result<Any>> {
            val result = MutableLiveData<Result<Any>>()
            val driverUid = getDriverUid()
            val ref =
                driverUid?.let {
                    // The selfie is always stored as jpg under signup/<uid>/.
                    storage.reference
                        .child(storagePath)
                        .child(it)
                        .child(SELFIE_FILENAME)
                }

            result.value = Result.Loading
            ref?.putFile(Uri.fromFile(File(picturePath)))
                ?.addOnCompleteListener {task ->
                    when (task.isSuccessful) {
                        true -> {
                            result.value = Result.Success(true)
                        }
                        false -> {
                            result.value = Result.Error(task.exception!!)
                            FirebaseCrashlytics.getInstance().recordException(task.exception!!)
                        }
                    }
                }

            return result
        }

        // Upload LICENCA
        fun uploadCRLV(picturePath: String, isFileUpload: Boolean? = false): MutableLiveData<Result<Any>> {
            val result = MutableLiveData<Result<Any>>()
            val driverUid = getDriverUid()
            val ref =
                driverUid?.let {
                    storage.reference
                        .child(storagePath)
                        .child(it)
                        .child(
                        when (isFileUpload!!) {
                            // With crlvId = 1 and a file upload, this produces
                            // signup/<uid>/crlv1.pdf. A different id writes a new file instead of
                            // overwriting.
                            true -> CRLV_FILENAME_PDF.replace("$", "$crlvId")
                            false -> CRLV_FILENAME_JPG.replace("$", "$crlvId")
                        })
                }

            result.value = Result.Loading
            ref?.putFile(Uri.fromFile(File(picturePath)))
                ?.addOnCompleteListener {task ->
                    when (task.isSuccessful) {
                        true -> {
                            result.value = Result.Success(true)
                        }
                        false -> {
                            result.value = Result.Error(task.exception!!)
                            FirebaseCrashlytics.getInstance().recordException(task.exception!!)
                        }
                    }
                }

            return result
        }

        // Upload DOCUMENTO - FRENTE
        fun uploadRgFront(picturePath: String): MutableLiveData<Result<Any?>> {
            val result = MutableLiveData<Result<Any?>>()
            val driverUid = getDriverUid()
            val ref =
                driverUid?.let {
                    storage.reference
                        .child(storagePath)
                        .child(it)
                        .child(RG_FRONT_FILENAME)
                }

            result.value = Result.Loading
            ref?.putFile(Uri.fromFile(File(picturePath)))
                ?.addOnCompleteListener {task ->
                    when (task.isSuccessful) {
                        true -> {
                            // The RG uploads report Success(null), while the other uploads report
                            // Success(true).
                            result.value = Result.Success(null)
                        }
                        false -> {
                            result.value = Result.Error(task.exception!!)
                            FirebaseCrashlytics.getInstance().recordException(task.exception!!)
                        }
                    }
                }

            return result
        }

        // Upload DOCUMENTO - VERSO
        fun uploadRgBack(picturePath: String): MutableLiveData<Result<Any?>> {
            val result = MutableLiveData<Result<Any?>>()
            val driverUid = getDriverUid()
            val ref =
                driverUid?.let {
                    storage.reference
                        .child(storagePath)
                        .child(it)
                        .child(RG_BACK_FILENAME)
                }

            result.value = Result.Loading
            ref?.putFile(Uri.fromFile(File(picturePath)))
                ?.addOnCompleteListener {task ->
                    when (task.isSuccessful) {
                        true -> {
                            result.value = Result.Success(null)
                        }
                        false -> {
                            result.value = Result.Error(task.exception!!)
                            FirebaseCrashlytics.getInstance().recordException(task.exception!!)
                        }
                    }
                }

            return result
        }

        private fun getDriverUid() : String? {
            return auth.uid
        }

        /**
         * This only affects uploadCRLV calls made after it.
         */
        fun setCrlvId(idCrlv: Int) {
            crlvId = idCrlv
        }
    }

}
