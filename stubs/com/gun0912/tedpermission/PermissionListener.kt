// Local stand-in for TedPermission's listener (not its code): see TedPermission.kt.
package com.gun0912.tedpermission

interface PermissionListener {
    fun onPermissionGranted()

    fun onPermissionDenied(deniedPermissions: MutableList<String>?)
}
