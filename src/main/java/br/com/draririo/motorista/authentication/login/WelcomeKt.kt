package br.com.draririo.motorista.authentication.login

/**
 * Request code for NewLogin; kept distinct from 1, the sign-in code.
 */
val NEW_LOGIN = 100
