package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import android.view.View

/**
 * action is optional. When it is null, the item has no click handler.
 */
class DocumentItem(var text: String, var status: String, var action: OnClickListener? = null) {
    fun interface OnClickListener {
        fun onClick(item: DocumentItem, view: View)
    }
}
