// Local stand-in for AndroidX navigation-ui (not its code), which no registry here serves: which
// destinations count as top level (no Up arrow), the drawer that Up opens there, and what Up does
// when the controller can't go up.
package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

class AppBarConfiguration private constructor(
    val topLevelDestinations: Set<Int>,
    val openableLayout: Openable?,
    val fallbackOnNavigateUpListener: OnNavigateUpListener?
) {
    fun interface OnNavigateUpListener {
        fun onNavigateUp(): Boolean
    }

    fun isTopLevelDestination(destination: NavDestination): Boolean = destination.id in topLevelDestinations

    /** The graph's start destination (followed into nested graphs) is the top-level destination. */
    class Builder(navGraph: NavGraph) {
        private val topLevelDestinations: Set<Int>
        private var openableLayout: Openable? = null
        private var fallbackOnNavigateUpListener: OnNavigateUpListener? = null

        init {
            var start: NavDestination = navGraph
            while (start is NavGraph) start = start.findNode(start.startDestinationId) ?: break
            topLevelDestinations = setOf(start.id)
        }

        fun setOpenableLayout(openableLayout: Openable?) = apply { this.openableLayout = openableLayout }

        fun setFallbackOnNavigateUpListener(listener: OnNavigateUpListener?) =
            apply { fallbackOnNavigateUpListener = listener }

        fun build() = AppBarConfiguration(topLevelDestinations, openableLayout, fallbackOnNavigateUpListener)
    }

    companion object {
        internal fun create(ids: Set<Int>, openable: Openable?, fallback: () -> Boolean) =
            AppBarConfiguration(ids, openable, OnNavigateUpListener(fallback))
    }
}

/** The graph's start destination (followed into nested graphs) is the top-level destination. */
fun AppBarConfiguration(
    navGraph: NavGraph,
    drawerLayout: Openable? = null,
    fallbackOnNavigateUpListener: () -> Boolean = { false }
): AppBarConfiguration {
    var start: NavDestination = navGraph
    while (start is NavGraph) start = start.findNode(start.startDestinationId) ?: break
    return AppBarConfiguration.create(setOf(start.id), drawerLayout, fallbackOnNavigateUpListener)
}

fun AppBarConfiguration(
    topLevelDestinationIds: Set<Int>,
    drawerLayout: Openable? = null,
    fallbackOnNavigateUpListener: () -> Boolean = { false }
): AppBarConfiguration = AppBarConfiguration.create(topLevelDestinationIds, drawerLayout, fallbackOnNavigateUpListener)
