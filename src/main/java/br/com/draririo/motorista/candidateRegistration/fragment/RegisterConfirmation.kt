package br.com.draririo.motorista.candidateRegistration.fragment

import android.app.AlertDialog
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.dialogs.DefaultCheckboxDialog
import br.com.draririo.motorista.dialogs.DefaultCheckboxDialogAction
import br.com.draririo.motorista.dialogs.registerFailsDialog
import br.com.draririo.motorista.dialogs.registrationFailureItemsDialog
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ExpirationDateDialogBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.succeeded
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.utils.hideNull
import com.google.firebase.Timestamp

fun RegistrationActivity.confirmAndPersist() {
    trackEvent("register_confirmation_frag", "origin_list")

    val registerFails = arrayListOf<String>()
    var hasEar = true
    var isValidExpirationDate = true
    var expiredDays = 0

    // The whole check runs only when the driver read succeeds. On failure no listener runs and no
    // dialog appears.
    firebaseDriver().addOnSuccessListener { snapshot ->
        val driver = snapshot?.toObject(Driver::class.java)
        // Posts null when the snapshot or driver is missing.
        registration.icsDriverApproved.postValue(driver?.icsApproved)

        // Plain let, so a null vehicle list reaches the block and is skipped by the safe call on
        // value.
        driver?.registration?.vehicles.let { vehicles ->
            // Only the first pair of vehicles sharing a license plate is reported
            var duplecatePlateChecker: Boolean? = true

            vehicles?.value?.forEachIndexed { index, vehicle ->
                val vehicleIndex = index + 1
                if (vehicle.value?.brand.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_brand_invalid, vehicleIndex
                        )
                    )
                if (vehicle.value?.chassi.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_chassi_invalid, vehicleIndex
                        )
                    )
                if (vehicle.value?.color.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_color_invalid, vehicleIndex
                        )
                    )
                if (vehicle.value?.model.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_model_invalid, vehicleIndex
                        )
                    )
                if (vehicle.value?.licensePlate.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_licence_plate_invalid, vehicleIndex
                        )
                    )
                if (vehicle.value?.renavam.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_number_invalid, vehicleIndex
                        )
                    )
                if (vehicle.value?.yearManifacturing.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_year_manufactoring_invalid, vehicleIndex
                        )
                    )
                if (vehicle.value?.yearModel.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_year_model_invalid, vehicleIndex
                        )
                    )
                if (vehicle.value?.vehicleCategory.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_vehicle_category_invalid, vehicleIndex
                        )
                    )
                if (vehicle.value?.ownerName.isNullOrEmpty())
                    registerFails.add(
                        resources.getString(
                            R.string.crl_vehicle_ownerName_invalid, vehicleIndex
                        )
                    )

                // Cleared after the first report, so later vehicles sharing a plate add no further
                // messages.
                if (duplecatePlateChecker!!) {
                    // The filter includes the current vehicle itself, so a size over 1 means
                    // another entry shares the plate. Null plates compare equal, so two vehicles
                    // without a plate match too.
                    vehicles.value?.filter { it.value?.licensePlate == vehicle.value?.licensePlate }.apply {
                        if (this!!.size > 1) {
                            registerFails.add(
                                resources.getString(
                                    R.string.same_license_plate, this[0].id, this[1].id
                                )
                            )
                            duplecatePlateChecker = false
                        }
                    }
                }
            }
        }

        // Only one outcome is shown, in this order: missing vehicle fields, a FAILURE status, the
        // EAR block, the expiration notice, then the stay-at-database prompt or direct
        // confirmation.
        if (registerFails.isNotEmpty())
            registerFailsDialog(registerFails)
        else if (registration.registerData.value?.status == RegisterStatus.FAILURE.toString()) {
            val failures = arrayListOf<String>()
            registration.registerData.value?.errors?.forEach { failures.add("${it.valor}") }
            registrationFailureItemsDialog(failures)
        }
        else if (!hasEar && remoteConfig.getBoolean(RemoteConfigKeys.blockEar)) {
            val builder = AlertDialog.Builder(this, R.style.DialogRegisterStyle)
            val customLayout = ExpirationDateDialogBinding.inflate(layoutInflater)
            builder.setView(customLayout.root)
            builder.setCancelable(true)

            customLayout.expirationDateDialogTitle.text = resources.getString(R.string.cnh_ear)
            customLayout.expirationDateDialogMessage.text = resources.getString(R.string.cnh_ear_negative)

            val dialog = builder.create()
            // Overrides the builder's cancelable flag, so only the OK button closes this dialog.
            dialog.setCancelable(false)
            dialog.show()

            customLayout.expirationDateDialogBtnOk.setOnClickListener {
                dialog.dismiss()
            }
        }
        else if (!isValidExpirationDate) {
            val builder = AlertDialog.Builder(this, R.style.DialogRegisterStyle)
            val customLayout = ExpirationDateDialogBinding.inflate(layoutInflater)
            builder.setView(customLayout.root)
            builder.setCancelable(true)

            val dialog = builder.create()

            // Above 30 days the layout's own message is shown and OK only dismisses. Registration
            // stays unconfirmed.
            if (expiredDays > 30) {
                dialog.show()
                customLayout.expirationDateDialogBtnOk.setOnClickListener {
                    dialog.dismiss()
                }
            }
            else if (expiredDays <= 30) {
                customLayout.expirationDateDialogMessage.text = resources.getString(R.string.cnh_expiration_date_expired_30_days)
                // Only OK closes this dialog, and OK goes on to confirm the registration.
                dialog.setCancelable(false)
                dialog.show()
                customLayout.expirationDateDialogBtnOk.setOnClickListener {
                    dialog.dismiss()

                    // Writes CONFIRMED without confirmedAt. The later finalizeAndNavigate call
                    // writes the status again with the timestamp.
                    val finishRegistration = registration.uploadField(
                        mapOf(
                            "registration" to mapOf(
                                "status" to RegisterStatus.CONFIRMED,
                            )
                        )
                    )

                    // Tied to the activity lifecycle. A failed upload still leads to
                    // finalizeAndNavigate, which uploads again.
                    finishRegistration.observe(this) { registrationFinished ->
                        if (registrationFinished.succeeded && remoteConfig.getBoolean(RemoteConfigKeys.enableAcceptStayAtDatabase))
                            acceptStayAtDatabase()
                        else
                            finalizeAndNavigate(null)
                    }
                }
            }
        }
        else if (remoteConfig.getBoolean(RemoteConfigKeys.enableAcceptStayAtDatabase))
            acceptStayAtDatabase()
        else
            finalizeAndNavigate(null)
    }
}

