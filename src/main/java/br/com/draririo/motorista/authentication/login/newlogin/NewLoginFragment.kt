package br.com.draririo.motorista.authentication.login.newlogin

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.login.NewLogin
import br.com.draririo.motorista.authentication.login.Welcome
import br.com.draririo.motorista.authentication.login.accountRecovery.RecoveryOptionsActivity
import br.com.draririo.motorista.authentication.utils.CpfCnpjValidator
import br.com.draririo.motorista.authentication.utils.InternetCheck
import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.authentication.utils.checkAuthButtons
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.NewLoginFragmentBinding
import br.com.draririo.motorista.home.databinding.ReceiverInfoFragmentBinding
import br.com.draririo.motorista.home.phoneValidation.PhoneInformationActivity
import br.com.draririo.motorista.home.phoneValidation.VERIFICATION_LOGIN_CODE
import br.com.draririo.motorista.initialization.InitializationActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys

import com.firebase.ui.auth.AuthUI
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class NewLoginFragment : Fragment() {
    private var _binding: NewLoginFragmentBinding? = null
    private lateinit var receiverInfoFragmentBinding: ReceiverInfoFragmentBinding
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var watcher: TextWatcher? = null
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.getRemote() }
    private val viewModel: NewLoginViewModel by activityViewModels()

    // Masked registers and login info (cpf):
    private var maskedDoc: String = ""
    private var lastCpfLogin: String = ""

    companion object {
        const val REGISTER_INTENT_CODE = 1
        const val LOGIN_FAIL = 2
        const val MASK_TEXT = "NNN.***.***-NN"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The CPF and password fields stay hidden unless remote config enables them.
        binding.loginInclude.cpfAndPasswordFields.isVisible =
            remoteConfig.getBoolean(RemoteConfigKeys.showCpfAndPasswordInput)

        // Kept in a field so fillDestDoc can detach and reattach the same watcher.
        watcher = Mask().mask(binding.loginInclude.loginEtMail, "###.###.###-##")
        binding.loginInclude.loginEtMail.addTextChangedListener(watcher)

        val newLogin = activity as NewLogin?
        if (newLogin != null) {
            lastCpfLogin = newLogin.databaseHandler.getLastLogin()
            if (lastCpfLogin.isNotEmpty()) {
                fillDestDoc(lastCpfLogin)
            }
        }
        binding.loginAfterLoginProgressInclude.logProgress.visibility = View.GONE
        binding.loginAfterLoginProgressInclude.logProgress.visibility = View.GONE

        val buttons = Welcome().checkAuthButtons()
        // The provider button row shows if at least one provider is enabled.
        binding.loginInclude.linearLayout.visibility =
            if (buttons.googleAuth || buttons.phoneAuth) View.VISIBLE else View.GONE
        if (buttons.googleAuth) {
            binding.loginInclude.btnGoogle2.setOnClickListener {
                val authUI = AuthUI.getInstance()
                val intent = authUI.createSignInIntentBuilder()
                    .setAvailableProviders(
                        listOf(
                            AuthUI.IdpConfig.GoogleBuilder()
                                .build()
                        )
                    )
                    .setLogo(R.drawable.ic_white_ics_logo)
                    .setIsSmartLockEnabled(false)
                    .setTheme(R.style.FireAuthTheme)
                    .build()

                // Started from the fragment, so the result reaches this fragment's
                // onActivityResult.
                startActivityForResult(
                    intent,
                    REGISTER_INTENT_CODE,
                    Bundle()
                )
                (activity as BaseActivity?)?.trackEvent(
                    "button_auth_google_new_login_frag",
                    "origin_list"
                )
            }
        } else {
            binding.loginInclude.btnGoogle2.visibility = View.GONE
        }

        if (buttons.phoneAuth) {
            binding.loginInclude.btnPhone2.setOnClickListener {
                (activity as BaseActivity?)?.trackEvent(
                    "button_auth_phone_new_login_frag",
                    "origin_list"
                )
                // Uses the in-app phone screen when the flag is on, otherwise the FirebaseUI phone
                // flow with Brazil as the default country.
                if (remoteConfig.getBoolean(RemoteConfigKeys.phoneAuthLinkable)) {
                    val intent =
                        Intent(requireContext(), PhoneInformationActivity::class.java).apply {
                            putExtra("verificationType", VERIFICATION_LOGIN_CODE)
                        }
                    // Started from the activity, so the result is delivered to the activity, not
                    // to this fragment.
                    activity?.startActivityForResult(intent, REGISTER_INTENT_CODE, Bundle())
                } else {
                    requireActivity().startActivityForResult(
                        AuthUI.getInstance()
                            .createSignInIntentBuilder()
                            .setAvailableProviders(
                                listOf(
                                    AuthUI.IdpConfig.PhoneBuilder()
                                        .setDefaultCountryIso("br")
                                        .build()
                                )
                            )
                            .setLogo(R.drawable.ic_white_ics_logo)
                            .setIsSmartLockEnabled(false)
                            .setTheme(R.style.FireAuthPhone)
                            .build(),
                        REGISTER_INTENT_CODE,
                        Bundle()
                    )
                }
            }
        } else {
            binding.loginInclude.btnPhone2.visibility = View.GONE
        }

        // An already signed-in user goes straight to initialization, and the login button listener
        // is never set.
        if (viewModel.isLoggedIn()) {
            viewModel.setAuthenticated(true)
            startActivity(
                Intent(
                    requireContext(),
                    InitializationActivity::class.java
                )
            )
            activity?.finish()
        } else {
            setLoginButton()
        }

        // The text is set as SPANNABLE so the cast to Spannable succeeds, and LinkMovementMethod
        // is needed for the ClickableSpan to receive taps.
        if (remoteConfig.getBoolean(RemoteConfigKeys.recoveryAccount)) {
            binding.loginInclude.txtAccountRecovery.movementMethod =
                LinkMovementMethod.getInstance()
            binding.loginInclude.txtAccountRecovery.setText(
                resources.getString(R.string.account_recovery),
                TextView.BufferType.SPANNABLE
            )
            val mySpannable = binding.loginInclude.txtAccountRecovery.text as Spannable
            val myClickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val verifyAccountIntent = Intent(
                        this@NewLoginFragment.requireContext(),
                        RecoveryOptionsActivity::class.java
                    )
                    startActivity(verifyAccountIntent)
                    (activity as BaseActivity?)?.trackEvent(
                        "button_open_acc_recovery_new_login_frag",
                        "origin_list"
                    )
                }
            }
            // The span covers the first occurrence of click_here inside account_recovery, so
            // account_recovery must contain that text.
            mySpannable.setSpan(
                myClickableSpan,
                binding.loginInclude.txtAccountRecovery.text
                    .indexOf(resources.getString(R.string.click_here)),
                (binding.loginInclude.txtAccountRecovery.text
                    .indexOf(resources.getString(R.string.click_here))
                        + resources.getString(R.string.click_here).length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            binding.loginInclude.txtAccountRecovery.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NewLoginFragmentBinding.inflate(inflater, container, false)
        receiverInfoFragmentBinding =
            ReceiverInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /*                               Login section                                */
    private fun canLogIn(): Boolean {
        // Check network connection
        val internet = InternetCheck()
        // Checks run in order and stop at the first failure: connectivity, then the CPF field,
        // then the password. Each failure has already set its field error.
        return when {
            !internet.isOnline(requireContext()) -> {
                binding.loginInclude.loginEtMail.error = getString(R.string.online)
                false
            }

            !fieldVerify(binding.loginInclude.loginEtMail) -> {
                false
            }

            !fieldVerify(binding.loginInclude.loginPassword) -> {
                false
            }

            else -> {
                true
            }
        }
    }

    private fun setLoginButton() {
        binding.loginInclude.loginBtnLogin.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent("button_auth_cpf_new_login_frag", "origin_list")
            if (canLogIn()) {
                loginLoading(true)
                // Text still containing "***.***" is the prefilled masked CPF, which cannot be
                // unmasked back to digits, so the stored full CPF is sent instead.
                val loginCpf =
                    if (lastCpfLogin.isNotEmpty() && binding.loginInclude.loginEtMail.text.toString()
                            .contains("***.***")
                    ) {
                        lastCpfLogin
                    } else {
                        Mask().unmask(binding.loginInclude.loginEtMail.text.toString())
                    }
                viewModel.loginUser(
                    this,
                    "$loginCpf@login.example",
                    binding.loginInclude.loginPassword.text.toString()
                ).observe(viewLifecycleOwner) { statusCode ->
                    when (statusCode) {
                        NewLoginViewModel.StatusLogin.SUCCESS -> {
                            val bundle = Bundle()
                            (activity as NewLogin?)?.databaseHandler?.addLastLogin(loginCpf)
                            bundle.putBoolean("loggedInNow", true)
                            val intent =
                                Intent(requireContext(), InitializationActivity::class.java).apply {
                                    putExtra("bundle", bundle)
                                }
                            startActivity(intent)
                            activity?.finish()
                        }

                        NewLoginViewModel.StatusLogin.FAIL -> {
                            loginLoading(false)
                            binding.loginInclude.loginEtMail.error =
                                getString(R.string.login_invalido)
                            if (statusCode == NewLoginViewModel.StatusLogin.FAIL) {
                                Toast.makeText(
                                    requireContext(),
                                    viewModel.showException(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        else -> {}
                    }

                }
            }
        }
    }

    // Fills the login EditText with the last CPF, partially hidden by MASK_TEXT:
    private fun fillDestDoc(cpfParam: String) {
        // maskedDoc only grows by appending, so it is built once per fragment instance and later
        // calls reuse it.
        if (maskedDoc.isEmpty()) {
            receiverInfoFragmentBinding.dfRecDocument.text?.clear()

            // Fill masked EditText:
            var eCfillIndex = 0
            // Builds the masked text one MASK_TEXT position at a time. 'N' copies a digit, '*'
            // hides one, and '.' or '-' is copied and bumps eCfillIndex so cpfParam skips no
            // digit. cpfParam must hold at least 11 characters, e.g. "12345678901" becomes
            // "123.***.***-01".
            for (m in 0..13) {
                if (MASK_TEXT[m].isDigit() || MASK_TEXT[m].equals('N', true)) {
                    maskedDoc += cpfParam[m - eCfillIndex]
                } else {
                    if (MASK_TEXT[m] == '*') {
                        maskedDoc += '*'
                    } else {
                        maskedDoc += MASK_TEXT[m]
                        eCfillIndex++
                    }
                }
            }
            // Put edit text masked:
            binding.loginInclude.loginEtMail.removeTextChangedListener(watcher)
            binding.loginInclude.loginEtMail.setText(maskedDoc)
            binding.loginInclude.loginEtMail.addTextChangedListener(watcher)
        } else {
            binding.loginInclude.loginEtMail.removeTextChangedListener(watcher)
            binding.loginInclude.loginEtMail.setText(maskedDoc)
            binding.loginInclude.loginEtMail.addTextChangedListener(watcher)
        }
    }

    /**
     * A null or empty field gets the error, leaves the loading state and returns false.
     */
    private fun fieldVerify(editText: EditText?): Boolean {
        return if (editText?.text?.isNotEmpty() == true) {
            if (editText?.id == R.id.login_et_mail) {
                // The prefilled masked CPF skips validation, since its asterisks would never pass
                // the CPF check.
                if (lastCpfLogin.isNotEmpty() && binding.loginInclude.loginEtMail.text.toString()
                        .contains("***.***")
                ) {
                    return true
                }
                if (!CpfCnpjValidator.isCpfValido(binding.loginInclude.loginEtMail.text.toString())) {
                    editText?.error = getString(R.string.cpf_invalid)
                    loginLoading(false)
                    return false
                }
            }
            true
        } else {
            editText?.error = getString(R.string.offcamp)
            loginLoading(false)
            false
        }
    }

    /**
     * Shows either the progress indicator or the login button, never both, so the button cannot be
     * tapped again while a login is pending.
     */
    private fun loginLoading(condition: Boolean) {
        binding.loginInclude.progressLogin.visibility = if (condition) View.VISIBLE else View.GONE
        binding.loginInclude.loginBtnLogin.visibility = if (condition) View.GONE else View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request and result codes are ignored; only the view model's signed-in state decides
        // whether to leave this screen.
        if (viewModel.isLoggedIn()) {
            viewModel.setAuthenticated(true)

            val bundle = Bundle()
            bundle.putBoolean("loggedInNow", true)
            val intent =
                Intent(requireContext(), InitializationActivity::class.java).apply {
                    putExtra("bundle", bundle)
                }
            startActivity(intent)
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed.
        _binding = null
    }
}
