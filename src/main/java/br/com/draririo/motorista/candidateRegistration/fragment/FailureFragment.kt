package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FailureRegistrationBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RegistrationError
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.succeeded
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.motorista.utils.safeNavigate

/**
 * An error whose conteudo equals this value switches the screen to the rejection layout instead of
 * the error list.
 */
private const val DESACORDO = "DESACORDO"
class FailureFragment : Fragment(){

    private var _binding: FailureRegistrationBinding? = null
    val registrationViewModel: RegistrationViewModel by activityViewModels()


    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!
    private var errorList: List<RegistrationError>? = ArrayList()
    private lateinit var listErrorAdapter: FailureItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FailureRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requests the rejection text up front; it is observed only when a disagreement error is
        // present.
        registrationViewModel.getRegisterDisagreementText()
        registrationViewModel.registerData.observe(viewLifecycleOwner) { reg ->
            reg?.let { r ->
                errorList = r.errors

                // A disagreement error shows the rejection text instead of the error list
                if ((errorList?.count { e -> e.conteudo == DESACORDO } ?: 0) != 0) {
                    // In the disagreement case the views change only once the rejection text
                    // arrives, not when registerData emits.
                    registrationViewModel.registerDisagreementText.removeObservers(viewLifecycleOwner)
                    registrationViewModel.registerDisagreementText.observe(viewLifecycleOwner) {
                        binding.textViewTittleFailureRegister.text =
                            resources.getString(R.string.not_approved_registration_top_tittle)
                        binding.imageViewFailureRegister.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_white_ics_logo,
                                context?.theme
                            )
                        )
                        // String interpolation turns a missing "content" value into the text
                        // "null" before hideNull receives it.
                        binding.failureRegistrationNotApprovedText.text = ("${it["content"]}").hideNull()
                        binding.failureRegistrationNotApprovedText.visibility = View.VISIBLE
                        binding.failureRegistrationTopText.visibility = View.GONE
                        binding.failureList.visibility = View.GONE
                        // Disabled as well as hidden, so a rejected candidate cannot trigger the
                        // status update below.
                        binding.buttonUnderstandFailureRegistration.isEnabled = false
                        binding.buttonUnderstandFailureRegistration.visibility = View.GONE
                    }
                } else {
                    registrationViewModel.registerDisagreementText.removeObservers(viewLifecycleOwner)
                    binding.textViewTittleFailureRegister.text =
                        resources.getString(R.string.something_wrong)
                    binding.imageViewFailureRegister.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_sad_evaluation,
                            context?.theme
                        )
                    )

                    // Each visibility is reset because an earlier emission may have applied the
                    // disagreement layout to these same views.
                    binding.failureRegistrationNotApprovedText.visibility = View.GONE
                    binding.failureRegistrationTopText.visibility = View.VISIBLE
                    binding.failureList.visibility = View.VISIBLE
                    binding.buttonUnderstandFailureRegistration?.isEnabled = true
                    binding.buttonUnderstandFailureRegistration?.visibility = View.VISIBLE



                    listErrorAdapter = FailureItemAdapter(requireContext(), errorList, resources)
                    binding.failureList.adapter = listErrorAdapter
                }
                binding.buttonUnderstandFailureRegistration.setOnClickListener {
                    (activity as BaseActivity?)?.trackEvent("button_next_failure_frag","origin_list")

                    // Marks the registration VALIDATED; a failed upload leaves the user on this
                    // screen.
                    registrationViewModel.uploadField(mapOf("registration" to mapOf("status" to RegisterStatus.VALIDATED))).observe(viewLifecycleOwner){ res->
                        if(res.succeeded){
                            // Posting runs the navigation after the current observer callback
                            // returns.
                            view.post {
                                findNavController().safeNavigate(R.id.registerConfirmationFragment2)
                            }
                        }
                    }
                }


            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views.
        _binding = null
    }

}
