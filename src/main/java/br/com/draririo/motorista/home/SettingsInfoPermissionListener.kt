package br.com.draririo.motorista.home

import android.content.Intent

import br.com.draririo.motorista.deliverytypes.InformationActivity
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandlerMod

class SettingsInfoPermissionListener(private val activity: MainActivity) : PermissionHandlerMod.PermissionsListener {
    override fun permissionGranted(permissionGranted: Permission) {
        // The screen opens only on grant, and the event is logged after launch.
        activity.startActivity(Intent(activity.baseContext, InformationActivity::class.java))
        activity.trackEvent("button_open_inf_main_act", "origin_list")
    }

    /**
     * Denied and locked outcomes leave the screen closed and log nothing.
     */
    override fun permissionDenied(permissionDenied: Permission) {}

    override fun permissionLocked(permissionLocked: Permission) {}
}
