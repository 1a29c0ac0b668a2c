package br.com.draririo.motorista.preferences

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.activity.viewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.home.databinding.PreferencesActivityBinding
import br.com.draririo.motorista.home.databinding.ToggleComponentBinding
import br.com.draririo.motorista.home.displayDriverSelfie
import br.com.draririo.motorista.home.uploadSelfie

class PreferencesActivity : BaseActivity() {

    lateinit var binding: PreferencesActivityBinding
    private lateinit var bindingToggleComponent: ToggleComponentBinding
    private val userPreferencesViewModel: UserPreferencesViewModel by viewModels()

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PreferencesActivityBinding.inflate(layoutInflater)
        bindingToggleComponent = ToggleComponentBinding.inflate(layoutInflater)

        setContentView(binding.root)

        displayDriverSelfie(this, binding.profileImagePreferences)
        binding.spnRouteOrderOptions.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_expandable_list_item_1,
            RouteOrderOption.values()
        )

        // These listeners are registered before the preferences load, so setting isChecked later
        // also switches the on/off labels.
        binding.clearAwbSearchToggle.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.clearAwbSearchToggle.toggleOnText.visibility = View.VISIBLE
                binding.clearAwbSearchToggle.toggleOffText.visibility = View.GONE
            } else if (!isChecked) {
                binding.clearAwbSearchToggle.toggleOnText.visibility = View.GONE
                binding.clearAwbSearchToggle.toggleOffText.visibility = View.VISIBLE
            }
        }
        binding.showDestDoc.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.showDestDoc.toggleOnText.visibility = View.VISIBLE
                binding.showDestDoc.toggleOffText.visibility = View.GONE
            } else if (!isChecked) {
                binding.showDestDoc.toggleOnText.visibility = View.GONE
                binding.showDestDoc.toggleOffText.visibility = View.VISIBLE
            }
        }

        // This query is asynchronous. The controls keep their layout defaults until it succeeds
        // with at least one document.
        val documents = userPreferencesViewModel.getPreferences()
        documents.addOnSuccessListener {
            if (it.documents.isNotEmpty()) {
                val document = it.documents
                // Only the first document is used. If the query is empty, preferences stays null
                // and the later update gets a null id.
                userPreferencesViewModel.preferences = document[0].toObject(
                    UserPreferences::class.java
                )
                binding.showDestDoc.toggle.isChecked =
                    userPreferencesViewModel.preferences?.showDocNumber == true
                binding.clearAwbSearchToggle.toggle.isChecked =
                    userPreferencesViewModel.preferences?.clearAwbSearchBar == true
                // The spinner shows RouteOrderOption values, so the stored enum maps straight to
                // its index.
                binding.spnRouteOrderOptions.setSelection(
                    RouteOrderOption.values().indexOf(
                        userPreferencesViewModel.preferences?.routeSortedBy
                    ), true
                )

            }
        }

        // Both exits save the current control state before closing.
        onBackPressedDispatcher.addCallback(this) {
            updateInfo()
            finish()
        }

        binding.preferencesGoBack.setOnClickListener {
            updateInfo()
            finish()
        }

        binding.editProfilePicturePreferences.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("DeliveryTypes", "DeliveryTypes")
            bundle.putString("settings", "selfie")
            // A remote config flag picks the CameraX module over the older camera module.
            openModuleForResult(
                if (remoteConfig.getBoolean("enable_camera_x"))
                    ModuleHelper.CAMERAX
                else ModuleHelper.CAMERA,
                bundle
            ) { intent ->
                intent.extras?.let {
                    val selfiePath = it.getString("filePath", null) + it.getString("fileName", null)
                    uploadSelfie(this, selfiePath, binding.profileImagePreferences)
                }
            }
        }
    }

    private fun updateInfo() {
        // routeSortedBy is saved as the selected RouteOrderOption itself, not its display text.
        val update = mapOf(
            "id" to userPreferencesViewModel.preferences?.id,
            "clearAwbSearchBar" to binding.clearAwbSearchToggle.toggle.isChecked,
            "routeSortedBy" to binding.spnRouteOrderOptions.selectedItem,
            "showDocNumber" to binding.showDestDoc.toggle.isChecked
        )
        // The id goes in the map and also selects the document to update.
        userPreferencesViewModel.updateInfo(update, userPreferencesViewModel.preferences?.id)
    }

}
