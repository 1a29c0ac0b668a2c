package br.com.draririo.motorista

import android.app.Activity
import android.graphics.Color
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import br.com.draririo.motorista.firebase.crashlythics

/**
 * Checks the store for an update as soon as it is built, starts a flexible flow based on priority
 * and staleness, then listens for the download to finish. The host activity must forward onResume,
 * onActivityResult and onDestroy.
 */
class InAppUpdate(activity: BaseActivity): InstallStateUpdatedListener {

    private var parentActivity: BaseActivity = activity
    private lateinit var appUpdateManager: AppUpdateManager
    private val UPDATE_REQUEST_CODE = 500
    private var currentType: Int = 0
    private var error: Boolean = false

    init {
        execute()
    }

    private fun execute() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(parentActivity)

        // Returns a task that you use to check for an update.
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        // Starts the update flow depending on priority and staleness.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Priority 5 starts the flow right away with no staleness check, but only if a
                // flexible update is allowed.
                if (appUpdateInfo.updatePriority() == 5 ) {         //CRITICAL

                    // Request a flexible update.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                } else if (appUpdateInfo.updatePriority() == 4) {   //HIGH

                    // A null staleness starts nothing here. Both branches start the same flow, so
                    // 3 or more days is enough. For example, 4 days starts it and 2 days does not.
                    val staleness = appUpdateInfo.clientVersionStalenessDays()
                    if(staleness != null && staleness >= 5 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                        startUpdate(appUpdateInfo,AppUpdateType.FLEXIBLE)
                    }
                    else if(staleness != null && staleness >= 3 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                        startUpdate(appUpdateInfo,AppUpdateType.FLEXIBLE)
                    }
                }else if (appUpdateInfo.updatePriority() == 3) {     //MEDIUM

                    // Both branches start the same flow, so the effective threshold is 15 days.
                    val staleness = appUpdateInfo.clientVersionStalenessDays()
                    if(staleness != null && staleness >= 30 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                        startUpdate(appUpdateInfo,AppUpdateType.FLEXIBLE)
                    }
                    else if(staleness != null && staleness >= 15 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                        startUpdate(appUpdateInfo,AppUpdateType.FLEXIBLE)
                    }
                }else if (appUpdateInfo.updatePriority() == 2) {      //LOW

                    // Both branches start the same flow, so the effective threshold is 30 days.
                    val staleness = appUpdateInfo.clientVersionStalenessDays()
                    if(staleness != null && staleness >= 90 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                        startUpdate(appUpdateInfo,AppUpdateType.FLEXIBLE)
                    }
                    else if(staleness != null && staleness >= 30 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                        startUpdate(appUpdateInfo,AppUpdateType.FLEXIBLE)
                    }
                }else if (appUpdateInfo.updatePriority() == 1) {      //NONE

                    // Priority 1, and any value not matched above, starts the flow without
                    // checking isUpdateTypeAllowed.
                    startUpdate(appUpdateInfo,AppUpdateType.FLEXIBLE)
                }else{
                    // Request a flexible update.
                    startUpdate(appUpdateInfo,AppUpdateType.FLEXIBLE)
                }
            }
            // The listener is registered only after a successful check, whether or not a flow was
            // started.
            error = false
            appUpdateManager.registerListener(this)
        }

        appUpdateInfoTask.addOnFailureListener {
            // Marks the check for a full retry on the next onResume.
            error = true
        }
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo, @AppUpdateType appUpdateType: Int) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo, // the AppUpdateInfo that you gotten from calling getAppUpdateInfo().
            appUpdateType,  // the defined AppUpdateType
            parentActivity, // The current activity making the update request
            UPDATE_REQUEST_CODE
        ) // Include a request code to later monitor this update request.
        // Stays 0 until a flow starts, so onResume does nothing for a user who got no update.
        currentType = appUpdateType
    }

    fun onResume() {
        if(error){
            // After a failed check, the manager is recreated and the whole decision runs again.
            appUpdateManager = AppUpdateManagerFactory.create(parentActivity)
            execute()
        }
        else{
            // Checks whether a pending update has to be installed or resumed.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (currentType == AppUpdateType.FLEXIBLE) {
                    // Shows the restart prompt again if the download finished while the activity
                    // was not in front.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        flexibleUpdateDownloadCompleted()
                    }
                } else if (currentType == AppUpdateType.IMMEDIATE){
                    if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    ) {
                        // If an in-app update is already running, resume the update.

                        startUpdate(appUpdateInfo,AppUpdateType.IMMEDIATE)
                    }
                }

            }
        }

    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                // Any result other than OK is recorded, including the user cancelling.
                crashlythics().recordException(java.lang.Exception("Update flow failed! Result code: " + resultCode))
            }
        }
    }

    private fun flexibleUpdateDownloadCompleted() {
        // Stays on screen until the user acts, so the ready update is not missed.
        val snackbar: Snackbar = Snackbar.make(
            parentActivity.findViewById(android.R.id.content),
            "A atualização está pronta para ser instalada.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART") {
            // Installs the downloaded update and restarts the app.
            appUpdateManager.completeUpdate()
        }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    fun onDestroy() {
        if(!error){
            // Skipped after a failed check, because registration only happens on success.
            appUpdateManager.unregisterListener(this)
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // Only DOWNLOADED is handled; every other install state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            flexibleUpdateDownloadCompleted()
        }
    }
}
