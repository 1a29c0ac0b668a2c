package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

class TacCourse {
    /**
     * Starts false, so a new TacCourse counts as not valid until set.
     */
    var valid = false
}
