package br.com.draririo.motorista.cafDetails

import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.DocumentSnapshot

class CafDetailsViewModel : ViewModel() {

    /**
     * Null until a list row is tapped.
     */
    var caf: DocumentSnapshot? = null
}
