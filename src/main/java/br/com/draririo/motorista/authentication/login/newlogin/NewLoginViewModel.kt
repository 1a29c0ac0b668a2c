package br.com.draririo.motorista.authentication.login.newlogin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.google.firebase.auth.FirebaseAuthInvalidUserException

class NewLoginViewModel: ViewModel() {

    private val loginRepository = NewLoginRepository()

    enum class StatusLogin { FAIL, LOADING, SUCCESS }

    private var exception: Exception? = null

    /**
     * Evaluated once at construction and never refreshed; isLoggedIn() gives the live state. It
     * relies on loginRepository being declared above it, since initializers run in declaration
     * order.
     */
    private val isLogged = isLoggedIn()

    private var isAuthenticated = false


    fun getDriverData(): MutableLiveData<Result<Driver?>> {

        // Only setAuthenticated changes this flag; loginUser never sets it.
        if (isAuthenticated) {

            return loginRepository.getCurrentUser()

        } else {

            val errorMessage = MutableLiveData<Result<Driver?>>()

            errorMessage.value =
                Result.Error(Exception("Error - driver was not authenticates but getDriver was called on LoginViewModel class"))

            return errorMessage

        }


    }

    /**
     * Before any login failure, exception is null and the result is the text "null".
     */
    fun showException(): String {

        return exception.let {
            when (it) {
                is FirebaseAuthInvalidUserException -> "Usuário não encontrado"
                else -> it.toString()
            }
        }

    }

    fun loginUser(
        own: LifecycleOwner,
        email: String,
        password: String
    ): MutableLiveData<StatusLogin> {
        val loadingState = MutableLiveData<StatusLogin>()

        loginRepository.loginUser(
            email,
            password
        ).observe(own, Observer {
            // Loading is not mapped, so loadingState stays empty until Success or Error arrives;
            // Success with a null user still counts as SUCCESS.
            when {
                it is Result.Success -> {
                    loadingState.value = StatusLogin.SUCCESS
                }
                it is Result.Error -> {
                    exception = it.exception
                    loadingState.value = StatusLogin.FAIL
                }
            }
        })

        return loadingState
    }

    fun isLoggedIn(): Boolean {
        return loginRepository.isLoggedIn()
    }

    fun isAuthenticated(): Boolean {
        return this.isAuthenticated
    }

    fun isLogged(): Boolean? {
        return this.isLogged
    }

    fun setAuthenticated(authentication: Boolean) {
        this.isAuthenticated = authentication
    }
}
