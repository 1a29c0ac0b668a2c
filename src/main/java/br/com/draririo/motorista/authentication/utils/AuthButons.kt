package br.com.draririo.motorista.authentication.utils

/**
 * Both flags are mutable, so callers can change what the login screen shows.
 */
class AuthButons(   var phoneAuth:Boolean,
                    var googleAuth: Boolean)
