package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Fields are fixed once built. onlyPartialRefused may be null, which differs from false.
 */
class Action(
        val label: String? = null,
        val moduleType: ModuleType? = null,
        val onlyPartialRefused: Boolean? = null)
