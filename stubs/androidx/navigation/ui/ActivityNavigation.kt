// Local stand-in for AndroidX navigation-ui (not its code), which no registry here serves: the
// activity's action bar follows the controller's destination, taking its label as title and
// showing Up everywhere but on top-level destinations, where a configured drawer shows its button.
package androidx.navigation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.navigation.NavController

fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration(navController.graph)
) {
    navController.addOnDestinationChangedListener { _, destination, _ ->
        val actionBar = supportActionBar ?: return@addOnDestinationChangedListener
        destination.label?.let { actionBar.title = it }
        val topLevel = configuration.isTopLevelDestination(destination)
        val drawer = topLevel && configuration.openableLayout != null
        actionBar.setDisplayHomeAsUpEnabled(!topLevel || drawer)
        actionBar.setHomeAsUpIndicator(if (drawer) DrawerArrowDrawable(actionBar.themedContext) else null)
    }
}
