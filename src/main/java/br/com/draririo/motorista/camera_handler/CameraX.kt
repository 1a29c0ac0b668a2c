package br.com.draririo.motorista.camera_handler

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.exifinterface.media.ExifInterface
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.camera_handler.databinding.ActivityCameraXBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Captures one photo (two in RG mode, front then back), re-encodes it as a JPEG and returns the
 * directory and file name in the result extras under FILE_PATH and FILE_NAME.
 */
internal class CameraX : BaseActivity() {

    private lateinit var viewBinding: ActivityCameraXBinding

    private var imageCapture: ImageCapture? = null

    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService

    private var cameraSettings:String? = null

    private var showRgMask: Boolean? = null
    private var showSelfieMask: Boolean? = null
    private var showLicencemask: Boolean? = null

    private val paramBundle by lazy { getBundle() }

    private var savedUri: Uri? = null

    private lateinit var filename: String

    private var rgFront: String? = null

    private var rgFrontPath: String? = null
    private var rgFrontName: String? = null

    /**
     * JPEG quality passed to Bitmap.compress, so only 0–100 is meaningful. The remote-config
     * double is truncated by toInt, so 85.9 becomes 85.
     */
    private var compressValue: Int = 0
    private var widthValue: Int = 0
    private var heightValue: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityCameraXBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)

        cameraSettings = paramBundle?.getString(SETTINGS)

        // Get compress value in remote config
        compressValue = getValueCompress()
        // Both values are read before startCamera because the Preview and ImageCapture builders
        // use them as the target resolution.
        widthValue = getWidthValue()
        heightValue = getHeightValue()

        // Request camera permissions
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            // When permission is missing, the camera starts from onRequestPermissionsResult, or
            // the activity finishes if permission is denied.
            ActivityCompat.requestPermissions(
                this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
            )
        }

        // Besides labels and masks, this sets rgFront in RG mode, which the Done button reads to
        // decide between storing the front and returning.
        settingsToOpenCamera()

        // Set up the listeners for take photo button
        setupCameraButton()

        // Set up the listeners for retry photo button
        setupRetryButton()

        // Set up the listeners for done button
        setupDoneButton()

        // Resolve the directory where photos are saved
        getOutputDirectory()

        setupBackButton()

        setStatusBarColor()

        trackEvent(resources.getString(R.string.navigation), resources.getString(R.string.navigation_name), resources.getString(R.string.navigation_value))

        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    private fun setupCameraButton(){
        // Setup Camera button
        viewBinding.cameraCaptureButton.setOnClickListener { takePhoto() }
    }

    // Changes the button from camera button to done button
    private fun changeButtons(){
        // After a capture, showLastFrameToConfirmation sets the capture button to GONE rather than
        // INVISIBLE, so the retry path lands in the else branch and brings the capture button
        // back.
        if (viewBinding.cameraCaptureButton.visibility == View.VISIBLE) {
            viewBinding.cameraCaptureButton.visibility = View.INVISIBLE
            viewBinding.doneLayout.visibility = View.VISIBLE
        }else{
            viewBinding.cameraCaptureButton.visibility = View.VISIBLE
            viewBinding.doneLayout.visibility = View.INVISIBLE
        }
    }

    // Setup Done button for RG and other documents
    private fun setupDoneButton(){
        // Setup Done button
        viewBinding.btnNextFromCamera.setOnClickListener {

            // If it is the RG front, keep its path and continue. Otherwise return the path
            if(rgFront == "1"){
                // "1" marks the current shot as the RG front. Setting it to "0" makes the next
                // Done return both sides through returnPath.
                rgFront = "0"
                // compressImage returns the full path, and removing the file name leaves the
                // directory with its trailing separator, e.g. "/data/.../app_dir/123.jpg" becomes
                // "/data/.../app_dir/". The name is kept separately in rgFrontName.
                rgFrontPath = compressImage()?.removeSuffix(filename)
                rgFrontName = filename

                viewBinding.btnNextFromCamera.text = resources.getString(R.string.continue_camera)
                viewBinding.imageViewPreview.visibility = View.INVISIBLE
                viewBinding.doneLayout.visibility = View.GONE
                viewBinding.cameraCaptureButton.visibility = View.VISIBLE
                viewBinding.viewFinder.visibility = View.VISIBLE

                if (showLicencemask == true) {
                    viewBinding.maskToLicence.visibility = View.VISIBLE
                }else{
                    viewBinding.maskToLicence.visibility = View.GONE
                }

                if (showRgMask == true) {
                    viewBinding.maskToRg.visibility = View.VISIBLE
                }else{
                    viewBinding.maskToRg.visibility = View.GONE
                }

                if (showSelfieMask == true) {
                    viewBinding.maskToPhoto.visibility = View.VISIBLE
                }else{
                    viewBinding.maskToPhoto.visibility = View.GONE
                }
            }else{
                // A null path means there is no capture or the save failed. This is handled like
                // back, which deletes the capture and returns RESULT_CANCELED.
                compressImage()?.let { returnPath(it.removeSuffix(filename)) } ?: run {
                    onBackPressed()
                }
            }
        }
    }

    private fun setStatusBarColor() {
        // Layout extends under the status bar, and the translucent flag is cleared so the
        // transparent statusBarColor is what shows.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun getOutputDirectory() {
        // externalMediaDirs can be empty when shared storage is unavailable, and mkdirs can fail.
        // In both cases photos go to internal filesDir.
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.camera_name)).apply { mkdirs() }
        }

        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir
    }

    private fun saveBitmap(bitmap: ByteArray): String? {
        try {
            try {
                // getDir creates an app-private "app_"-prefixed directory, so the compressed copy
                // lives apart from the camera's original file but shares its file name.
                val directory: File = this.getDir(outputDirectory.name, MODE_PRIVATE)
                val imagePath: File = File(directory, filename)
                val fos: FileOutputStream = FileOutputStream(imagePath)

                fos.use { it.write(bitmap) }

                return imagePath.absolutePath
            } catch (e: Exception) {
                // Any write failure is only recorded, and null is returned to the caller.
                crashlytics.recordException(e)
            }
        }finally {
        }

        return null
    }

    private fun compressImage(): String? {
        var absolutePath: String? = null

        savedUri?.let {
            // savedUri comes from a File-based OutputFileOptions, so its path is the original file
            // on disk.
            val imageAttributes = ExifInterface(it.path!!)
            val exifOrientation = imageAttributes.getAttribute(ExifInterface.TAG_ORIENTATION)

            val bitmap = BitmapFactory.decodeFile(it.path!!)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressValue, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()

            val path = saveBitmap(byteArray)

            absolutePath = path

            // Keep the original orientation on the compressed copy
            if (exifOrientation != null && path != null) {
                val imageAttributesLow = ExifInterface(absolutePath!!)
                imageAttributesLow.setAttribute(ExifInterface.TAG_ORIENTATION, exifOrientation)

                imageAttributesLow.saveAttributes()
            }
        }

        return absolutePath
    }

    private fun setupRetryButton(){
        // Setup Retry button
        viewBinding.btnAnother.setOnClickListener {
            // The views are reset before changeButtons so doneLayout and the capture button end up
            // in the pre-capture state. RG and selfie masks are re-shown by settingsToOpenCamera.
            settingsToOpenCamera()
            deleteImage()
            changeButtons()

            viewBinding.viewFinder.visibility = View.VISIBLE

            viewBinding.maskToLicence.visibility = if (showLicencemask == true) View.VISIBLE else View.GONE
        }
    }

    private fun setupBackButton(){
        viewBinding.includeCamToolbar.includeCamToolbarContent.imgBackCam.setOnClickListener {
            trackEvent(resources.getString(R.string.button_camera_back), resources.getString(R.string.origin_list))
            finish()
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main executor, so binding and view access happen on the UI
        // thread.
        cameraProviderFuture.addListener(({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder()
                .setTargetResolution(Size(heightValue, widthValue))
                .setTargetRotation(Surface.ROTATION_0)
                .build()
                .also {
                    it.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)
                }

            imageCapture = ImageCapture.Builder()
                .setTargetResolution(Size(heightValue, widthValue))
                .setTargetRotation(Surface.ROTATION_0)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()

            // Front camera for selfies, back camera otherwise
            var selector: CameraSelector = if (cameraSettings == SELFIE || cameraSettings == SELFIE_DOCUMENT) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this, selector, preview, imageCapture
                )

            } catch(e: CameraUnavailableException) {
                crashlytics.recordException(e)
            } catch (e: Exception) {
                crashlytics.recordException(e)
            }
        }), ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Create time stamped name
        filename = "${System.currentTimeMillis()}$FILE_EXTENSION"

        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(File(outputDirectory, filename)).build()

        // Set up image capture listener, which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Toast.makeText(baseContext, "Ocorreu um erro ao capturar a imagem...", Toast.LENGTH_SHORT).show()
                    crashlytics.recordException(exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The save can finish after the activity is destroyed, and touching views then
                    // is skipped.
                    if(isDestroyed) return
                    val savedUri = output.savedUri
                    // A null URI leaves the screen in capture mode with no preview.
                    if(savedUri != null){
                        this@CameraX.savedUri = savedUri
                        Toast.makeText(baseContext, "Foto capturada com sucesso, continuando...", Toast.LENGTH_SHORT).show()
                        showLastFrameToConfirmation()
                    }
                }
            }
        )
    }

    /**
     * Every permission must be granted, including RECORD_AUDIO. Denying any one of them ends the
     * activity.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            baseContext, it
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun showLastFrameToConfirmation() {
        // Show last photo taken by user
        viewBinding.imageViewPreview.setImageURI(savedUri)
        viewBinding.imageViewPreview.visibility = View.VISIBLE

        // Change buttons to Retake photo and Done
        viewBinding.imageViewPreview.visibility = View.VISIBLE
        viewBinding.doneLayout.visibility = View.VISIBLE
        viewBinding.cameraCaptureButton.visibility = View.GONE
        viewBinding.viewFinder.visibility = View.GONE

        // Hide photo mask
        viewBinding.maskToRg.visibility = View.GONE
        viewBinding.maskToLicence.visibility = View.GONE
        viewBinding.maskToPhoto.visibility = View.GONE
    }


    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    private fun getValueCompress():Int{
        return getRemoteConfig().getDouble(COMPRESS_KEY).toInt()
    }

    private fun getWidthValue():Int{
        return getRemoteConfig().getDouble(WIDTH_KEY).toInt()
    }

    private fun getHeightValue():Int{
        return getRemoteConfig().getDouble(HEIGHT_KEY).toInt()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(this, "As permissões para usar a câmera não foram autorizadas pelo usuário.", Toast.LENGTH_LONG).show()
                crashlytics.recordException(Exception("As permissões para user a câmera não foram autorizadas pelo usuário."))
                finish()
            }
        }
    }

    /**
     * Sets labels and masks for the mode in the bundle. In RG mode it also reads rgFront from
     * the bundle while rgFront is still unset, so retries keep the current side.
     */
    private fun settingsToOpenCamera(){
        viewBinding.doneLayout.visibility = View.GONE
        viewBinding.viewFinder.visibility = View.VISIBLE

        when(cameraSettings){
            ADDRESS -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
                viewBinding.isItGood.text = resources.getString(R.string.is_it_good_label)
            }
            DELIVERY -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
                viewBinding.isItGood.text = resources.getString(R.string.is_it_good_label)
            }
            RG -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
                viewBinding.btnNextFromCamera.text = resources.getString(R.string.continue_flux_rg)
                if (rgFront == null) rgFront = paramBundle?.getString("rgFront")
                showRGMask()
            }
            SELFIE -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
                showSelfieMask()
            }
            SELFIE_DOCUMENT -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
                showSelfieMask()
            }
            CRLV -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
            }
            LICENCE -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_licence_picture)
                showMaskToLicence()
            }
            REVERSE_COLLECTION ->{
                viewBinding.isItGood.text = resources.getString(R.string.is_it_good_label)
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
                viewBinding.btnNextFromCamera.text = resources.getString(R.string.next)
            }
            CARDS -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
                viewBinding.isItGood.text = resources.getString(R.string.is_it_good_label)
                viewBinding.btnNextFromCamera.text = resources.getString(R.string.next)

                viewBinding.includeCamToolbar.toolbarCameraXLayout.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.green_color_cards, null))
            }
            GO_BACK -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
                viewBinding.isItGood.text = resources.getString(R.string.is_it_good_label)
                viewBinding.btnNextFromCamera.text = resources.getString(R.string.next)
                viewBinding.includeCamToolbar.includeCamToolbarContent.cameraToolbarTitle.text = resources.getString(R.string.take_photo_product_devolution)
                viewBinding.includeCamToolbar.includeCamToolbarContent.cameraToolbarTitle.visibility = View.VISIBLE
                viewBinding.includeCamToolbar.toolbarCameraXLayout.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.green_color_cards, null))
            }
            else -> {
                viewBinding.btnAnother.text = resources.getString(R.string.another_picture)
                viewBinding.isItGood.text = resources.getString(R.string.is_it_good_label)
            }
        }
    }


    private fun showRGMask(){
        showRgMask=true
        viewBinding.maskToRg.visibility = View.VISIBLE
    }

    private fun showSelfieMask() {
        showSelfieMask=true
        viewBinding.maskToPhoto.visibility = View.VISIBLE
    }

    private fun showMaskToLicence() {
        showLicencemask = true
        viewBinding.maskToLicence.visibility = View.VISIBLE
    }

    private fun deleteImage(){
        // Only the camera's original file is removed; the compressed copy in the getDir directory
        // stays.
        val path = savedUri?.path ?: return
        val photo = File(path)

        if (photo.exists()) {
            photo.delete()
        }
    }

    companion object {
        private const val RG = "rg"
        private const val SELFIE = "selfie"
        private const val SELFIE_DOCUMENT = "selfieDocument"
        private const val CRLV = "crlv"
        private const val LICENCE = "licence"
        private const val REVERSE_COLLECTION = "reverse_collection"
        private const val ADDRESS = "address"
        private const val DELIVERY = "delivery"
        private const val CARDS = "cards"
        private const val GO_BACK = "goback"

        private const val SETTINGS = "settings"

        private const val COMPRESS_KEY = "camera_x_compress_value"
        private const val WIDTH_KEY = "camera_x_width_value"
        private const val HEIGHT_KEY = "camera_x_height_value"

        private const val FILE_NAME = "fileName"
        private const val FILE_PATH = "filePath"

        private const val FILE_EXTENSION = ".jpg"

        private const val REQUEST_CODE_PERMISSIONS = 60891
        private val REQUIRED_PERMISSIONS =
            mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ).apply {
                // WRITE_EXTERNAL_STORAGE is requested only up to API 28.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }.toTypedArray()
    }

    private fun returnPath(stringToReturn:String){

        // Setup return extras
        val intentReturn = Intent()

        // Single-photo modes return one directory and one name. After an RG front was stored, both
        // sides are joined with ";;", e.g. path "A/;;B/" and name "1.jpg;;2.jpg".
        if(rgFrontPath.isNullOrEmpty() || rgFrontName.isNullOrEmpty()){
            intentReturn.putExtra(FILE_PATH, stringToReturn)
            intentReturn.putExtra(FILE_NAME, filename)
        }else{
            rgFrontPath += ";;$stringToReturn"
            rgFrontName += ";;$filename"
            intentReturn.putExtra(FILE_PATH, rgFrontPath)
            intentReturn.putExtra(FILE_NAME, rgFrontName)
        }

        // Return extras and finish the action
        setResult(RESULT_OK, intentReturn)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        trackEvent(resources.getString(R.string.button_camera_back), resources.getString(R.string.origin_list))
        deleteImage()
        // The activity's own launch intent is handed back as the data of the cancelled result.
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
        finish()
    }
}
