package br.com.draririo.motorista.confrontationFlow

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import br.com.draririo.motorista.dialogs.showErrorMessage
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivityConfrontationFlowBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.utils.BaseElectricFenceActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ConfrontationFlowActivity : BaseElectricFenceActivity() {

    private lateinit var binding: ActivityConfrontationFlowBinding
    private val viewModel: ConfrontationFlowViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConfrontationFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupElectricFenseNotice()
        setupViewModel()
        observePhotoFilePath()
        observePhotoFileName()
        observeSignatureFilePath()
        observeSignatureFileName()
    }

    private fun setupViewModel() {

        val extras = getBundle()

        val lastLocation = extras?.getString("LastLocation")
        setupLastLocation(argument = lastLocation)

        val operationType = extras?.getString("OperationType")
        setupOperationType(argument = operationType)

        val confrontations = extras?.getStringArrayList("CheckedIds")
        setupConfrontationList(argument = confrontations)

        setupConfrontationListStyle()

        // These flags and the step index are set before the observers are registered, so a new
        // flow starts from step 0 with nothing collected; a recreated screen keeps its progress.
        if (viewModel.actualStepIndex.value == null) {
            viewModel.signatureCollected.value = false
            viewModel.photoCollected.value = false
            viewModel.actualStepIndex.value = 0
        }
    }

    private fun setupConfrontationListStyle() {
        viewModel.getConfrontationListStyle()?.observe(this) {
            when(it) {
                is Result.Success -> viewModel.actualListStyle.value = it
                is Result.Error -> {}
                else -> {}
            }
        }
    }

    private fun observePhotoFilePath() {
        viewModel.imagePhotoDirectoryPath.observe(this) {
            // Path and name can arrive in either order, so both observers run the same check and
            // the flag turns true only once both are non-empty. Nothing here sets it back to
            // false.
            if (it.isNullOrEmpty() || viewModel.imagePhotoName.value.isNullOrEmpty()) return@observe
            viewModel.photoCollected.value = true
        }
    }
    private fun observePhotoFileName() {
        viewModel.imagePhotoName.observe(this) {
            if (it.isNullOrEmpty() || viewModel.imagePhotoDirectoryPath.value.isNullOrEmpty()) return@observe
            viewModel.photoCollected.value = true
        }
    }
    private fun observeSignatureFilePath() {
        viewModel.imageSignatureDirectoryPath.observe(this) {
            // Same two-sided check as the photo: whichever of path or name arrives last sets
            // signatureCollected.
            if (it.isNullOrEmpty() || viewModel.imageSignatureName.value.isNullOrEmpty()) return@observe
            viewModel.signatureCollected.value = true
        }
    }
    private fun observeSignatureFileName() {
        viewModel.imageSignatureName.observe(this) {
            if (it.isNullOrEmpty() || viewModel.imageSignatureDirectoryPath.value.isNullOrEmpty()) return@observe
            viewModel.signatureCollected.value = true
        }
    }

    private fun setupElectricFenseNotice() {
        viewModel.electricFenceIgnoreChecked.value = DriverRepository.driverCache.electricFenceChecked
    }

    private fun setupConfrontationList(argument: ArrayList<String>?){
        try {
            // A null or empty id list is treated as an error, which shows a dialog and closes the
            // screen when it is dismissed.
            if(argument != null && argument.isNotEmpty()) {
                viewModel.getConfrontation(argument).observe(this) {
                    when(it){
                        is Result.Success -> viewModel.confrontations.value = it.data
                        is Result.Error -> {
                            crashlythics().recordException(it.exception)
                            showErrorMessage(
                                getString(R.string.oops_wrong_all_bold),
                                resources.getString(R.string.problem_preparing_confrontation)){
                                finish()
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                throw Exception("argument confrontations é null")
            }
        }
        catch (e: Exception){
            crashlythics().recordException(e)
            showErrorMessage(
                getString(R.string.oops_wrong_all_bold),
                resources.getString(R.string.problem_preparing_confrontation)){
                finish()
            }
        }
    }

    private fun setupLastLocation(argument: String?) {
        // Gson returns null for a null string, so a missing LastLocation extra leaves lastLocation
        // null instead of throwing.
        viewModel.lastLocation.value = Gson().fromJson(argument, Geolocation::class.java)
    }

    private fun setupOperationType(argument: String?){
        try {
            if(argument != null) {
                // valueOf throws IllegalArgumentException for an unknown name, which is logged and
                // handled the same way as a missing extra.
                viewModel.operationType.value = OperationType.valueOf(argument)
            } else {
                throw Exception("argument OperationType é null")
            }
        }
        catch (e: Exception) {
            crashlythics().recordException(e)
            showErrorMessage(
                getString(R.string.oops_wrong_all_bold),
                resources.getString(R.string.operation_type_none)){finish()}
        }
    }

    override fun handleChangeSignalGps() {}

    override fun setupLiveDataGpsValue(point: Geolocation, accuracy: Float) {
        // This blocks the calling thread until both values are posted. postValue delivers on the
        // main thread later, and quick repeated posts can collapse into the last value.
        runBlocking(Dispatchers.IO) {
            with(viewModel) {
                location.postValue(point)
                this@with.accuracy.postValue(accuracy)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen calls jumpPreviewStep; any other code leaves the current step
        // as it is.
        if (resultCode == RESULT_CANCELED) viewModel.jumpPreviewStep()
    }
}
