// Local stand-in for AndroidX navigation-ui (not its code), which no registry here serves: Up from
// the toolbar. On a top-level destination with a drawer, Up opens the drawer; elsewhere the
// controller goes up, and when it can't, the configuration's fallback answers.
package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavController

object NavigationUI {
    @JvmStatic
    fun navigateUp(navController: NavController, configuration: AppBarConfiguration): Boolean {
        val openable = configuration.openableLayout
        val current = navController.currentDestination
        if (openable != null && current != null && configuration.isTopLevelDestination(current)) {
            openable.open()
            return true
        }
        if (navController.navigateUp()) return true
        return configuration.fallbackOnNavigateUpListener?.onNavigateUp() ?: false
    }

    @JvmStatic
    fun navigateUp(navController: NavController, openableLayout: Openable?): Boolean =
        navigateUp(navController, AppBarConfiguration(navController.graph, openableLayout))
}

fun NavController.navigateUp(appBarConfiguration: AppBarConfiguration): Boolean =
    NavigationUI.navigateUp(this, appBarConfiguration)