fun RegistrationActivity.acceptStayAtDatabase() {
    // Every emission from this LiveData shows a new dialog.
    registration.registerAcceptStayAtDatabase.observe(this) {
        // A missing key gives the text "null" before hideNull sees it.
        DefaultCheckboxDialog.newInstance(
            tittle = hideNull(it["tittle"].toString()), iconId = R.drawable.ic_ics_delivery_small, content = hideNull(it["text"].toString()), idColorTittle = ResourcesCompat.getColor(resources, R.color.alert_tittle_color, null),
            descriptionButtonId = getString(R.string.understand_button), cancelable = null
        ).show(object : DefaultCheckboxDialogAction {
            override fun onClickButton(view: View) {
                finalizeAndNavigate(accept = true)
            }
        }, supportFragmentManager, "DefaultInfoDialog")
    }
}

/**
 * accept is null when the driver was never asked, and that null is written as
 * acceptedStayAtDatabase.
 */
fun RegistrationActivity.finalizeAndNavigate(accept: Boolean?) {
    val finishRegistration = registration.uploadField(
        mapOf(
            "acceptedStayAtDatabase" to accept,
            "registration" to mapOf(
                "status" to RegisterStatus.CONFIRMED,
                "confirmedAt" to Timestamp.now().toDate().toString()
            )
        )
    )

    finishRegistration.observe(this) { registrationFinished ->
        if (registrationFinished.succeeded)
            // Navigation happens only on success. A failed upload leaves the screen unchanged.
            findNavController(R.id.registration_container).navigate(R.id.steperFragment)
    }
}
