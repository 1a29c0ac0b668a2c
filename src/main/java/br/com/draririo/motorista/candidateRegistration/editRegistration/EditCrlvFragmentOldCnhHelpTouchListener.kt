package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import br.com.draririo.motorista.candidateRegistration.editRegistration.fieldsHelp.showHelpField

private class EditCrlvFragmentOldCnhHelpTouchListener(
    private val fragment: EditCrlvFragmentOld
) : View.OnTouchListener {

    /**
     * Only ACTION_DOWN is consumed. Other actions return false, so the view still handles them.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                with(fragment) {

                    // Inside with(fragment), this is the same fragment. The CNH binding supplies
                    // the views here instead of the CRLV one.
                    showHelpField(
                        fragment = this,
                        helpFieldView = bindingEditChnRegistration.helpCnhFieldDialog.root,
                        scrollView = bindingEditChnRegistration.ctlEditCnh,
                        scrollStopPosition = lastYoffSet,
                        colapseViewTouchPonter = bindingEditChnRegistration.containerRgUfInput.textInput,
                        lastHelpDialog = bindingEditChnRegistration.helpCnhFieldDialog.root,
                        newOffSet = 700f,
                        dialogCoordinates = Rect(105, 130, 500, 230),
                        scrollDelay = 2000L,
                        lastOfInput = true
                    )
                    // This is set after showHelpField has read the old value, so the next help
                    // call starts from 900f.
                    lastYoffSet = 900f
                }
                return true
            }
            else -> return false
        }
    }
}
