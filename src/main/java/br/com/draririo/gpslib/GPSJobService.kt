package br.com.draririo.gpslib

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.GpsSignal
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Location
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandlerMod
import br.com.draririo.permissions_lib.PermissionType

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class GPSJobService : JobService() {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    var thread: Thread? = null
    private val gpsDataService = GpsDataService()
    val GeoParameter = GeolocationParameter()
    /**
     * Lazy so the receiver is registered against this service only after its context is attached,
     * on first use in the loop.
     */
    val batteryInfo: BatteryInformation by lazy {  BatteryInformation(this)  }
    val permissionsHandler: PermissionHandlerMod by lazy {  PermissionHandlerMod(applicationContext)  }

    @SuppressLint("LongLogTag")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStopJob(params: JobParameters?): Boolean {
        Log.d("GPSschredule", "Stoped")
        // Clearing the reference lets a later onStartJob start a fresh loop; false asks for no
        // reschedule.
        thread?.interrupt()
        thread = null
        return false
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onDestroy() {
        super.onDestroy()
        thread?.interrupt()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStartJob(params: JobParameters?): Boolean {
        handlerGPSs {
            // The null check keeps a repeated start from running two loops; nothing starts when
            // permission is refused.
            if (thread == null && it) {
                thread = Thread {
                    try {
                        while (!Thread.currentThread().isInterrupted) {
                            // Latitude and longitude stay 0.0 when no cached fix exists, and are
                            // sent as such.
                            val tracker = GPSTracker(this@GPSJobService)
                            tracker.getGPSLocation()
                            if (gpsDataService.canSendGpsData) {
                                gpsDataService.sendGpsSignal(
                                    GpsSignal(
                                        Location(
                                            location = Geolocation(
                                                long = tracker.longitude,
                                                lat = tracker.latitude
                                            ),
                                            timestamp = Timestamp.now(),
                                            serverTimestamp = FieldValue.serverTimestamp()
                                        ),
                                    )
                                )
                            }
                            // Interval follows battery level, e.g. level 35 with configured keys
                            // 20 and 50 sleeps key 50's interval; an interrupt here ends the loop.
                            // The pass's listener goes before the next pass adds its own.
                            try {
                                Thread.sleep(GeoParameter.getMiliParam(batteryInfo.batLevel))
                            } finally {
                                tracker.stopUsingGPS()
                            }
                        }
                    } catch (e: InterruptedException) {
                        // An interrupt from onStopJob or onDestroy lands here; the job ends
                        // without reschedule.
                        jobFinished(params, false)
                    }
                }
                thread?.start()
            } else if (!it) {
                jobFinished(params, false)
            }
        }
        // True keeps the job alive while the thread works after this returns.
        return true
    }

    @SuppressLint("LongLogTag")
    fun handlerGPSs(
        hasPermission: (Boolean) -> Unit
    ) {
        // Requests permission when missing; the result arrives through the callback.
        if (!permissionsHandler.hasPermission(PermissionType.GPS)) {
            askGPSPermission(hasPermission)
        } else if (permissionsHandler.hasPermission(PermissionType.GPS)) {
                hasPermission(true)
        } else
            hasPermission(false)
    }

    @SuppressLint("BatteryLife")
    fun askGPSPermission(
        canScan: (Boolean) -> Unit
    ) {
        // Below API 23 this reports false without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsHandler.request(
                Permission(
                    PermissionType.GPS,
                    true,
                    false
                ),
                object : PermissionHandlerMod.PermissionsListener {
                    override fun permissionGranted(permissionGranted: Permission) {
                        canScan(true)
                    }

                    override fun permissionDenied(permissionDenied: Permission) {
                        canScan(false)
                    }

                    // A locked permission is treated like a denial.
                    override fun permissionLocked(permissionLocked: Permission) {
                        canScan(false)
                    }
                }
            )
        } else { canScan(false) }
    }

    @SuppressLint("BatteryLife")
    fun askGPSBackgroundPermission(
        canScan: (Boolean) -> Unit
    ) {
        // Same request as askGPSPermission, gated on API 29; below it this reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionsHandler.request(
                Permission(
                    PermissionType.GPS,
                    true,
                    false
                ),
                object : PermissionHandlerMod.PermissionsListener {
                    override fun permissionGranted(permissionGranted: Permission) {
                        canScan(true)
                    }

                    override fun permissionDenied(permissionDenied: Permission) {
                        canScan(false)
                    }

                    override fun permissionLocked(permissionLocked: Permission) {
                        canScan(false)
                    }
                }
            )
        } else { canScan(false) }
    }

}
