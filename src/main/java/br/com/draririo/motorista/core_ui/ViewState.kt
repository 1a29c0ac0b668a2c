package br.com.draririo.motorista.core_ui

enum class ViewState(val state: IntArray) {
    PRESSED(intArrayOf(android.R.attr.state_pressed)),
    FOCUSED(intArrayOf(android.R.attr.state_focused)),
    /**
     * A negated attribute matches when the view is not enabled.
     */
    DISABLED(intArrayOf(-android.R.attr.state_enabled)),
    CHECKED(intArrayOf(android.R.attr.state_checked)),
    /**
     * An empty array matches every state, so it belongs last in a state list.
     */
    DEFAULT(intArrayOf())
}
