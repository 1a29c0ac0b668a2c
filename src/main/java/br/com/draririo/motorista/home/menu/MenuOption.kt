package br.com.draririo.motorista.home.menu

/**
 * Only alert controls the badge; notificationQuantity is shown only while alert is true.
 */
class MenuOption(
    val icon: Int?,
    var text: String,
    var alert: Boolean = false,
    var notificationQuantity: String? = null,
    var warningMenu: Boolean? = false
)
