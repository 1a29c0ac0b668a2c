package br.com.draririo.motorista.home.phoneValidation

/**
 * Distinct codes telling apart the verification flows.
 */
const val VERIFICATION_FOR_REGISTER = 66

const val VERIFICATION_FOR_EDIT = 77

const val VERIFICATION_LINK_PROVIDERS_CODE = 55

const val VERIFICATION_LOGIN_CODE = 88
