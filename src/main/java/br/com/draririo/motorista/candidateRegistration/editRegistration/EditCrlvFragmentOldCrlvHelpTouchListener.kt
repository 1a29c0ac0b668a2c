package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import br.com.draririo.motorista.candidateRegistration.editRegistration.fieldsHelp.showHelpField

private class EditCrlvFragmentOldCrlvHelpTouchListener(
    private val fragment: EditCrlvFragmentOld,
): View.OnTouchListener {
    /**
     * Only ACTION_DOWN is consumed. Every other action returns false, so the view's own touch
     * handling still runs.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                with(fragment) {
                    showHelpField(
                        fragment = fragment,
                        helpFieldView = binding.helpCrlvFieldDialog.root,
                        scrollView = binding.ctlEditCrlv,
                        scrollStopPosition = lastYoffSet,
                        colapseViewTouchPonter = binding.vehicleCategoryLabelOld,
                        lastHelpDialog = binding.helpCrlvFieldDialog.root,
                        newOffSet = 900f,
                        dialogCoordinates = Rect(730,100,930,212),
                        scrollDelay = 2000L
                    )
                    // This is set after showHelpField has read the old value, so this call scrolls
                    // from the previous offset and the next help call starts from 900f.
                    lastYoffSet = 900f
                }
                return true
            }
            else -> return false
        }
    }
}
