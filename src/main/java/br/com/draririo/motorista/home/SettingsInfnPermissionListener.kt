package br.com.draririo.motorista.home

import android.content.Intent

import br.com.draririo.motorista.deliverytypes.InformationActivity
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandlerMod

class SettingsInfnPermissionListener(private val activity: MainActivity) : PermissionHandlerMod.PermissionsListener {
    /**
     * Denied and locked outcomes leave the screen closed and log nothing.
     */
    override fun permissionDenied(permissionDenied: Permission) {}

    override fun permissionLocked(permissionLocked: Permission) {}

    /**
     * Opens the same screen as the Info listener but logs a different event name.
     */
    override fun permissionGranted(permissionGranted: Permission) {
        activity.startActivity(Intent(activity.baseContext, InformationActivity::class.java))
        activity.trackEvent("button_open_infn_main_act", "origin_list")
    }
}
