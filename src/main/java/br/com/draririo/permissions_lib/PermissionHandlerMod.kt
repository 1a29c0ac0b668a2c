package br.com.draririo.permissions_lib

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission

/**
 * Takes a Context instead of an Activity. It never checks the "don't ask again" state, so its own
 * flow reports only granted or denied.
 */
class PermissionHandlerMod(private val context: Context) {
    private val permissionsGrantedList: MutableList<Permission> = mutableListOf()
    private val permissionsDeniedList: MutableList<Permission> = mutableListOf()
    private val permissionsLockedList: MutableList<Permission> = mutableListOf()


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
                if (permissionsDeniedList.contains(permissionGranted)) {
                    permissionsDeniedList.remove(permissionGranted)
                }
                permissionsGrantedList.add(permissionGranted)
                permissionList.remove(permissionGranted)
                requestMultiple(permissionList, multiplePermissionsListener)
            }

            override fun permissionDenied(permissionDenied: Permission) {
                if (permissionDenied.isEssential) {
                    // A denied essential permission stays in permissionList, and its dialog
                    // reopens to ask for it again. The check keeps one entry per permission.
                    if (!permissionsDeniedList.contains(permissionDenied)) {//evitar duplicação
                        permissionsDeniedList.add(permissionDenied)
                    }
                } else {
                    permissionsDeniedList.add(permissionDenied)
                    permissionList.remove(permissionDenied)
                    requestMultiple(permissionList, multiplePermissionsListener)
                }
            }

            override fun permissionLocked(permissionLocked: Permission) {
                permissionsLockedList.add(permissionLocked)
                permissionList.remove(permissionLocked)
                requestMultiple(permissionList, multiplePermissionsListener)

            }
        })
    }

    fun request(
        permission: Permission,
        permissionListener: PermissionsListener
    ) {

        // Always opens the dialog, with no locked check first.
        requestPermissionDialog(permission, permissionListener)

    }

    private fun showWhyToast(permission: Permission, isLocked: Boolean) {
        val description: String = permission.getWhyDescription(isLocked)
        Toast.makeText(context, description, Toast.LENGTH_LONG).show()
    }

    private fun requestPermissionDialog(
        permission: Permission,
        permissionListener: PermissionsListener
    ) {
        val builder: TedPermission.Builder = TedPermission.with(context)

        // Only essential permissions get a denied message, always in the locked wording.
        if (permission.isEssential) {
            val description: String = permission.getWhyDescription(true)
            builder.setDeniedMessage(description)
        }



        builder.setPermissionListener(object : PermissionListener {
            override fun onPermissionGranted() {
                // Stores the grant so PermissionObserverMod does not count it as a change.
                PermissionObserverMod(context).updateValue(permission.permissionType)
                permissionListener.permissionGranted(permission)
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                permissionListener.permissionDenied(permission)
                if (permission.showWhyMessage) {
                    showWhyToast(permission = permission, isLocked = false)
                }
                // An essential permission reopens the dialog after every denial.
                if (permission.isEssential) {
                    requestPermissionDialog(permission, permissionListener)
                }

            }
        }).setPermissions(permission.permissionType.manifestValue).check()
    }

    fun hasPermission(permissionType: PermissionType): Boolean {
        return ContextCompat.checkSelfPermission(context, permissionType.manifestValue) ==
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


    interface PermissionsListener {
        fun permissionGranted(permissionGranted: Permission)
        fun permissionDenied(permissionDenied: Permission)
        fun permissionLocked(permissionLocked: Permission)
    }

    interface MultiplePermissionsListener {
        fun askingPermissionsIsOver(
            permissionsGranted: List<Permission>,
            permissionsDenied: List<Permission>,
            permissionsLocked: List<Permission>
        )
    }
}
