package br.com.draririo.motorista.utils

/**
 * Action names a list style item gives its clickable parts (ConfrontationBindingView asks for
 * "CARD_CLICK"; ConfrontationsFragment maps each name to a listener).
 */
enum class ActionTypeStyleItem {
    CARD_CLICK,
    MAP_CLICK,
}
