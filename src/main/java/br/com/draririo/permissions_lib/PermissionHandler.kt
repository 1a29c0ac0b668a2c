package br.com.draririo.permissions_lib

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission

/**
 * The three result lists live as long as this instance and are never emptied, so a later
 * requestMultiple reports earlier results as well.
 */
class PermissionHandler(private val activity: Activity) {
    private val permissionsGrantedList: MutableList<Permission> = mutableListOf()
    private val permissionsDeniedList: MutableList<Permission> = mutableListOf()
    private val permissionsLockedList: MutableList<Permission> = mutableListOf()


    /**
     * Works through permissionList one item at a time and edits it in place. Each callback drops
     * the finished item and calls back here, so the listener fires once the list is empty. An
     * empty list reports at once.
     */
    fun requestMultiple(
        permissionList: MutableList<Permission>,
        multiplePermissionsListener: MultiplePermissionsListener
    ) {
        if (permissionList.isEmpty()) {
            multiplePermissionsListener.askingPermissionsIsOver(
                permissionsGranted = permissionsGrantedList,
                permissionsDenied = permissionsDeniedList,
                permissionsLocked = permissionsLockedList
            )

        } else {
            handleMultipleRequest(permissionList, multiplePermissionsListener)
        }
    }

    private fun handleMultipleRequest(
        permissionList: MutableList<Permission>,
        multiplePermissionsListener: MultiplePermissionsListener
    ) {
        // Takes the last item, so permissions are asked in reverse list order.
        request(permissionList.last(), object : PermissionsListener {
            override fun permissionGranted(permissionGranted: Permission) {
                if (!permissionList.contains(permissionGranted)) {
                    return
                }
                // A permission denied earlier and granted on a later dialog moves from denied to
                // granted.
                if (permissionsDeniedList.contains(permissionGranted)) {
                    permissionsDeniedList.remove(permissionGranted)
                }
                permissionsGrantedList.add(permissionGranted)
                permissionList.remove(permissionGranted)
                requestMultiple(permissionList, multiplePermissionsListener)
            }

            override fun permissionDenied(permissionDenied: Permission) {
                if (permissionDenied.isEssential) {
                    if (!permissionsDeniedList.contains(permissionDenied)) {//evitar duplicação
                        permissionsDeniedList.add(permissionDenied)
                    }

                    // Once Android stops offering the dialog, the essential permission moves to
                    // locked and leaves the list; otherwise it stays and is asked again.
                    if (neverAskAgainEnabled(permissionDenied.permissionType)) {
                        permissionsLockedList.add(permissionDenied)
                        permissionList.remove(permissionDenied)
                        requestMultiple(permissionList, multiplePermissionsListener)
                    }
                } else {
                    permissionsDeniedList.add(permissionDenied)
                    permissionList.remove(permissionDenied)
                    requestMultiple(permissionList, multiplePermissionsListener)
                }
            }

            override fun permissionLocked(permissionLocked: Permission) {
                if (!permissionList.contains(permissionLocked)) {
                    return
                }
                permissionsLockedList.add(permissionLocked)
                permissionList.remove(permissionLocked)
                requestMultiple(permissionList, multiplePermissionsListener)

            }
        })
    }

    /**
     * If the permission can no longer be requested, it is reported locked first. An essential one
     * still goes to TedPermission, whose denied message points to settings.
     */
    fun request(
        permission: Permission,
        permissionListener: PermissionsListener
    ) {
        if (neverAskAgainEnabled(permission.permissionType)) {
            permissionListener.permissionLocked(permission)

            if (permission.showWhyMessage) {
                showWhyToast(permission, true)
            }

            if (permission.isEssential) {
                requestPermissionDialog(permission, permissionListener)
            }
        } else {
            requestPermissionDialog(permission, permissionListener)
        }
    }

    private fun showWhyToast(permission: Permission, isLocked: Boolean) {
        val description: String = permission.getWhyDescription(isLocked)
        Toast.makeText(activity, description, Toast.LENGTH_LONG).show()
    }

    private fun requestPermissionDialog(
        permission: Permission,
        permissionListener: PermissionsListener
    ) {
        val builder: TedPermission.Builder = TedPermission.with(activity)

        // Only essential permissions get a denied message, and it always uses the locked wording.
        if (permission.isEssential) {
            val description: String = permission.getWhyDescription(true)
            builder.setDeniedMessage(description)
        }

        // A finishing activity gets no dialog and no callback.
        if (activity.isFinishing) {
            return
        }

        builder.setPermissionListener(object : PermissionListener {
            override fun onPermissionGranted() {
                // Stores the new grant so PermissionObserver does not count it as a change.
                PermissionObserver(activity).updateValue(permission.permissionType)
                permissionListener.permissionGranted(permission)
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                if (neverAskAgainEnabled(permission.permissionType)) {
                    permissionListener.permissionLocked(permission)

                    if (permission.showWhyMessage) {
                        showWhyToast(permission = permission, isLocked = true)
                    }

                    // An essential permission reopens the dialog after every denial, locked or
                    // not.
                    if (permission.isEssential) {
                        requestPermissionDialog(permission, permissionListener)
                    }
                } else {
                    permissionListener.permissionDenied(permission)
                    if (permission.showWhyMessage) {
                        showWhyToast(permission = permission, isLocked = false)
                    }
                    if (permission.isEssential) {
                        requestPermissionDialog(permission, permissionListener)
                    }
                }
            }
        }).setPermissions(permission.permissionType.manifestValue).check()
    }

    fun hasPermission(permissionType: PermissionType): Boolean {
        return ContextCompat.checkSelfPermission(activity, permissionType.manifestValue) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks every type with no early exit; an empty list returns true.
     */
    fun hasAllPermissions(permissionTypeList: List<PermissionType>): Boolean {
        var mayUseApp = true
        for (permissionType: PermissionType in permissionTypeList) {
            if (!hasPermission(permissionType)) {
                mayUseApp = false
            }
        }
        return mayUseApp
    }

    /**
     * True when TedPermission says the permission can no longer be requested.
     */
    fun neverAskAgainEnabled(permissionType: PermissionType): Boolean {
        return !TedPermission.canRequestPermission(activity, permissionType.manifestValue)
    }

    interface PermissionsListener {
        fun permissionGranted(permissionGranted: Permission)
        fun permissionDenied(permissionDenied: Permission)
        fun permissionLocked(permissionLocked: Permission) // permissão bloqueada pra sempre
    }

    interface MultiplePermissionsListener {
        fun askingPermissionsIsOver(
            permissionsGranted: List<Permission>,
            permissionsDenied: List<Permission>,
            permissionsLocked: List<Permission>
        )
    }
}
