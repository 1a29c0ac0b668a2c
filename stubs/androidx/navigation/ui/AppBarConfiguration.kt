// Local stand-in for androidx.navigation:navigation-ui's AppBarConfiguration (not its code; no
// registry here serves navigation-ui): the top-level destinations of a graph, the openable
// layout (drawer) and the fallback for an up press that the graph can't handle.
package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavGraph

class AppBarConfiguration private constructor(
    val topLevelDestinations: Set<Int>,
    val openableLayout: Openable?,
    val fallbackOnNavigateUpListener: OnNavigateUpListener?
) {
    fun interface OnNavigateUpListener {
        fun onNavigateUp(): Boolean
    }

    class Builder(navGraph: NavGraph) {
        private val topLevelDestinations = mutableSetOf(navGraph.startDestinationId)
        private var openableLayout: Openable? = null
        private var fallbackOnNavigateUpListener: OnNavigateUpListener? = null

        fun setOpenableLayout(openableLayout: Openable?): Builder = apply { this.openableLayout = openableLayout }

        fun setFallbackOnNavigateUpListener(listener: OnNavigateUpListener?): Builder =
            apply { fallbackOnNavigateUpListener = listener }

        fun build() = AppBarConfiguration(topLevelDestinations, openableLayout, fallbackOnNavigateUpListener)
    }
}
