package br.com.draririo.motorista.texWay.model

import android.content.res.Resources
import br.com.draririo.motorista.home.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Heights are computed once, when the enum is first loaded, from system display metrics in pixels.
 * For example, a 2000 px screen gives 1600 for a 0.8 factor. Collapsed entries use 0.
 */
enum class ViewStates(val height: Int, val state: Int, val equivalentView: Int) {
    INITIALIZE((Resources.getSystem().displayMetrics.heightPixels * 0.8).toInt(), BottomSheetBehavior.STATE_EXPANDED, R.id.texWayInitializeFragment),
    CONCLUDED((Resources.getSystem().displayMetrics.heightPixels * 0.8).toInt(), BottomSheetBehavior.STATE_EXPANDED, R.id.texWayConcludedRoutedFragment),
    IN_PROGRESS((Resources.getSystem().displayMetrics.heightPixels * 0.85).toInt(), BottomSheetBehavior.STATE_EXPANDED, R.id.texWayInProgressRoutedFragment),
    /**
     * Subtracts 40 raw pixels, not dp.
     */
    EDIT_ROUTED(Resources.getSystem().displayMetrics.heightPixels - 40 , BottomSheetBehavior.STATE_EXPANDED, R.id.texWayEditRoutedFragment),
    PENDING((Resources.getSystem().displayMetrics.heightPixels * 0.80).toInt(), BottomSheetBehavior.STATE_EXPANDED, R.id.texWayPendingRoutedFragment),
    VISUALIZE_ROUTE(0, BottomSheetBehavior.STATE_COLLAPSED, R.id.texWayInProgressRoutedFragment),
    ADD_START(0, BottomSheetBehavior.STATE_COLLAPSED, R.id.texWayEditRoutedFragment),
    ADD_END(0, BottomSheetBehavior.STATE_COLLAPSED, R.id.texWayEditRoutedFragment),
    ADD_ITEM(0, BottomSheetBehavior.STATE_COLLAPSED, R.id.texWayPendingRoutedFragment);

    companion object {
        /**
         * currentState is not used. The first entry whose view matches wins, so
         * texWayInProgressRoutedFragment always yields IN_PROGRESS and never VISUALIZE_ROUTE.
         */
        fun findByCurrentNavigation(current: Int, currentState: Int ): ViewStates? {
            entries.forEach {
                if (current == it.equivalentView) return it
            }
            return null
        }
    }
}
