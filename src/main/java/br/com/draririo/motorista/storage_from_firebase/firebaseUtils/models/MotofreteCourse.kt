package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

class MotofreteCourse {
    /**
     * Stays false until explicitly set.
     */
    var valid: Boolean = false
}
