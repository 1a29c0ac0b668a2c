/*
 * Loads the signed-in driver's stored registration and shows its RG identity fields and CPF in
 * editable inputs, then saves the edited values back through the activity-scoped
 * RegistrationViewModel. Loading runs asynchronously from firebaseDriver(); the confirm button
 * checks that every required input is non-empty before building the upload. Any failure while
 * reading the driver document is sent to Crashlytics instead of being shown to the user. After an
 * upload reports Result.Success, the fragment navigates to the stepper screen.
 */
package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.EditRgFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RgDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.hideNull

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.Timestamp

class EditRgFragment : Fragment() {
    private var _binding: EditRgFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws on
     * the !!.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance and
     * its upload state.
     */
    val registration: RegistrationViewModel by activityViewModels()
    /**
     * Assigned only when the Firebase load succeeds; nothing else in this fragment reads it
     * afterwards.
     */
    private lateinit var registrationFB: Registration
    private lateinit var requiredList: List<TextInputEditText>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditRgFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Masks are attached before the asynchronous load fills the fields, so loaded birthday and
        // CPF text also passes through the formatting watchers.
        setMaskFields(Mask())
        firebaseDriver().addOnSuccessListener {
            try {
                // The !! throws if the snapshot, the Driver or its registration is null, and the
                // catch below records it. A callback arriving after onDestroyView also fails at
                // the binding !! and lands in the same catch.
                registrationFB =
                    it?.toObject(Driver::class.java)?.registration!!
                // Each value is turned into a string before hideNull, so a null field reaches
                // hideNull as the text "null" rather than as null.
                binding.rgNameInputText.setText(registrationFB.rg?.value?.name.toString()
                    .hideNull())
                binding.rgNumber.setText(registrationFB.rg?.value?.number.toString()
                    .hideNull())
                binding.rgBirthday.setText(registrationFB.rg?.value?.birthday.toString()
                    .hideNull())
                binding.motherText.setText(registrationFB.rg?.value?.nameMother.toString()
                    .hideNull())
                binding.fatherText.setText(registrationFB.rg?.value?.nameFather.toString()
                    .hideNull())
                binding.nationalityText.setText(registrationFB.rg?.value?.nationality.toString()
                    .hideNull())
                binding.dispatcherText.setText(registrationFB.rg?.value?.dispatcher.toString()
                    .hideNull())
                binding.registrationCpfTextInput.setText(registrationFB.cpf?.value?.hideNull())
            } catch (e: Exception) {
                crashlythics().recordException(e)
            }
        }
        binding.rgNext.setOnClickListener {
            // Stops at the first empty input in requiredList order, so only one error and focus
            // change appear per tap. For example, if both name and CPF are blank, only the name
            // field is flagged.
            for (editText in requiredList) {
                if (editText.text.isNullOrEmpty()) {
                    editText.error = resources.getString(R.string.required_field)
                    editText.requestFocus()
                    return@setOnClickListener
                }
            }

            (activity as BaseActivity?)?.trackEvent(
                "button_confirm_edit_rg_frag",
                "origin_list"
            )
            // Wraps the CPF in the same value-plus-status shape used for the RG, so both nest
            // under "registration" with matching fields.
            val legalDocuments: WithStatus<String> = WithStatus()
            val cpf = binding.registrationCpfTextInput.text.toString().hideNull()
            val rgDocument: WithStatus<RgDocument> =
                WithStatus<RgDocument>().apply {
                    value = RgDocument().apply {
                        name = binding.rgNameInputText.text.toString()
                        number = binding.rgNumber.text.toString()
                        birthday = binding.rgBirthday.text.toString()
                        nameMother = binding.motherText.text.toString()
                        nameFather = binding.fatherText.text.toString()
                        nationality = binding.nationalityText.text.toString()
                        dispatcher = binding.dispatcherText.text.toString()
                    }
                }
            // Both edited documents are marked "válido" on save, whatever status they had before.
            rgDocument.status = "válido"
            legalDocuments.value = cpf
            legalDocuments.status = "válido"
            // Stores the edit time as Date.toString() text, not as a Firestore Timestamp.
            rgDocument.editedAt = Timestamp.now().toDate().toString()
            // Empty inputs never reach this point because of the check above. removeNullValues is
            // applied to each wrapper before upload.
            registration.uploadField(
                mapOf(
                    "registration" to mapOf(
                        "rg" to rgDocument.removeNullValues(),
                        "cpf" to legalDocuments.removeNullValues()
                    )
                )
            ).observe(viewLifecycleOwner) {
                // Loading and error results are ignored, so the user stays on this screen unless
                // the upload succeeds.
                if (it is Result.Success) {
                    // Posting defers navigation until after the current observer callback returns.
                    view.post {
                        findNavController().navigate(R.id.steperFragment)
                    }
                }
            }
        }
        // Assigned after the click listener is registered, which works because the list is read
        // only when the button is tapped.
        requiredList = mutableListOf(
            binding.rgNameInputText,
            binding.rgNumber,
            binding.rgBirthday,
            binding.motherText,
            binding.fatherText,
            binding.nationalityText,
            binding.dispatcherText,
            binding.registrationCpfTextInput
        )
    }
    /**
     * The # characters mark the typed positions, giving a day/month/year birthday and the
     * dotted-and-dashed CPF layout.
     */
    private fun setMaskFields(mask: Mask) {
        binding.rgBirthday.addTextChangedListener(mask.mask(binding.rgBirthday, "##/##/####"))
        binding.registrationCpfTextInput.addTextChangedListener(mask.mask(binding.registrationCpfTextInput, "###.###.###-##"))
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not retained while the fragment
        // object lives on.
        _binding = null
    }

}
