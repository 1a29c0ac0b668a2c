package br.com.draririo.motorista.deliverytypes

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliverytypes.Types.TypesAdapterSync
import br.com.draririo.motorista.deliverytypes.databinding.ActivityUploadRemainingImagesBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class AlertLittleGirlActivity : BaseActivity() {

    private lateinit var binding: ActivityUploadRemainingImagesBinding
    /**
     * Each assignment emits the new count, which makes the subscriber upload the next file.
     */
    var countSentImages = 0
        set(value) {
            field = value
            sendImagesObservable.onNext(value)
        }

    private var sendImageDisposable: Disposable? = null
    private val imagesList: ArrayList<File> = arrayListOf()
    private val imageHashNames: HashMap<String, Int?> = hashMapOf()

    val adapter by lazy {
        TypesAdapterSync(imageHashNames) {

        }
    }

    /**
     * Seeded with the counter so the subscription in uploadAll receives 0 at once and starts the
     * first upload.
     */
    private val sendImagesObservable: BehaviorSubject<Int> = BehaviorSubject.createDefault(countSentImages)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadRemainingImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on API 26 the orientation is left unlocked and the root gets a grey background
        // instead.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else binding.activityForceUploadRemainImagesId.background =
            ResourcesCompat.getDrawable(resources, R.color.grey, null)

        setStatusBarColor()
        resetInit()
    }

    override fun onDestroy() {
        sendImageDisposable?.dispose()
        super.onDestroy()
    }

    private fun setStatusBarColor() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun resetInit() {
        // Cleared so a repeated init does not queue the same files twice.
        imagesList.clear()
        imageHashNames.clear()
        val forceUploadPath =
            getDir(FirebaseUtils.getWithBase().saveDirectory, MODE_PRIVATE)

        getImagesList(forceUploadPath)
        uploadAll()
    }

    private fun getImagesList(path: File) {
        imagesList.clear()

        // With the flag on, only files whose name contains "_" are queued. Without it every file
        // in the directory is taken.
        if(getRemoteConfig().getBoolean(RemoteConfigKeys.enableNewForceUpload)) {
            path.walk().forEach {
                if (it.isFile) {
                    val name = it.nameWithoutExtension
                    if (name.contains("_")) {
                        imagesList.add(it)
                    }
                }
            }
        } else {
            path.walk().forEach {
                if (it.isFile) {
                    imagesList.add(it)
                }
            }
        }
    }

    private fun uploadAll() {
        imagesList.forEachIndexed { index, imageFile ->
            try {
                showAllImages(imageFile, index)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("Image file", imageFile.nameWithoutExtension)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        sendImageDisposable = sendImagesObservable.subscribe {
            try {
                // Uploads run one at a time, each for imagesList[countSentImages]. Once the
                // counter reaches the list size, or at once if the list is empty, the force upload
                // is disabled and the screen closes.
                if (imagesList.size > countSentImages) {
                    val imageFile = imagesList[countSentImages]
                    uploadImage(imageFile)

                } else {
                    sendImageDisposable?.dispose()
                    DriverRepository.disableForceUpload()
                    finish()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun showAllImages(imageFile: File, index: Int) {
        // Needs at least four "_" parts, or the index throws and the file is only logged.
        // "col_doc_123_A_ff" at index 0 gives "ID: 123-A-0", the same key uploadImage builds while
        // countSentImages is 0.
        val fileNameArray = imageFile.nameWithoutExtension.split("_")
        val key = "ID: ${fileNameArray[2]}-${fileNameArray[3]}-$index"

        //Sera atualizado na funcao uploadImage
        imageHashNames[key] = 0
    }

    private fun uploadImage(imageFile: File) {
        // Expects five "_" parts, so "col_doc_123_A_ff" uploads to "col/doc/123/A-ff".
        val fileNameArray = imageFile.nameWithoutExtension.split("_")
        if (fileNameArray.size < 5) {
            countSentImages++
            return
        }
        val collection = fileNameArray[0]
        val document = fileNameArray[1]
        val delivery = fileNameArray[2]
        val deliveryType = fileNameArray[3]
        if (fileNameArray.size < 5) {
            // A name that cannot be parsed is skipped so the queue moves on to the next file.
            countSentImages++
            return
        }
        val hashCode = fileNameArray[4]

        val uploadPath = "$collection/$document/$delivery/$deliveryType-$hashCode"

        val key = "ID: ${delivery}-${deliveryType}-$countSentImages"

        try {
            runBlocking(Dispatchers.IO){
                with(FirebaseUtils.getWithBase()) {
                    uploadImage(
                        file = imageFile,
                        firebasePath = uploadPath,
                        metadata = null,
                        preferences = getSharedPreferences("firebase_uploading", MODE_PRIVATE),
                        true
                    ) { status, finish, error ->
                        if (error != null) imageHashNames[key] = -100
                        else imageHashNames[key] = status

                        if (finish == true) {
                            trackEvent(
                                "send_image_forced",
                                "old_type_image_forced",
                                "$countSentImages"
                            )

                            // Advancing the counter emits again and triggers the next upload.
                            countSentImages++

                            binding.progressBarSincronization.progress =
                                (((countSentImages) * 100) / imagesList.size)
                            binding.status.text = getString(
                                R.string.status,
                                countSentImages,
                                imagesList.size
                            )
                        }
                    }
                }
            }
        }catch (e:Exception){
            this.crashlytics.recordException(e)
        }
    }
}
