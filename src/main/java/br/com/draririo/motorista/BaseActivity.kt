package br.com.draririo.motorista

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.logging.FirestoreLogging

import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class BaseActivity : AppCompatActivity(){

    private val logging: FirestoreLogging = FirestoreLogging()
    private val firebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    val crashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    @get:JvmName("remoteConfig")
    val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfigSingleton.remote
    }

    // Getter form that callers use.
    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfig


    var intentListenter: (Intent) -> Unit = { _ -> }

    fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            // OR sets only the given bits, and AND with the inverse clears only them. For example,
            // flags 0b0110 with bits 0b0010 turned off gives 0b0100.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // The changed copy has to be assigned back for the window to apply it.
        win.attributes = winParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }


    fun hideSoftKeyboard() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing when no view has focus.
        inputMethodManager.hideSoftInputFromWindow((this.currentFocus ?: return).windowToken, 0)
    }

    fun showSoftKeyboard(){
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // Throws if no view has focus, so call it only after a view has focus.
        inputMethodManager.toggleSoftInputFromWindow(
            currentFocus!!.windowToken,
            InputMethodManager.SHOW_FORCED, 0
        )
    }

    private val moduleManager: SplitInstallManager by lazy { SplitInstallManagerFactory.create(this) }

    fun openModule(module: ModuleHelper, bundle: Bundle? = null) {
        // Does nothing when the module is not installed.
        if (moduleManager.installedModules.contains(module.moduleName)) {
            startModule(module, bundle)
        }
    }

    fun openModuleForResult(
        module: ModuleHelper,
        bundle: Bundle?,
        intentListenerResult: (Intent) -> Unit
    ) {
        // Only one listener is held at a time, so a later call replaces an earlier one that has
        // not returned yet.
        intentListenter = intentListenerResult
        val intent = Intent().setClassName(packageName, module.className)
        bundle?.let {
            intent.putExtra(TAG_BUNDLE, it)
        }
        // Both result launchers use 4242, and onActivityResult does not check the code, so the
        // result goes to whichever listener was set last.
        startActivityForResult(intent, 4242)
    }

    fun <T> openActivityForResult(
        packageContext: Context,
        cls: Class<T>,
        bundle: Bundle?,
        intentListenerResult: (Intent) -> Unit
    ) {
        intentListenter = intentListenerResult
        val intent = Intent(packageContext, cls)
        bundle?.let {
            intent.putExtra(TAG_BUNDLE, it)
        }
        startActivityForResult(intent, 4242)
    }

    private fun startModule(module: ModuleHelper, bundle: Bundle?) {
        val intent = Intent().setClassName(packageName, module.className)
        bundle?.let {
            intent.putExtra(TAG_BUNDLE, it)
        }
        startActivity(intent)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data never reach the listener, whatever the result code.
        data?.also(intentListenter)
    }

    fun getBundle(): Bundle? {
        // Null when the extra is missing or is not a Bundle.
        return intent.extras?.get(TAG_BUNDLE) as? Bundle
    }
    @get:JvmName("bundle")
    val bundle: Bundle? get() = getBundle()

    fun trackEvent(eventName: String, name: String? = null, value: String? = null) {
        val log = getString(
            br.com.draririo.motorista.R.string.track_event_log,
            eventName,
            name,
            value
        )

        logging.log(log)
        // Only non-null values are added, so absent arguments leave no keys in the event.
        val bundle = Bundle().apply {
            name?.let {
                putString("item_name", it)
            }
            value?.let {
                putString("value", it)
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun trackUserProperty(name: String, value: String? = null){
        firebaseAnalytics.setUserProperty(name, value)
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {

        // A null context counts as offline.
        if (context == null) return false

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and above, only cellular, Wi-Fi or Ethernet transports count, and no
            // capabilities at all means offline.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.apply {
                when {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        return true
                    }
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        return true
                    }
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        return true
                    }
                    else -> return false
                }
            }
        } else {
            // Below Q, falls back to the older connection status.
            connectivityManager.activeNetworkInfo?.run {
                if (isConnected) return true
            }
        }
        return false
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager =
            this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location must be switched on and at least one of the GPS or network providers enabled.
        return (LocationManagerCompat.isLocationEnabled(locationManager) &&
                (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)))
    }

    private fun isSelfPermissionFineLocation(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun callSuccessSound(context: Context) {
        try {
            // create returns null when the sound cannot be prepared, and that is skipped silently.
            // Any exception is recorded instead of thrown.
            MediaPlayer.create(context, br.com.draririo.motorista.R.raw.bip).run {
                this?.setOnCompletionListener { it.release() }
                this?.start()
            }
        } catch (e: Exception) {
            crashlytics.recordException(e)
        }
    }

    fun callErrorSound(context: Context) {
        try {
            MediaPlayer.create(context, br.com.draririo.motorista.R.raw.error).run {
                this?.setOnCompletionListener { it.release() }
                this?.start()
            }
        } catch (e: Exception) {
            crashlytics.recordException(e)
        }
    }

    fun checkLocationPermissionAndEnabled(): Boolean =
        when {
            isLocationEnabled() && isSelfPermissionFineLocation() -> {
                true
            }
            else -> {
                false
            }
        }

    companion object {
        const val TAG_BUNDLE = "bundle"
    }
}
