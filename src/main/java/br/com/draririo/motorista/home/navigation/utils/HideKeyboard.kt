package br.com.draririo.motorista.home.navigation.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import br.com.draririo.motorista.home.MainActivity

/**
 * A utils function to hide keyboard from screen
 */
fun MainActivity.hideSoftKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Returns without hiding when no view has focus, since there is no window token to pass.
    inputMethodManager.hideSoftInputFromWindow(
        (currentFocus ?: return).windowToken, 0
    )
}
