package br.com.draririo.device_checker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat

import br.com.draririo.device_checker.databinding.GpsBackgroundAskPermissionBinding
import br.com.draririo.device_checker.networkChecker.AdvertisingIdGetter
import br.com.draririo.device_checker.networkChecker.NetworkChecker
import br.com.draririo.device_checker.networkChecker.NetworkType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.hash.MD5Checksum
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandlerMod
import br.com.draririo.permissions_lib.PermissionType

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Gathers device and app details and drives the permission and location prompts;
 * askGPSBackgroundPermission and the dialogs need the context to be an Activity.
 */
class DeviceCheck(internal val context: Context) {

    private lateinit var binding: GpsBackgroundAskPermissionBinding

    /**
     * Created on first use, so remote config is only touched once getFingerprint runs.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.getRemote() }
    val permissionsHandler: PermissionHandlerMod by lazy { PermissionHandlerMod(context) }

    //Device Information
    val model: String = Build.MODEL
    val brand: String = Build.BRAND
    val androidAPI: Int = Build.VERSION.SDK_INT

    // APP Information
    // The getter is renamed to avoid a JVM clash with getAppVersionCode()
    @get:JvmName("getAppVersionCode_2")
    var appVersionCode: Int? = getAppVersionCode()
    /**
     * Read from the package manager while the object is being built, so a new instance is needed
     * to see a different version.
     */
    var appVersionICS: String = getAppVersion()

    // Property forms of getAppVersion() and getFingerprint(), which callers read as properties
    @get:JvmName("getAppVersion_2")
    val appVersion: String get() = getAppVersion()
    @get:JvmName("getFingerprint_2")
    val fingerprint: String get() = getFingerprint()

    /**
     * Stays null until isGPSActive runs, then holds a localized label rather than a boolean.
     */
    var gpsActive: String? = null
    var connectivity: String? = null

