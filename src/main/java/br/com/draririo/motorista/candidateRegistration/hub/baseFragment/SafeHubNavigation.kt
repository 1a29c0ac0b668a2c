package br.com.draririo.motorista.candidateRegistration.hub.baseFragment

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.home.R

fun Fragment.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // Navigation is skipped without error when this fragment is not the current destination.
    if (this.mayNavigate()) {
        findNavController().navigate(resId, args, navOptions, navigatorExtras)
    }
}

fun navigateSafe(fragment: Fragment, @IdRes actionRedirect: Int, args: Bundle? = null) =
    fragment.navigateSafe(actionRedirect, args)

fun Fragment.navigateSafe(
    deepLink: Uri,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    if (this.mayNavigate()) {
        findNavController().navigate(deepLink, navOptions, navigatorExtras)
    }
}

fun Fragment.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) {
    if (this.mayNavigate()) {
        findNavController().navigate(directions, navOptions)
    }
}

fun Fragment.navigateSafe(directions: NavDirections, navigatorExtras: Navigator.Extras) {
    if (this.mayNavigate()) {
        findNavController().navigate(directions, navigatorExtras)
    }
}

/**
 * Returns whether this fragment's view belongs to the current navigation destination,
 * tagging the view with that destination's id.
 */
fun Fragment.mayNavigate(): Boolean {
    val currentDestination = findNavController().currentDestination?.id
    // The first call falls back to the current destination and pins it on the view. After
    // navigating away the pinned id no longer matches, so later calls return false.
    val viewDestination = view?.getTag(R.id.tag_navigation_destination_id) ?: currentDestination
    // With no view nothing is pinned, so the check always passes.
    return when (currentDestination == viewDestination) {
        true -> {
            view?.setTag(R.id.tag_navigation_destination_id, viewDestination)
            true
        }

        false -> {
            Log.d(
                "FragmentExtensions", "May not navigate: current destination is not the current fragment."
            )
            false
        }
    }
}
