package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.EditEmailSecFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.motorista.utils.safeNavigate
import com.google.firebase.Timestamp

class EditEmailSecFragment : Fragment() {

    private var _binding: EditEmailSecFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Shared with the activity, so other fragments of it see the same registration data.
     */
    val registration: RegistrationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditEmailSecFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity as RegistrationActivity? != null) {
            // A missing email turns into the text "null" here before hideNull receives it.
            binding.editEmailInputText.setText(
                hideNull(
                    registration.registerData.value?.email_contact?.value.toString()
                )
            )

            binding.editEmailInputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Rechecked on every edit, so the button follows the current text.
                override fun afterTextChanged(s: Editable?) {
                    binding.btnNextEditEmail.isEnabled = isEmailValid(binding.editEmailInputText.text.toString())
                }
            })

            binding.btnNextEditEmail.setOnClickListener {
                val value = hideNull(binding.editEmailInputText.text.toString())
                val data = WithStatus<String>()

                (activity as? BaseActivity)?.trackEvent("button_confirm_edit_email_sec_frag", "origin_list")

                with(data) {
                    this.value = value
                    status = "válido"
                    // Local-time text from Date.toString, not a Firebase Timestamp.
                    editedAt = Timestamp.now().toDate().toString()
                }
                // Only email_contact is nested under registration in the upload map.
                registration.uploadField(
                    mapOf(
                        "registration" to mapOf("email_contact" to data.removeNullValues())
                    )
                )
                // Navigation is posted so it runs after this click handler returns.
                view.post {
                    findNavController().safeNavigate(R.id.steperFragment)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view is not kept alive.
        _binding = null
    }

}
