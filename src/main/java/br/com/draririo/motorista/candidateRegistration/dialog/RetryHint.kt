package br.com.draririo.motorista.candidateRegistration.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * Only a lastHint dialog navigates, and only when nextNavItem is set. Otherwise the button just
 * dismisses.
 */
class RetryHint(
    @StringRes var titleId: Int,
    @DrawableRes var imageId: Int,
    @StringRes var infoId: Int,
    @StringRes var buttonTextId: Int,
    var lastHint: Boolean = false,
    @IdRes var nextNavItem: Int? = null
)
