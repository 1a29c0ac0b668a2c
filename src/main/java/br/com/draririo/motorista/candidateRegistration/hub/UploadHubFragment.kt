package br.com.draririo.motorista.candidateRegistration.hub

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.PersonAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.VehicleType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.CNHFields
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DocumentType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RgDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Selfie
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VehicleDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.succeeded
import br.com.draririo.motorista.utils.hideNull
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth

/**
 * Shows the upload message while the chosen document is uploaded and recorded. On success it
 * navigates with graphActionId.
 */
open class UploadHubFragment(
    override val messageResourceId: Int = R.string.upload_hub_message,
    override val drawableResourceId: Int = R.drawable.ic_cloud_upload,
    val document: RegistrationViewModel.Document,
    var graphActionId: Int
) : MessageHubFragment(messageResourceId, drawableResourceId) {

    val registration by activityViewModels<RegistrationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registration.run {
            when (document) {
                RegistrationViewModel.Document.RG -> {
                    uploads[RegistrationViewModel.Document.RG_FRONT]?.upload()?.observe(viewLifecycleOwner, {
                        if (it is Result.Success) {
                            updateRegistrationRg()
                        }
                    })
                    uploads[RegistrationViewModel.Document.RG_BACK]?.upload()?.observe(viewLifecycleOwner, {
                        if (it is Result.Success) {
                            updateRegistrationRg()
                            // Only the back-side success navigates. The front only writes the rg
                            // field. Navigation is queued twice on the view's message queue, so it
                            // runs after the currently queued work. It does not wait for the
                            // asynchronous rg write to finish.
                            view.post {
                                view.post {
                                    navigateSafe(graphActionId)
                                }
                            }
                        }
                    })
                }
                RegistrationViewModel.Document.CRLV -> {
                    // Null means a new vehicle is appended.
                    updateRegistrationCrlv(position = registration.selectedVehicleDocument.value, isFileUpload = uploads[document]?.isFileUpload )
                        .observe(viewLifecycleOwner, {
                            if (it.succeeded) {
                                // The CRLV metadata is written before the file is uploaded.
                                // Navigation happens only after both steps succeed.
                                uploads[document]?.upload()?.observe(viewLifecycleOwner, {
                                    if (it.succeeded) {
                                        view?.run { post {
                                            navigateSafe(graphActionId)
                                        } }
                                    }
                                })
                            }
                        })
                }
                else -> {
                    // For these documents the file upload comes first, and the registration field
                    // is written only after it succeeds.
                    uploads[document]?.upload()?.observe(viewLifecycleOwner, {
                        if (it is Result.Success) {
                            when (document) {
                                RegistrationViewModel.Document.LICENCE -> updateRegistrationLicence(isFileUpload = uploads[document]?.isFileUpload)
                                RegistrationViewModel.Document.SELFIE -> updateRegistrationSelfie()
                                RegistrationViewModel.Document.ADDRESS -> updateRegistrationAddress(isFileUpload = uploads[document]?.isFileUpload)
                                else -> {}
                            }
                        }
                    })
                }
            }
        }
    }

    private fun updateRegistrationSelfie() {
        val selfieRegistration = WithStatus<Selfie>().apply {
            // A selfie is always written as "válido", with an empty Selfie value.
            status = "válido"

            val selfie = Selfie()

            imageLink = "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/selfie.jpg"

            value = selfie
        }

        registration.uploadField(mapOf("registration" to mapOf("selfie" to selfieRegistration.removeNullValues()))).observe(viewLifecycleOwner) {
            if (it.succeeded) {
                view?.run {
                    post {
                        navigateSafe(graphActionId)
                    }
                }
            }
        }
    }

    private fun updateRegistrationCrlv(
        position: Int? = null,
        isFileUpload: Boolean? = false
    ): MutableLiveData<Result<Unit>> {

        val crlvRegistration = WithStatus<List<WithStatus<VehicleDocument>>>().apply {
            status = "verificando"
        }

        val vehicle = VehicleDocument()
        vehicle.model = "Documento em análise"
        vehicle.vehicleType = registration.selectedVehicleCategory.value
        vehicle.vehicleCategory = registration.selectedVehicleCategory.value
        val crlv = WithStatus<VehicleDocument>().apply {
            status = "verificando"
            value = vehicle
            sendedAt = Timestamp.now().seconds.toString()
        }
        val vehicleDocuments = mutableListOf<WithStatus<VehicleDocument>>()
        registration.vehicleDocuments.value?.run {
            if(isNotEmpty()) {
                vehicleDocuments.addAll(registration.vehicleDocuments.value!!)
            }
        }

        // A given position reuses that id. Otherwise the entry takes the next index, e.g. 2 when
        // two documents exist.
        crlv.id = position ?: vehicleDocuments.size

        // postValue applies later on the main thread, so the reads of
        // selectedVehicleDocument.value below still see the previous selection, not crlv.id.
        registration.selectedVehicleDocument.postValue(crlv.id)

        // The file name carries the id and the extension, e.g. crlv2.pdf for a file upload.
        crlv.imageLink = "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/crlv${crlv.id}${if(isFileUpload == true) ".pdf" else ".jpg"}"

        if(registration.selectedVehicleDocument.value == null || vehicleDocuments.size <= 0) {
            crlv.refusedCount = "0"
        } else {
            // With a single stored document, index 0 is used whatever the selection. Otherwise the
            // previous selection must be a valid index, or this throws.
            val previousCrlv = if (vehicleDocuments.size == 1) {
                vehicleDocuments[0]
            } else {
                vehicleDocuments[registration.selectedVehicleDocument.value!!]
            }

            // Count increments up to 3, then starts over
            crlv.refusedCount = if (previousCrlv.refusedCount == null || previousCrlv.refusedCount!!.toInt() > 2) {
                "0"
            } else {
                (previousCrlv.refusedCount!!.toInt() + 1).toString()
            }
        }

        // This replaces the sendedAt set at construction with a fresh time.
        crlv.sendedAt = Timestamp.now().seconds.toString()

        // An entry is replaced only when a position was given and an entry with that id exists.
        // Otherwise it is appended.
        if (position != null && vehicleDocuments.isNotEmpty() && vehicleDocuments.any { it.id == crlv.id }) {
            val previousCrlvItem = vehicleDocuments.first { it.id == crlv.id }
            vehicleDocuments[vehicleDocuments.indexOf(previousCrlvItem)] = crlv
        } else {
            vehicleDocuments.add(crlv)
        }

        // Ids are reset to list positions so that a later selectedVehicleDocument can index this
        // list directly.
        vehicleDocuments.forEachIndexed { i, item ->
            item.id = i
        }

        var vehicleType = VehicleType.BOTH.toString()

        // Any bike status other than null or "pendente" keeps BOTH.
        if(registration.bikeStatus.value == null || registration.bikeStatus.value.toString().hideNull() == "pendente") {
            vehicleType = VehicleType.CAR.toString()
        }

        crlvRegistration.run {
            // Refused entries are dropped after renumbering, so uploaded ids can skip numbers: [0
            // recusado, 1, 2] uploads ids 1 and 2.
            value = vehicleDocuments.filter { it.status != "recusado" }
        }

        return registration.uploadField(mapOf("registration" to mapOf("vehicles" to crlvRegistration.removeNullValues(), "vehicleType" to vehicleType)))
    }

    private fun updateRegistrationRg() {
        val rgRegistration = WithStatus<RgDocument>()

        val rg = RgDocument()

        // Front and back links are joined with ";;", front first.
        rgRegistration.imageLink = "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/rg-front.jpg" + ";;" +
                "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/rg-back.jpg"

        // The document is read once, so each call writes the rg field at most once. An error or
        // a missing document writes nothing.
        FirestoreUtilsNewArchitecture.firestoreConfiguredInstance.collection("DocumentTypes").document("rg").get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.toObject(DocumentType::class.java)?.let {
                    rg.type = it

                    rgRegistration.run {
                        status = "verificando"
                        value = rg
                    }

                    // The result is not observed, and this write never navigates.
                    registration.uploadField(mapOf("registration" to mapOf("rg" to rgRegistration.removeNullValues())))
                }
            }
        }
    }

    private fun updateRegistrationAddress(isFileUpload: Boolean? = false) {
        // Each emission of drivers writes the address again and navigates again.
        registration.drivers.observe(viewLifecycleOwner, { driver ->
            var addressUpdate = driver?.registration?.address

            var addressVal = WithStatus<PersonAddress>().apply {
                status = "válido"
                sendedAt = Timestamp.now().seconds.toString()
            }

            if(isFileUpload == true) {
                addressVal.imageLink = "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/address.pdf"
            } else {
                addressVal.imageLink = "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/address.jpg"
            }

            // The previously stored address value is kept. An empty PersonAddress is used when
            // none exists.
            addressVal.value = addressUpdate?.value ?: PersonAddress()

            registration.uploadField(mapOf("registration" to mapOf("address" to addressVal.removeNullValues()))).observe(viewLifecycleOwner) {
                if (it.succeeded) {
                    view?.run {
                        post {
                            navigateSafe(graphActionId)
                        }
                    }
                }
            }
        })
    }

    private fun updateRegistrationLicence(isFileUpload: Boolean? = false) {
        registration.drivers.observe(viewLifecycleOwner, { driver ->
            var cnhUpdate = driver?.registration?.cnh

            var cnhVal = WithStatus<CNHFields>().apply {
                // Unlike the CRLV count, this count never resets: "2" becomes "3", then "4".
                if(cnhUpdate?.refusedCount != null) {
                    refusedCount = (cnhUpdate.refusedCount!!.toInt() + 1).toString()
                } else {
                    refusedCount = "0"
                }
            }

            cnhVal.status = "verificando"

            val cnhFields = CNHFields()

            cnhVal.imageLink = if(isFileUpload == true) {
                "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/cnh.pdf"
            } else {
                "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/cnh.jpg"
            }

            cnhVal.sendedAt = Timestamp.now().seconds.toString()

            cnhVal.value = cnhFields

            registration.uploadField(mapOf("registration" to mapOf("cnh" to cnhVal.removeNullValues()))).observe(viewLifecycleOwner, {
                if(it.succeeded) {
                    view?.run {
                        post {
                            navigateSafe(graphActionId)
                        }
                    }
                }
            })
        })
    }
}
