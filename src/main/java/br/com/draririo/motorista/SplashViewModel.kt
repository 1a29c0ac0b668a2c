package br.com.draririo.motorista

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
    private val loginRepository = SplashRepository()
    var isAuthenticated = false

    /**
     * Asks SplashRepository on each call; isAuthenticated is never updated here.
     */
    fun isLoggedIn(): Boolean = loginRepository.isLoggedIn()

}
