package br.com.draririo.motorista.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth

/**
 * Signs out of Firebase and FirebaseUI, clears the driver repository, then ends the task and
 * removes it from recents.
 */
fun Activity.logOutDialog(){
    val builder = AlertDialog.Builder(this)
    builder.setTitle(getString(R.string.dialog_logout_title))
    builder.setMessage(getString(R.string.dialog_logout_message))

    builder.setPositiveButton(getString(R.string.dialog_logout_yes)){ dialog, which ->
        FirebaseAuth.getInstance().signOut()
        AuthUI.getInstance()
            .signOut(this)
        DriverRepository.clean()
        this.finishAndRemoveTask()
    }

    builder.setNegativeButton(getString(R.string.dialog_logout_no)){ dialog, which ->
        //Nothing
    }

    val dialog: AlertDialog = builder.create()

    // Skipped when the activity is already finishing.
    if(!isFinishing){
        dialog.show()
    }
}
