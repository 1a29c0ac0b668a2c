package br.com.draririo.motorista.authentication.login.newlogin

import android.util.Log
import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.firebase.firebaseDriverById
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

class NewLoginRepository {

    private val DRIVERS_COLLECTION = "Drivers"

    private val db = FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()

    private val mAuth by lazy { FirebaseAuth.getInstance() }

    private var isAuthenticated = false

    fun isLoggedIn() : Boolean{
        return mAuth.currentUser != null
    }

    fun getCurrentUser(): MutableLiveData<Result<Driver?>> {

        val result = MutableLiveData<Result<Driver?>>()
        // Set synchronously so observers see Loading before the Firestore call completes; the
        // completion listener then overwrites it.
        result.value = Result.Loading

        // Requires a signed-in user: with no current user, the !! throws before any query is made.
        db.collection(DRIVERS_COLLECTION)
                .document(mAuth.currentUser!!.uid).get().addOnCompleteListener {
            Log.d("DEBUG", "Completou a chamada")

            if (it.isSuccessful) {

                if (it.result != null && it.result!!.exists()) {

                    val driver = it.result!!.toObject(Driver::class.java)!!

                    result.value = Result.Success(driver)

                } else {

                    // A missing driver document is reported as Success with null, not as Error, so
                    // callers must null-check the payload.
                    result.value = Result.Success(null)

                }

            } else {

                // A failed task can carry no exception; the fallback keeps Error from ever holding
                // null.
                val exception = it.exception ?: Exception(
                    "Unexpected error on LoginRepository to get driver"
                )
                result.value =
                    Result.Error(exception)

            }
        }

        return result

    }

    fun loginUser(email: String, password: String): MutableLiveData<Result<FirebaseUser?>> {

        val result = MutableLiveData<Result<FirebaseUser?>>()
        result.value = Result.Loading

        mAuth.signInWithEmailAndPassword(email,password).addOnCompleteListener {

            if(it.isSuccessful){
                if (it.result != null ) {

                    // Carries the now signed-in user from the auth instance rather than the
                    // AuthResult itself.
                    result.value = Result.Success(mAuth.currentUser)

                }else{
                    result.value = Result.Success(null)
                }
            }else{
                // on Listener error
                val exception = it.exception ?: Exception(
                    "Unexpected error on LoginRepository to get driver"
                )
                result.value =
                    Result.Error(exception)
            }

        }

        return result
    }

    private fun handleAuthResponse(task: Task<AuthResult>) {

        isAuthenticated = task.isSuccessful


    }

    fun linkPhoneAuthToCurrentUser(
        authCredential: AuthCredential
    ): MutableLiveData<Result<AuthResult>> {

        val result = MutableLiveData<Result<AuthResult>>()
        // postValue lets this be called off the main thread, but the value is delivered later, not
        // immediately.
        result.postValue(Result.Loading)

        // With no current user nothing is linked and the returned LiveData only ever holds
        // Loading.
        FirebaseAuth.getInstance().currentUser?.linkWithCredential(authCredential)
            ?.addOnSuccessListener {
                result.postValue(Result.Success(it))
            }?.addOnFailureListener {
                result.postValue(Result.Error(it))
            }

        return result
    }


    fun verificationCodeFirebaseDriverById(

    ): MutableLiveData<Result<DocumentSnapshot>> {

        val result = MutableLiveData<Result<DocumentSnapshot>>()

        result.postValue(Result.Loading)

        // With no signed-in user, the uid converts to the text "null" and that is used as the id.
        firebaseDriverById(
            FirebaseAuth.getInstance().currentUser?.uid.toString()
        ).addOnSuccessListener {
            result.postValue(Result.Success(it))
        }.addOnFailureListener {
            result.postValue(Result.Error(it))
        }

        return result
    }




}