    /**
     * This picks the user permission to read the phone state
     * @param canScan returns true if the user grants the permission, and false on deny and permanent locking
     * */
    @SuppressLint("HardwareIds")
    private fun askPhonePermission(canScan: (Boolean) -> Unit) {

        // Below API 23 there is no prompt and the callback always gets false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionsToAsk =
                Permission(
                    permissionType = PermissionType.READ_PHONE_STATE,
                    isEssential = true,
                    showWhyMessage = false
                )

            // Denied and permanently locked both report false, so callers cannot tell them apart.
            permissionsHandler.request(
                permissionsToAsk,
                object : PermissionHandlerMod.PermissionsListener {
                    override fun permissionGranted(permissionGranted: Permission) {
                        canScan.invoke(true)
                    }

                    override fun permissionDenied(permissionDenied: Permission) {
                        canScan.invoke(false)
                    }

                    override fun permissionLocked(permissionLocked: Permission) {
                        canScan.invoke(false)
                    }
                })
        } else {
            canScan.invoke(false)
        }

    }

    /**
     * This picks the user permission to read the location
     * @param canScan returns true if the user grants the permission, and false on deny and permanent locking
     * */
    @SuppressLint("HardwareIds")
    fun askGPSPermission(canScan: (Boolean) -> Unit) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionsToAsk =
                Permission(
                    permissionType = PermissionType.GPS,
                    isEssential = true,
                    showWhyMessage = false
                )

            permissionsHandler.request(
                permissionsToAsk,
                object : PermissionHandlerMod.PermissionsListener {
                    override fun permissionGranted(permissionGranted: Permission) {
                        canScan.invoke(true)
                    }

                    override fun permissionDenied(permissionDenied: Permission) {
                        canScan.invoke(false)
                    }

                    override fun permissionLocked(permissionLocked: Permission) {
                        canScan.invoke(false)
                    }
                })
        } else {
            canScan.invoke(false)
        }
    }

    /**
     * This picks the user permission to change wifi state
     * @param canScan returns true if the user grants the permission, and false on deny and permanent locking
     * */
    @SuppressLint("HardwareIds")
    fun askWifiPermission(canScan: (Boolean) -> Unit) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionsToAsk =
                Permission(
                    permissionType = PermissionType.WIFI,
                    isEssential = true,
                    showWhyMessage = false
                )

            permissionsHandler.request(
                permissionsToAsk,
                object : PermissionHandlerMod.PermissionsListener {
                    override fun permissionGranted(permissionGranted: Permission) {
                        canScan.invoke(true)
                    }

                    override fun permissionDenied(permissionDenied: Permission) {
                        canScan.invoke(false)
                    }

                    override fun permissionLocked(permissionLocked: Permission) {
                        canScan.invoke(false)
                    }
                })
        } else {
            canScan.invoke(false)
        }
    }

    /**
     * This picks the user permission to access the network state
     * @param canScan returns true if the user grants the permission, and false on deny and permanent locking
     * */
    @SuppressLint("HardwareIds")
    fun askNetworkPermission(canScan: (Boolean) -> Unit) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionsToAsk =
                Permission(
                    permissionType = PermissionType.NETWORK_STATE,
                    isEssential = true,
                    showWhyMessage = false
                )

            permissionsHandler.request(
                permissionsToAsk,
                object : PermissionHandlerMod.PermissionsListener {
                    override fun permissionGranted(permissionGranted: Permission) {
                        canScan.invoke(true)
                    }

                    override fun permissionDenied(permissionDenied: Permission) {
                        canScan.invoke(false)
                    }

                    override fun permissionLocked(permissionLocked: Permission) {
                        canScan.invoke(false)
                    }
                })
        } else {
            canScan.invoke(false)
        }
    }

    /**
     * The context cast throws ClassCastException unless it is an Activity, and the dialog has to
     * be built on the UI thread.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun askGPSBackgroundPermission(canScan: (Boolean) -> Unit) {
        (context as Activity).runOnUiThread {
            // This repeats the annotation's check, so a caller on an older device gets false
            // instead of a crash.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Each call inflates a fresh view and replaces the previous binding.
                binding = GpsBackgroundAskPermissionBinding.inflate(LayoutInflater.from(context))
                val builder = AlertDialog.Builder(context)
                builder.setView(binding.root)
                val alertDialog = builder.create()
                // The dialog cannot be cancelled, so its button is the only way out.
                alertDialog.setCancelable(false)
                alertDialog.show()

                // The result goes to the Activity's onRequestPermissionsResult under
                // GPS_PERMISSION_INTENT_CODE, not to canScan.
                binding.txtActivateBackgoundCheck.setOnClickListener {
                    context.requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), GPS_PERMISSION_INTENT_CODE
                    )
                    alertDialog.dismiss()
                }
            } else
                canScan.invoke(false)
        }
    }

    /**
     * Location counts as on if either the GPS or the network provider is enabled.
     */
    fun locationVerify(): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return service.isProviderEnabled(LocationManager.GPS_PROVIDER) || service.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    fun isGPSActive() {
        gpsActive =
            if (locationVerify()) context.getString(R.string.location_ativo) else context.getString(R.string.location_inativo)
    }

    /**
     * Show the Location enable dialog when the location is disabled
     * @param verifyCancel when true the dialog can be cancelled and shows a cancel button
     * @param canceled called with true when the user presses the cancel button
     * */
    fun gpsCheck(verifyCancel: Boolean = true, canceled: (Boolean) -> Unit) {
        val builder = AlertDialog.Builder(context)

        val cancel_location = context.getString(R.string.negative_gps_check)

        //Set the Title of the dialog box.
        builder.setTitle(R.string.builder_title)
        //Set the given message to the dialog box.
        builder.setMessage(R.string.builder_message)
            .setCancelable(verifyCancel)
            .setPositiveButton(
                R.string.positive_gps_check
            ) { _, _ ->  // When pressed OK button. It will open the phone location list page.
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        // Without this button and with cancelling disabled, the dialog can only be left through
        // the settings button.
        if (verifyCancel) {
            builder.setNegativeButton(cancel_location) { _, _ ->
                canceled.invoke(true)
            }
        }
        // If creating or showing the dialog throws, nothing is shown and no callback runs.
        try {
            val alertDialog = builder.create()
            // Location is checked once, at call time; coming back from settings does not re-check
            // it.
            if (!locationVerify())
                alertDialog.show()
        } catch (exception: Exception) {
        }
    }

    /**
     * return the Application version name
     * @return [string]
     * */
    fun getAppVersion(): String {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return pInfo.versionName!!
    }

    /**
     * return the application version code
     * @return [Int]
     * */
    fun getAppVersionCode(): Int {
        // The long value holds versionCodeMajor in its upper 32 bits and toInt keeps only the
        // lower ones; major 1 with code 42 gives 4294967338, which becomes 42.
        return PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(
                context.packageName, 0
            )
        ).toInt()
    }

    /**
     * returns the network state
     * @param response receives a message describing the type of connectivity
     * */
    fun netCheck(response: (String) -> Unit) {
        // Wi-Fi gives the generic connected message, OTHER counts as no connection, and any type
        // not listed here produces no response at all.
        NetworkChecker(context, networkCallback = { isConnected, networkType, networkIsNR ->

            if (isConnected)
                when (networkType) {
                    NetworkType.WIFI -> {
                        response.invoke(context.getString(R.string.connected_on_internet))
                    }
                    NetworkType.NOT_CONNECTED -> {
                        response.invoke(context.getString(R.string.no_internet_connection))
                    }
                    NetworkType.OTHER -> {
                        response.invoke(context.getString(R.string.no_internet_connection))
                    }
                    NetworkType.MOBILE_2G -> {
                        response.invoke(context.getString(R.string.connected_to_2g))
                    }
                    NetworkType.MOBILE_3G -> {
                        response.invoke(context.getString(R.string.connected_to_3g))
                    }
                    NetworkType.MOBILE_4G -> {
                        response.invoke(context.getString(R.string.connected_to_4g))
                    }
                    else -> {
                    }
                }
            else
                response.invoke(context.getString(R.string.no_internet_connection))

        })
    }

    /**
     * Creates a unique device code, combined with the Google advertising ID when enabled in the remote config
     * @return [String]
     */
    fun getFingerprint(): String {

        // String.hashCode is a 32-bit value, so the result can be negative, such as "-12345". It
        // depends only on the build fingerprint, so devices running the same build share it.
        val deviceFingerprint = Build.FINGERPRINT.hashCode().toString()

        // The flag reads false until remote config supplies a value; when it is true, the build
        // hash is joined with the advertising ID before hashing.
        return if (remoteConfig.getBoolean(RemoteConfigKeys.googleAdsFingerprint))
            MD5Checksum().getMD5(deviceFingerprint + AdvertisingIdGetter(context).advertId).toString()
        else
            deviceFingerprint
    }
}
