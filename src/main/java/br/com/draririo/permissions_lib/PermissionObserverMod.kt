package br.com.draririo.permissions_lib

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

/**
 * Uses the same preferences file and keys as PermissionObserver, so each sees values written by
 * the other.
 */
class PermissionObserverMod(private val context: Context) {

    private val TAG: String = "permission_change"
    private val permissionHandler by lazy { PermissionHandlerMod(context) }

    private val permissionsList = ArrayList<PermissionType>().apply {
        this.add(PermissionType.GPS)
        this.add(PermissionType.CAMERA)
        this.add(PermissionType.STORAGE)
        this.add(PermissionType.READ_PHONE_STATE)
    }

    private val sharePreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            TAG,
            MODE_PRIVATE
        )
    }

    fun initObserver() {
        updateValues()
    }

    /**
     * True if any stored value differs from the current state. Types never stored are skipped, so
     * it stays false before initObserver or updateValue.
     */
    fun sometingHasChanged(): Boolean {
        var changed = false

        for (permissionType: PermissionType in permissionsList) {
            if (sharePreferences.contains(permissionType.manifestValue)) {
                if (sharePreferences.getBoolean(permissionType.manifestValue, false) !=
                    permissionHandler.hasPermission(permissionType)
                ) {
                    changed = true
                }
            }
        }

        return changed
    }

    /**
     * True only when a stored grant is now missing; a newly granted permission does not count.
     */
    fun userHasRemovedPermission(): Boolean {
        var userHasRemoved = false

        val map = hashMapOf<String, String>()

        for (permissionType: PermissionType in permissionsList) {

            val hasPermission: Boolean = permissionHandler.hasPermission(permissionType)

            map[permissionType.manifestValue] = hasPermission.toString()
            if (sharePreferences.contains(permissionType.manifestValue)) {
                if (sharePreferences.getBoolean(permissionType.manifestValue, false) &&
                    !hasPermission
                ) {
                    userHasRemoved = true

                }
            }
        }

        return userHasRemoved
    }

    private fun updateValues() {
        for (permissionType: PermissionType in permissionsList) {

            updateValue(permissionType)
        }
    }

    /**
     * apply() writes to disk in the background, but later reads on this preferences object see the
     * value at once.
     */
    fun updateValue(permissionType: PermissionType) {
        sharePreferences.edit().putBoolean(
            permissionType.manifestValue,
            permissionHandler.hasPermission(permissionType)
        ).apply()
    }
}
