package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import android.os.Bundle

/**
 * A card of the registration confirmation screen: a title, an icon (none for the confirm-button
 * footer), the fields it lists and the stored picture it shows.
 */
class RegisterConfirmationItem(
    val title: String?,
    icon: Int?,
    val items: List<ElementConfirmationItem>,
    imageUrl: String? = null
) {
    val iconId: Int? = icon
    val fileImageName: String? = imageUrl

    /** One field of a card: its value, its label, whether it is required, and the screen that edits it. */
    class ElementConfirmationItem(
        val value: String,
        val hint: String,
        val required: Boolean,
        val field: String?,
        destination: Int?,
        args: Bundle? = null,
        val position: Boolean = false
    ) {
        val endIconNavigateID: Int? = destination
        val navBundle: Bundle? = args
    }
}
