package br.com.draririo.motorista.candidateRegistration.hub

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.utils.MachineLearning
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.errorFaceDialog
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentHubRequestPhotoBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.FileLoader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.vision.common.InputImage
import java.io.File
import java.io.FileOutputStream

open class RequestPhotoHubFragment(
    val inputDescriptionId: Int,
    val inputPhotohintId: Int,
    val nextButtonTextId: Int,
    val photoHints: ArrayList<PhotoHint>,
    val graphActionId: Int,
    val graphActionSecId: Int? = null,
    var document: RegistrationViewModel.Document,
    val selfie: Boolean = false,
    val selfieDocument: Boolean = false,
    val hintLogoResourceId: Int?,
    val hintLogoLeftResourceId: Int?,
    val registrationStep: RegistrationViewModel.RegistrationStepSupport?
) : Fragment() {

    // Flags and variables
    var rgIdWallFront: Boolean? = null
    /**
     * This is non-null only between onCreateView and onDestroyView. binding throws outside that
     * window.
     */
    private var _binding: FragmentHubRequestPhotoBinding? = null
    lateinit var fileName: String
    lateinit var filePath: String
    var textButton: String? = null
    val registration: RegistrationViewModel
            by activityViewModels()
    private val binding
        get() = _binding!!

    private val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    companion object {
        const val SAVE_DIRECTORY = "motoristaTex"
        val LIVENESS_REQUEST_CODE = 6669
        val BUNDLE_CAMERA_DELIVERY_TYPE = "DeliveryTypes"
        val ENABLE_CAMERA_X = "enable_camera_x"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHubRequestPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // icsDriverApproved must hold a value before the view is created, or the !! throws.
        val adapter = PhotoHintsAdapter(requireContext(), photoHints, resources, registration.icsDriverApproved.value!!)
        binding.hubRcvPhotoHints.adapter = adapter
        //support Help Button - Start
        val isEnableHelp = remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)
        if (isEnableHelp) {
            binding.whatsAppSupportPhotoHub?.apply {
                visibility = View.VISIBLE
            }
            binding.whatsAppSupportPhotoHub?.blockingClickListener {
                val activity = activity
                // Help is requested only while the fragment is attached and a registration step
                // was given. Otherwise the tap does nothing.
                if (activity != null && registrationStep != null) {
                    registration.regSupport?.askForHelp(activity, registrationStep)
                }
            }
        } else {
            binding.whatsAppSupportPhotoHub?.apply {
                visibility = View.GONE
            }
        }
        //support Help Button - End
        // init UI >> start
        binding.hubTxtPhotoHints.setText(inputPhotohintId)
        // A top logo takes precedence over a left logo. With neither set, the description text is
        // not shown.
        if (hintLogoResourceId != null) {
            binding.hubInputDescriptionTop.setText(inputDescriptionId)
            binding.hubInputDescriptionTop.visibility = View.VISIBLE
            binding.hubPictureHintLogoTop.setImageResource(hintLogoResourceId)
            binding.hubPictureHintLogoTop.visibility = View.VISIBLE
        } else if (hintLogoLeftResourceId != null) {
            binding.hubPictureHintLogoLeft.setImageResource(hintLogoLeftResourceId)
            binding.hubPictureHintLogoLeft.visibility = View.VISIBLE
            binding.hubInputDescriptionLeft.setText(inputDescriptionId)
            binding.hubInputDescriptionLeft.visibility = View.VISIBLE
        }
        val hubRcvPhotoHints: ListView = binding.hubRcvPhotoHints
        when (document) {
            RegistrationViewModel.Document.CRLV -> {
                binding.hubBtnTakeCnhPicture.text = resources.getString(R.string.crlv_take_picture)
                // Only CRLV gates the upload button on remote config. The other document types
                // always show it.
                binding.hubBtnSecundaryAction.visibility = if (remoteConfig.getBoolean(RemoteConfigKeys.uploadCrlvDocument)) View.VISIBLE else View.GONE
                binding.hubBtnSecundaryAction.text = resources.getString(R.string.upload_file_crlv)
                binding.textRgOrPhoto.visibility = View.VISIBLE
                binding.hubBtnSecundaryAction.blockingClickListener {
                    // The type is reassigned so onResultUpload files the PDF under the right key
                    // in registration.uploads.
                    document = RegistrationViewModel.Document.CRLV
                    upload()
                }
            }
            RegistrationViewModel.Document.LICENCE -> {
                binding.hubBtnTakeCnhPicture.text = resources.getString(R.string.crlv_take_picture)
                binding.hubBtnSecundaryAction.visibility = View.VISIBLE
                binding.hubBtnSecundaryAction.text = resources.getString(R.string.upload_file_crlv)
                binding.textRgOrPhoto.visibility = View.VISIBLE
                binding.hubBtnSecundaryAction.blockingClickListener {
                    document = RegistrationViewModel.Document.LICENCE
                    upload()
                }
            }
            RegistrationViewModel.Document.ADDRESS -> {
                binding.hubBtnTakeCnhPicture.text = resources.getString(R.string.crlv_take_picture)
                binding.hubBtnSecundaryAction.visibility = View.VISIBLE
                binding.hubBtnSecundaryAction.text = resources.getString(R.string.upload_file_crlv)
                binding.textRgOrPhoto.visibility = View.VISIBLE
                binding.hubBtnSecundaryAction.blockingClickListener {
                    document = RegistrationViewModel.Document.ADDRESS
                    upload()
                }
            }
            RegistrationViewModel.Document.SELFIE -> {
                binding.hubBtnTakeCnhPicture.text = resources.getString(R.string.take_selfie)
            }
            RegistrationViewModel.Document.RG -> {
                binding.hubBtnTakeCnhPicture.text = resources.getString(R.string.crlv_take_picture)
                binding.hubBtnSecundaryAction.visibility = View.VISIBLE
                binding.hubBtnSecundaryAction.text = resources.getString(R.string.fill_rg_data)
                binding.textRgOrPhoto.visibility = View.VISIBLE
                binding.hubBtnSecundaryAction.blockingClickListener {
                    document = RegistrationViewModel.Document.RG
                    fillDataRg()
                }
            }
            else -> { }
        }

        // This replaces whatever text the branches above put on the main button, so
        // nextButtonTextId is what shows.
        binding.hubBtnTakeCnhPicture.text = resources.getString(nextButtonTextId)
        binding.hubBtnTakeCnhPicture.blockingClickListener {
            // Tapping the main button on an RG screen switches the document to LICENCE, so the
            // capture goes through the licence text check. The switch sticks for later taps. The
            // top logo tap skips it and keeps RG.
            if (document == RegistrationViewModel.Document.RG) {
                document = RegistrationViewModel.Document.LICENCE
            }
            takePicture()
        }
        binding.hubPictureHintLogoTop.blockingClickListener {
            takePicture()
        }
        // init UI >> end
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }

    private fun upload() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        // Request code 2 must match the branch in onActivityResult.
        startActivityForResult(intent, 2)
    }
    private fun fillDataRg() {
        view?.post {
            findNavController().navigate(R.id.editRgFragment2)
        }
    }

    private fun getBundleByDocumentType(): Bundle {
        val bundle = Bundle()
        // The key is also used as its own value.
        bundle.putString(BUNDLE_CAMERA_DELIVERY_TYPE, BUNDLE_CAMERA_DELIVERY_TYPE)
        // The selfie flag wins over the document type.
        if (selfie) {
            bundle.putString("settings", "selfie")
        } else if (document == RegistrationViewModel.Document.LICENCE) {
            bundle.putString("settings", "licence")
        } else if (document == RegistrationViewModel.Document.SELFIE) {
            bundle.putString("settings", "selfieDocument")
        } else if (document == RegistrationViewModel.Document.CRLV) {
            bundle.putString("settings", "crlv")
        } else if (document == RegistrationViewModel.Document.RG) {
            bundle.putString("settings", "rg")
            //flag para identificar lado do rg, por padrão começa com o primeiro lado:
            bundle.putString("rgFront", "1")
        } else if (document == RegistrationViewModel.Document.ADDRESS) {
            bundle.putString("settings", "address")
        }
        return bundle
    }

    private fun takePicture() {
        val bundle = getBundleByDocumentType()
        val remote = FirebaseRemoteConfigSingleton.remote
        (activity as BaseActivity).openModuleForResult(
            if (remote.getBoolean(ENABLE_CAMERA_X)) {
                ModuleHelper.CAMERAX
            } else {
                ModuleHelper.CAMERA
            },
            bundle
        ) { response ->
            response.getExtras()?.let {
                // The branch uses the document as it is when the result arrives. The click
                // listeners may have reassigned it.
                when (document) {
                    RegistrationViewModel.Document.RG -> {
                        // front and back entries come separated by ";;"
                        val fileName = response.getExtras()?.getString("fileName", null)!!.split(";;")
                        val filePath = response.getExtras()?.getString("filePath", null)!!.split(";;")
                        registration.uploads[RegistrationViewModel.Document.RG_FRONT]?.let { uploader ->
                            uploader.filePath = filePath[0] + fileName[0]
                        }
                        registration.uploads[RegistrationViewModel.Document.RG_BACK]?.let { uploader ->
                            uploader.filePath = filePath[1] + fileName[1]
                        }
                        view?.post {
                            // An RG result navigates with the secondary action, so
                            // graphActionSecId must be set for RG screens or the !! throws.
                            navigateSafe(this, graphActionSecId!!)
                        }
                    }
                    RegistrationViewModel.Document.SELFIE -> {
                        try {
                            startLoading()
                            val image: InputImage
                            // A missing extra joins as the text "null", so fromFilePath fails. The
                            // catch below then records the error to Crashlytics.
                            val imageURI = Uri.fromFile(File(response.getExtras()?.getString("filePath", null) + response.getExtras()?.getString("fileName", null)))
                            image = InputImage.fromFilePath(requireContext(), imageURI)
                            val machineLearning =
                                if (context != null) MachineLearning(facialRecognitionListener = listenerFacialRecognition, img = image)
                                else null
                            fileName = response.getExtras()?.getString("fileName", null)!!
                            filePath = response.getExtras()?.getString("filePath", null)!!
                            if (fileName != null && filePath != null) {
                                machineLearning?.recognizeFace()
                            } else {
                                context?.apply {
                                    this@RequestPhotoHubFragment.errorFaceDialog(R.string.exception_file_empty, this)
                                }
                            }
                        } catch (ex: Exception) {
                            FirebaseCrashlytics.getInstance().setCustomKey("FacialRecognitionError reason", ex.message.toString())
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            if (_binding != null) endLoading()
                        }
                    }
                    RegistrationViewModel.Document.LICENCE -> {
                        try {
                            startLoading()
                            val image: InputImage
                            val imageURI = Uri.fromFile(File(response.getExtras()?.getString("filePath", null) + response.getExtras()?.getString("fileName", null)))
                            image = InputImage.fromFilePath(requireContext(), imageURI)
                            fileName = response.getExtras()?.getString("fileName", null)!!
                            filePath = response.getExtras()?.getString("filePath", null)!!
                            val machineLearning =
                                if (context != null) {
                                    MachineLearning(img = image, textRecognitionListener = listenerTextDetector)
                                } else null

                            machineLearning?.checkLicenceText()
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().setCustomKey("CNHRecognitionError reason", e.message.toString())
                            FirebaseCrashlytics.getInstance().recordException(e)
                            if (_binding != null) endLoading()
                        }
                    }
                    else -> {
                        // Other documents such as CRLV and ADDRESS skip recognition and store the
                        // captured path directly.
                        registration.uploads[document]?.let { uploader ->
                            uploader.filePath = response.getExtras()?.getString("filePath", null) + response.getExtras()?.getString("fileName", null)
                        }
                        view?.post {
                            navigateSafe(this, graphActionId)
                        }
                    }
                }
            }
        }
    }

    private fun startLoading() {
        binding.textRgOrPhoto.visibility = View.GONE
        // The current label is saved here and endLoading puts it back. Two startLoading calls with
        // no endLoading between them would save the "loading" label instead.
        textButton = binding.hubBtnTakeCnhPicture.text.toString()
        binding.hubBtnTakeCnhPicture.text = resources.getString(R.string.loading)
        binding.hubBtnTakeCnhPicture.isEnabled = false
        binding.pbProgressFaceRecognition.visibility = View.VISIBLE
    }

    /**
     * This touches binding, so it has to run between onCreateView and onDestroyView.
     */
    private fun endLoading() {
        binding.hubBtnTakeCnhPicture.text = textButton
        binding.hubBtnTakeCnhPicture.isEnabled = true
        binding.pbProgressFaceRecognition.visibility = View.GONE
    }

    /**
     * These callbacks read fileName and filePath, so both must be assigned before recognition
     * starts. Reading them unset throws UninitializedPropertyAccessException.
     */
    private val listenerTextDetector = object : MachineLearning.TextRecognitionListener {
        // The licence text was read, so the capture is stored and the flow moves on.
        override fun allRight() {
            endLoading()
            registration.uploads[document]?.let { uploader ->
                uploader.filePath = filePath + fileName
            }
            // Navigation is posted to the view's queue, so it runs on the UI thread after this
            // callback returns. It is skipped when the view is already gone.
            view?.post {
                navigateSafe(this@RequestPhotoHubFragment, graphActionId)
            }
        }

        override fun backMissing() {
            context?.apply {
                this@RequestPhotoHubFragment.errorFaceDialog(R.string.cnh_back_missing, this)
            }
            endLoading()
        }

        override fun exceptionReading() {
            context?.apply {
                this@RequestPhotoHubFragment.errorFaceDialog(R.string.exception_cnh_reading, this)
            }
            endLoading()
        }
    }

    private fun onResultUpload(resultCode: Int, resultData: Intent?) {
        // A cancelled pick or a result with no data does nothing and leaves the screen as it was.
        if (resultCode == RESULT_OK && resultData != null) {
            val uri: Uri? = resultData.data
            uri?.apply {
                context?.apply {
                    startLoading()
                    FileLoader(this, object : FileLoader.AsyncResponse {
                        override fun fileLoadFinish(result: String?) {
                            registration.uploads[document]?.let { uploader ->
                                uploader.filePath = result
                            }
                            registration.uploads[document]?.let { uploader ->
                                uploader.isFileUpload = true
                            }
                            view?.post {
                                navigateSafe(this@RequestPhotoHubFragment, graphActionId)
                            }
                            endLoading()
                        }
                    }).execute(uri)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        when (requestCode) {
            // Only the PDF picker result is handled. Any other request code is ignored.
            2 -> onResultUpload(resultCode, resultData)
        }
    }

    private fun saveBitmap(bytes: ByteArray): String? {
        try {
            // The app-private directory gets its name from SAVE_DIRECTORY.
            val storageDirectory = activity?.getDir(SAVE_DIRECTORY, Context.MODE_PRIVATE)
            // The name comes from the current millisecond, so two saves in the same millisecond
            // write to the same file. Any failure returns null.
            fileName = System.currentTimeMillis().toString() + ".jpg"
            // With no activity, the directory is empty and the file resolves relative to the
            // process working directory.
            filePath = storageDirectory?.path ?: ""
            val file = File(filePath, fileName)
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(bytes)
            fileOutputStream.close()
            return file.absolutePath
        } catch (e: Throwable) {
            return null
        }
    }

    private val listenerFacialRecognition = object : MachineLearning.FacialRecognition {
        override fun onNoneFace() {
            context?.apply {
                this@RequestPhotoHubFragment.errorFaceDialog(R.string.no_face_found, this)
            }
            endLoading()
        }

        override fun onMoreFace() {
            context?.apply {
                this@RequestPhotoHubFragment.errorFaceDialog(R.string.more_faces_found, this)
            }
            endLoading()
        }

        // The face check passed, so the capture is stored under the current document before
        // navigating on.
        override fun onOneFace() {
            registration.uploads[document]?.let { uploader ->
                uploader.filePath = filePath + fileName
            }
            endLoading()
            view?.post {
                navigateSafe(this@RequestPhotoHubFragment, graphActionId)
            }
        }

        override fun onSmallFace() {
            context?.apply {
                this@RequestPhotoHubFragment.errorFaceDialog(R.string.small_face_found, this)
            }
            endLoading()
        }

        override fun glasses() {
            context?.apply {
                this@RequestPhotoHubFragment.errorFaceDialog(R.string.glasses, this)
            }
            endLoading()
        }

        override fun cap() {
            context?.apply {
                this@RequestPhotoHubFragment.errorFaceDialog(R.string.cap, this)
            }
            endLoading()
        }

        override fun hat() {
            context?.apply {
                this@RequestPhotoHubFragment.errorFaceDialog(R.string.hat, this)
            }
            endLoading()
        }

        override fun mouth() {
            context?.apply {
                this@RequestPhotoHubFragment.errorFaceDialog(R.string.mouth, this)
            }
            endLoading()
        }
    }

    /**
     * Both values are resource ids: an image and its caption text.
     */
    class PhotoHint(var imageid: Int, var textId: Int)
}
