package br.com.draririo.motorista.candidateRegistration.fragment

/**
 * File-private constant, so it is visible only within this file.
 */
private const val DESACORDO = "DESACORDO"
