package br.com.draririo.motorista.utils

import br.com.draririo.motorista.home.R

/**
 * Each constant wraps a drawable resource id, exposed as id.
 */
enum class IconStyleItem(val id: Int) {

    IC_POINT_MAP_RED(R.drawable.ic_map_failed),
    IC_POINT_MAP_GRAY(R.drawable.ic_map_gray),
    IC_ALERT_SMALL_RED(R.drawable.ic_alert_red_small),
    IC_ALERT_INVESTIGATE_GRAY(R.drawable.ic_confrontation_grey),
    IC_SELECTED_DEFAULT(R.drawable.ic_icon_check),
    IC_DOUBLE_CHECK(R.drawable.ic_all_check_small),

}
