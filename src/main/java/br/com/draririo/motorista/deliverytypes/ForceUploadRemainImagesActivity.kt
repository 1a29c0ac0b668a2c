package br.com.draririo.motorista.deliverytypes

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliverytypes.Types.TypesAdapterSync
import br.com.draririo.motorista.deliverytypes.databinding.ActivityForceUploadRemainImagesBinding
import br.com.draririo.motorista.deliverytypes.viewModel.ForceUploadViewModel
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.work.SyncEvidencesWorker
import br.com.draririo.motorista.work.UploadImageEnqueueWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.io.File

/**
 * Keys used by the forced image upload screen; their values must stay fixed.
 */
const val ON_NEW_TYPE_IMAGE = "new_type_image_forced"
const val ON_OLD_TYPE_IMAGE = "old_type_image_forced"
const val TRACK_SEND_IMAGE = "send_image_forced"
const val SHOW_BACK_BUTTON = "show_back_button"

class ForceUploadRemainImagesActivity : BaseActivity() {
    private lateinit var binding: ActivityForceUploadRemainImagesBinding
    private var paramBundle: Bundle? = null

    private var sendImageDisposable: Disposable? = null
    val imagesList = arrayListOf<File>()
    val imageHashNames = HashMap<String, Int?>()
    val adapter by lazy { TypesAdapterSync(imageHashNames) {} }
    val viewModel: ForceUploadViewModel by viewModels()
    var countSentImages = 0
        set(value) {
            field = value
            sendImagesObservable.onNext(value)
        }
    val sendImagesObservable: BehaviorSubject<Int> = BehaviorSubject.createDefault(countSentImages)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForceUploadRemainImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        paramBundle = bundle
        // When there is no bundle, the back button keeps its layout visibility. A missing key
        // shows it.
        paramBundle?.let {
            val showBack = it.getBoolean("show_back_button", true)
            setBackButton(showBack)
        }
        binding.includedToolbarSincronizacao.imgReturn.setOnClickListener {
            backButtonEvent()
        }
        createRecycler()
        viewModel.listernCountSentImages.observe(this) { safeCount ->
            countSentImages = safeCount
        }
        viewModel.listernFilenameToShow.observe(this) { pairWithAttempts ->
            pairWithAttempts ?: return@observe
            imageHashNames[pairWithAttempts.first] = pairWithAttempts.second
            updateSyncList()
        }
        cancellArrountWorkers()

        binding.SyncAllBtn.setOnClickListener {
            // Background workers are cancelled before each manual sync, ahead of the worksFinished
            // checks in uploadAll.
            cancellArrountWorkers()
            resetInit()
        }
    }

    private fun cancellArrountWorkers() {
        SyncEvidencesWorker.cancelRequest(applicationContext)
        UploadImageEnqueueWorker.cancelRequest(applicationContext)
    }

    private fun setBackButton(show: Boolean) {

        if (show) {
            binding.includedToolbarSincronizacao.imgReturn.visibility = View.VISIBLE
        } else {
            binding.includedToolbarSincronizacao.imgReturn.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.includedToolbarSincronizacao.imgReturn.visibility == View.VISIBLE) {
            super.onBackPressed()
        }
        backButtonEvent()
    }

    private fun backButtonEvent() {
        if (binding.includedToolbarSincronizacao.imgReturn.visibility == View.VISIBLE) {
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    private fun resetInit() {
        // Drop the previous chain so two loops never upload from the same list.
        if (sendImageDisposable != null) {
            if (!sendImageDisposable!!.isDisposed) sendImageDisposable?.dispose()
        }
        countSentImages = 0
        binding.SyncAllBtn.visibility = View.GONE
        imagesList.clear()
        imageHashNames.clear()
        val pathList = getDir(FirebaseUtils.getWithBase().saveDirectory, MODE_PRIVATE)
        getImagesList(pathList)
        uploadAll()
        haveImgToShow()
        updateSyncList()
    }

    private fun haveImgToShow() {
        if (imagesList.size == 0) {
            binding.haventItensToSyncText.visibility = View.VISIBLE
            binding.PathsListRecycler.visibility = View.GONE
        } else {
            binding.haventItensToSyncText.visibility = View.GONE
            binding.PathsListRecycler.visibility = View.VISIBLE
        }
    }

    fun updateSyncList() {
        adapter.notifyDataSetChanged()
    }

    private fun createRecycler() {
        binding.PathsListRecycler.adapter = adapter
        binding.PathsListRecycler.layoutManager = LinearLayoutManager(this)
    }

    // Cria a lista com as imagens armazenadas no caminho passado com parametro
    private fun getImagesList(targetPath: File) {
        imagesList.clear()
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableNewForceUpload)) {
            targetPath.walk().forEach {
                // With the new flag on, only files whose base name contains "_" are collected.
                if (it.isFile && it.nameWithoutExtension.contains("_")) {
                    imagesList.add(it)
                }
            }
        } else {
            targetPath.walk().forEach {
                if (it.isFile) {
                    imagesList.add(it)
                }
            }
        }
    }

    // Envia todas as imagens da lista
    private fun uploadAll() {
        // If either worker has not finished, nothing is uploaded and the sync button stays hidden,
        // though the file list is still shown.
        if (SyncEvidencesWorker.worksFinished(applicationContext)) {
            if (UploadImageEnqueueWorker.worksFinished(applicationContext)) {
                imagesList.forEachIndexed { index, file ->
                    try {
                        showAllImages(file, index)
                        updateSyncList()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().setCustomKey("Image file", file.nameWithoutExtension)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }


                // BehaviorSubject replays its latest value to a new subscriber, so this runs at
                // once with the current count (0 after resetInit) and starts the first upload.
                // Each later emission sends the file at index countSentImages, so uploads run one
                // at a time in list order.
                sendImageDisposable = sendImagesObservable.subscribe { count ->
                    try {
                        if (imagesList.size > countSentImages) {
                            try {
                                val file = imagesList[countSentImages]
                                viewModel.uploadImage(file, countSentImages, this)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        } else {
                            sendImageDisposable?.dispose()
                            DriverRepository.disableForceUpload()
                            setBackButton(true)
                            binding.SyncAllBtn.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        binding.SyncAllBtn.visibility = View.VISIBLE
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }


    private fun showAllImages(image: File, index: Int) {
        val fileNameStrings =
            image.nameWithoutExtension.split("_")
        // Only names with at least four "_"-separated parts are listed. For example, "a_b_123_45"
        // at index 2 gives "ID: 123-45-2". Shorter names are still uploaded but never listed.
        if (fileNameStrings.size >= 4) {
            val first = fileNameStrings[2]
            val second = fileNameStrings[3]
            val id = "ID: $first-$second-$index"
            imageHashNames[id] = 0
        }
    }

    private fun getImage(imageFilesFolder: File?): File? {
        imageFilesFolder?.walk()?.forEach {
            if (it.isFile) {
                return it
            }
        }
        return null
    }
}
