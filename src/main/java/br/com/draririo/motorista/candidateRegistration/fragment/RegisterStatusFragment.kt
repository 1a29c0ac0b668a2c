package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.login.Welcome
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentRegisterStatusBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RegistrationError
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.succeeded
import br.com.draririo.motorista.utils.hideNull
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot

/**
 * File-private constant, so it is visible only within this file.
 */
private const val DESACORDO = "DESACORDO"

class RegisterStatusFragment : Fragment() {

    private val registrationViewModel: RegistrationViewModel by activityViewModels()
    private var _binding: FragmentRegisterStatusBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only in the observer in setupDisagreementText, which registers the driver observer
     * afterwards, so every state handler can read it.
     */
    private lateinit var disagreementText: DocumentSnapshot
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun isRegisterBoarding() {
        binding.apply {
            ivIconSituationSecond.setImageResource(R.drawable.ic_checked_register)
            ivIconSituationSecondBar.setImageResource(R.drawable.ic_rectangle_register_blue)
            ivIconSituationThird.setImageResource(R.drawable.ic_checked_register)
            ivIconSituationThirdBar.setImageResource(R.drawable.ic_rectangle_register_blue)
            ivIconSituationFour.setImageResource(R.drawable.ic_clock_register)
            // A missing field comes back as null, and toString() turns it into the text "null"
            // before hideNull receives it.
            tvSituationTextInfo.text = hideNull(disagreementText.get("contentIsOnboarding").toString())
            btnRegisterStatus.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Posting runs the navigation after the current click is handled. If the view
                    // is already gone, nothing happens.
                    view?.post { this@RegisterStatusFragment.navigateSafe(R.id.onboarding_stepper_fragment) }
                }
            }
        }
    }

    /**
     * Incomplete and validated registrations show no status screen and go straight to the stepper.
     */
    private fun isRegisterIncomplete() {
        navigateInRegister()
    }

    private fun isRegisterValidated() {
        navigateInRegister()
    }

   fun navigateInRegister(){
        // Posting defers navigation until after the current observer callback. If the view is
        // already gone, nothing happens.
        view?.post { navigateSafe(R.id.steperFragment) }
    }
    private fun isRegisterConfirmed() {
        binding.apply {
            ivIconSituationSecond.setImageResource(R.drawable.ic_clock_register)
            ivIconSituationSecondBar.setImageResource(R.drawable.ic_rectangle_register_gray)
            ivIconSituationThird.setImageResource(R.drawable.ic_empty_register)
            ivIconSituationThirdBar.setImageResource(R.drawable.ic_rectangle_register_gray)
            ivIconSituationFour.setImageResource(R.drawable.ic_empty_register)
            tvSituationTextInfo.text = hideNull(disagreementText.get("contentIsConfirmed").toString())
            btnRegisterStatus.apply {
                visibility = View.VISIBLE
                setOnClickListener { finish() }
            }
        }
    }

    private fun isRegisterApproved() {
        binding.apply {
            ivIconSituationSecond.setImageResource(R.drawable.ic_checked_register)
            ivIconSituationSecondBar.setImageResource(R.drawable.ic_rectangle_register_blue)
            ivIconSituationThird.setImageResource(R.drawable.ic_checked_register)
            ivIconSituationThirdBar.setImageResource(R.drawable.ic_rectangle_register_blue)
            ivIconSituationFour.setImageResource(R.drawable.ic_checked_register)
            tvSituationTextInfo.text = hideNull(disagreementText.get("contentIsApproved").toString())
            btnRegisterStatus.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    (activity as? BaseActivity)?.trackEvent(
                        "button_next_approved_frag",
                        "origin_list"
                    )
                    finish()
                }
            }
        }
    }

    private fun isRegisteFinished() {
        binding.apply {
            ivIconSituationSecond.setImageResource(R.drawable.ic_checked_register)
            ivIconSituationSecondBar.setImageResource(R.drawable.ic_rectangle_register_blue)
            ivIconSituationThird.setImageResource(R.drawable.ic_checked_register)
            ivIconSituationThirdBar.setImageResource(R.drawable.ic_rectangle_register_blue)
            ivIconSituationFour.setImageResource(R.drawable.ic_checked_register)
            tvSituationTextInfo.text = hideNull(disagreementText.get("contentIsFinished").toString())
            btnRegisterStatus.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    (activity as? BaseActivity)?.trackEvent(
                        "button_next_finished_frag",
                        "origin_list"
                    )
                    finish()
                }
            }
        }
    }

    private fun isRegisterFailure(errorList: List<RegistrationError>?) {
        binding.apply {
            ivIconSituationSecond.setImageResource(R.drawable.ic_failure_register)
            ivIconSituationSecondBar.setImageResource(R.drawable.ic_rectangle_register_gray)
            ivIconSituationThird.setImageResource(R.drawable.ic_empty_register)
            ivIconSituationThirdBar.setImageResource(R.drawable.ic_rectangle_register_gray)
            ivIconSituationFour.setImageResource(R.drawable.ic_empty_register)
            // Unlike the other states, the heading comes from a string resource rather than the
            // fetched document.
            tvSituationTextInfo.text = resources.getString(R.string.failure_registration_top_text)
            lvFailureListRegisterStatus.adapter =
                FailureItemAdapter(requireContext(), errorList, resources)
            btnRegisterStatus.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    (activity as? BaseActivity)?.trackEvent(
                        "button_next_failure_frag",
                        "origin_list"
                    )
                    // Sets the status back to VALIDATED. The app navigates to the stepper only
                    // when the write succeeds; if it fails, the user stays on this screen.
                    registrationViewModel.uploadField(
                        mapOf("registration" to mapOf("status" to RegisterStatus.VALIDATED))
                    ).observe(viewLifecycleOwner) {
                        if (it.succeeded) navigateInRegister()
                    }
                }
            }
        }
    }

    private fun isRegisterNotApproved() {
        binding.apply {
            ivIconSituationSecond.setImageResource(R.drawable.ic_checked_register)
            ivIconSituationSecondBar.setImageResource(R.drawable.ic_rectangle_register_blue)
            ivIconSituationThird.setImageResource(R.drawable.ic_failure_register)
            ivIconSituationThirdBar.setImageResource(R.drawable.ic_rectangle_register_gray)
            ivIconSituationFour.setImageResource(R.drawable.ic_empty_register)
            tvSituationTextInfo.text = hideNull(disagreementText.get("content").toString())
            btnRegisterStatus.apply {
                visibility = View.VISIBLE
                setOnClickListener { finish() }
            }
        }
    }

    /**
     * Signs out of both FirebaseAuth and AuthUI and clears the cached driver before leaving, so
     * Welcome starts with no session. Does nothing if the fragment is detached.
     */
    private fun finish() {
        activity?.apply {
            FirebaseAuth.getInstance().signOut()
            AuthUI.getInstance().signOut(this)
            DriverRepository.clean()
            this.finish()
            // Started through the fragment after finish() is requested. finish() does not destroy
            // the activity at once, so the fragment can still start Welcome.
            this@RegisterStatusFragment.startActivity(Intent(this, Welcome::class.java))
        }
    }

    private fun setupDisagreementText(){
        registrationViewModel.registerDisagreementText?.observe(viewLifecycleOwner,) { disagreement ->
            disagreementText = disagreement
            // The driver observer is registered only after the text has arrived. If
            // registerDisagreementText is null, no state is ever shown.
            setupObserver()
        }
    }

    private fun setupObserver() {
        registrationViewModel.drivers.observe(viewLifecycleOwner) { driver ->
            driver?.registration?.apply {
                // The stored status is a string and is compared with each enum's toString(). A
                // status that matches no branch leaves the screen unchanged.
                when (status) {
                    RegisterStatus.ONBOARDING.toString() -> {
                        isRegisterBoarding()
                    }

                    RegisterStatus.INCOMPLETE.toString() -> {
                        isRegisterIncomplete()
                    }

                    RegisterStatus.VALIDATED.toString() -> {
                        isRegisterValidated()
                    }

                    RegisterStatus.CONFIRMED.toString() -> {
                        // A CONFIRMED registration shows the approved screen only when icsApproved
                        // is set.
                        if (driver.icsApproved) isRegisterApproved()
                        else isRegisterConfirmed()
                    }

                    RegisterStatus.FAILURE.toString() -> {
                        // A "DESACORDO" error means the candidate was not approved
                        if (errors?.filter { it.conteudo == "DESACORDO" }.isNullOrEmpty().not())
                            isRegisterNotApproved()
                        else isRegisterFailure(errors)
                    }

                    RegisterStatus.DISAPPROVED.toString() -> {
                        isRegisterNotApproved()
                    }

                    // Both finished statuses share one screen.
                    RegisterStatus.FINISHED.toString(), RegisterStatus.PARTIAL_FINISHED.toString() -> {
                        isRegisteFinished()
                    }
                }
            } ?: this@RegisterStatusFragment.activity?.finish()
        }
    }

    private fun setupRegisterDisagreementText(){
        registrationViewModel.getRegisterDisagreementText()
    }
    private fun validateDriverIsEmpty(){
        // Starts the listener only when no driver value is cached, so returning to this screen
        // does not register it again.
        if (registrationViewModel.drivers.value == null){
            registrationViewModel.initDriverListener()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDisagreementText()
        validateDriverIsEmpty()
        setupRegisterDisagreementText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
}
