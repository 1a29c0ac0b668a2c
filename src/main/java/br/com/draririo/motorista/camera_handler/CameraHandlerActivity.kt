package br.com.draririo.motorista.camera_handler

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.exifinterface.media.ExifInterface
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.camera_handler.databinding.ActionCameraBinding
import br.com.draririo.motorista.camera_handler.databinding.ActivityCameraHandlerBinding
import br.com.draririo.motorista.camera_handler.databinding.ContentCameraToolbarBinding
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Lets the user take a photo, preview it, and confirm or retake it. On confirm it returns
 * RESULT_OK with the file's directory and name in separate extras; on back it returns
 * RESULT_CANCELED.
 */
class CameraHandlerActivity : BaseActivity() {

    companion object {
        const val FILE_EXTENSION = "jpg"
        const val SAVE_DIRECTORY = "motoristaTex"
    }

    private lateinit var binding: ActivityCameraHandlerBinding
    private lateinit var bindingActionCamera: ActionCameraBinding
    private lateinit var bindingContentCameraToolbarBinding: ContentCameraToolbarBinding
    private var filename: String? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraHandlerBinding.inflate(layoutInflater)
        bindingActionCamera  = ActionCameraBinding.inflate(layoutInflater, binding.root, true)
        bindingContentCameraToolbarBinding = ContentCameraToolbarBinding.inflate(layoutInflater, binding.root, true)
        setContentView(binding.root)
        trackEvent(getString(R.string.navigation)
                , getString(R.string.camera)
                , getString(R.string.value_one)
        )

        filename = getString(R.string.filename,FILE_EXTENSION)
        setCamera()
        setActionMenu()
    }

    private fun setCamera() {
        binding.cameraPreview.setLifecycleOwner(this)
        binding.cameraPreview.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                handlePictureTaken(result)
            }
        })

        // The `or` selector uses the first rule that leaves any size: 9:16 sizes at least
        // 720x1080, then any exact 9:16 size (tolerance 0), then the single biggest size.
        val minWidthFiler = SizeSelectors.minWidth(720)
        val filterMinHeight = SizeSelectors.minHeight(1080)
        val filterResolution = SizeSelectors.and(minWidthFiler, filterMinHeight)
        val filterAspectRatios = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0F)

        val pictureFilter = SizeSelectors.or(
                SizeSelectors.and(filterAspectRatios, filterResolution),
                filterAspectRatios,
                SizeSelectors.biggest()
        )

        with(binding.cameraPreview) {
            // A value of 0 leaves the bit rate and frame rate choice to the camera engine.
            this.videoBitRate = 0
            this.previewFrameRate = 0F
            this.setPictureSize(
                    pictureFilter
            )
        }
    }

    private fun compressImage(data: ByteArray): String? {
        val path = saveBitmap(data) ?: return null

        // The orientation is read from the camera's original JPEG because `Bitmap.compress` writes
        // no EXIF, so the recompressed file would lose it.
        val exif = ExifInterface(path)
        val exifOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION)

        val bitmap = BitmapFactory.decodeFile(path)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos)
        val bitmapdata = baos.toByteArray()
        // This has the same `filename` as the first save, so the quality-60 copy overwrites the
        // original file.
        val finalPath = saveBitmap(bitmapdata)

        if(exifOrientation != null && finalPath != null){
            ExifInterface(finalPath).apply {
                setAttribute(ExifInterface.TAG_ORIENTATION, exifOrientation)
                saveAttributes()
            }
        }

        return finalPath
    }

    /**
     * `setOnClickListener` replaces any earlier listener, so confirming always saves the most
     * recent picture.
     */
    private fun handlePictureTaken(result: PictureResult) {
        result.toBitmap {
            showPreview(true, it)
        }

        bindingActionCamera.imgConfirmCam.setOnClickListener {
            trackEvent(getString(R.string.button_camera_ok)
                    ,getString(R.string.origin_list)
            )

            // This must be set before `compressImage`, because `saveBitmap` names the file from
            // this field.
            filename = getString(R.string.file_name_concat,System.currentTimeMillis().toString(),FILE_EXTENSION)
            val imgPath = compressImage(result.data)

            if (imgPath != null) {
                // Only the file name is stripped, so the caller gets the directory with its
                // trailing separator, e.g. ".../app_motoristaTex/" for
                // ".../app_motoristaTex/<millis>.jpg".
                returnPath(imgPath.removeSuffix(filename!!))
            } else {
                returnFailed()
            }
        }
    }

    private fun returnPath(stringToReturn: String) {
        val data = Intent()
        data.putExtra(getString(R.string.file_path), stringToReturn)
        data.putExtra(getString(R.string.file_name), filename)
        this.setResult(RESULT_OK, data)
        this.finish()
    }

    private fun setActionMenu() {
        bindingActionCamera.imgTakepicCam.setOnClickListener {
            trackEvent(getString(R.string.button_camera_take_picture)
                    ,getString(R.string.origin_list)
            )

            // The capture button is hidden until a result arrives, so a second capture can't
            // start; `showPreview(false, ...)` brings it back.
            bindingActionCamera.imgTakepicCam.visibility = View.GONE
            binding.cameraPreview.takePicture()
        }

        bindingActionCamera.imgRetryCam.setOnClickListener {
            trackEvent(getString(R.string.button_camera_take_picture_retry)
                    ,getString(R.string.origin_list)
            )

            // Passing null clears the previous preview bitmap.
            showPreview(false, null)
        }

        bindingContentCameraToolbarBinding.imgBackCam.setOnClickListener {
            trackEvent(getString(R.string.button_camera_back)
                    , getString(R.string.origin_list)
            )

            returnFailed()
        }
    }

    private fun saveBitmap(data: ByteArray): String? {
        return try {
            // `getDir` creates a private directory named with an "app_" prefix if it does not
            // exist yet.
            val dir = getDir(SAVE_DIRECTORY, MODE_PRIVATE)
            val file = filename?.let { File(dir, it) }
            val fos = file?.let { FileOutputStream(it) }
            fos?.use { it.write(data) }

            file?.getAbsolutePath()
        } catch (err: Throwable) {
            null
        }
    }

    private fun returnFailed() {
        // The launching intent itself is sent back as the cancel result.
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    private fun showPreview(shouldShow: Boolean, preview: Bitmap?) {
        bindingActionCamera.imgTakepicCam.visibility = if (shouldShow) View.GONE else View.VISIBLE
        bindingActionCamera.imgConfirmCam.visibility = if (!shouldShow) View.GONE else View.VISIBLE
        bindingActionCamera.imgRetryCam.visibility = if (!shouldShow) View.GONE else View.VISIBLE
        binding.camImgPreview.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.camImgPreview.setImageBitmap(preview)
    }
}
