// Local stand-in for TedPermission 2.x (not its code): the library opens a dialog asking for the
// permissions and answers its listener once the user has chosen. There is no one to ask here: a
// check answers at once when every permission is already granted, and otherwise stays pending, as
// an unanswered dialog would.
package com.gun0912.tedpermission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class TedPermission private constructor() {

    class Builder internal constructor(private val context: Context) {
        private var listener: PermissionListener? = null
        private var permissions: Array<out String> = emptyArray()

        /** Shown by the library after a denial; nothing shows it here. */
        fun setDeniedMessage(message: CharSequence): Builder = this

        fun setPermissionListener(listener: PermissionListener): Builder = apply { this.listener = listener }

        fun setPermissions(vararg permissions: String): Builder = apply { this.permissions = permissions }

        fun check() {
            if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                listener?.onPermissionGranted()
            }
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        /**
         * False when a permission is denied and the system would no longer show its request (the
         * "never ask again" state).
         */
        @JvmStatic
        fun canRequestPermission(activity: Activity, vararg permissions: String): Boolean =
            permissions.none {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
    }
}
