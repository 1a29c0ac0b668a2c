package br.com.draririo.motorista

import com.google.firebase.auth.FirebaseAuth

class SplashRepository {
    private val mAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * True whenever FirebaseAuth has a current user; nothing else is checked.
     */
    fun isLoggedIn(): Boolean = mAuth.currentUser != null
}
