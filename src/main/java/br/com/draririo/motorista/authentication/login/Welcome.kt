package br.com.draririo.motorista.authentication.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.login.newlogin.NewLoginFragment
import br.com.draririo.motorista.authentication.login.newlogin.NewLoginViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.WelcomeFragmentBinding
import br.com.draririo.motorista.initialization.InitializationActivity
import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandler
import br.com.draririo.permissions_lib.PermissionType
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth

class Welcome : BaseActivity() {
    private val viewModel: NewLoginViewModel by viewModels()
    lateinit var binding: WelcomeFragmentBinding
    private val mAuth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }
    private val permissionsHandler: PermissionHandler by lazy {
        PermissionHandler(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelcomeFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val deviceCheck = DeviceCheck(this)
        val appVersion = deviceCheck.getAppVersion()
        binding.appVersion.text = getString(R.string.appVersion, appVersion)

        // The register button, terms checkbox and terms text are shown or hidden together by this
        // one remote flag.
        val newRegisterFlow = getRemoteConfig().getBoolean(RemoteConfigKeys.newRegisterFlow)
        val visibility = if (newRegisterFlow) View.VISIBLE else View.GONE
        binding.btnNewRegister.visibility = visibility
        binding.chkNewTos.visibility = visibility
        binding.customTosPp.visibility = visibility

        binding.btnAlreadyRegistered.setOnClickListener {
            // Disabled before launching so a second tap cannot open NewLogin twice;
            // onActivityResult turns it back on.
            binding.btnAlreadyRegistered.isEnabled = false
            val newLogin = Intent(this, NewLogin::class.java)
            startActivityForResult(newLogin, NEW_LOGIN)
            trackEvent("button_open_login_welcome_act", "origin_list")
        }

        if (newRegisterFlow) {
            // Without a LinkMovementMethod, links in this text are shown but do not respond to
            // taps.
            binding.customTosPp.movementMethod = LinkMovementMethod.getInstance()
            // The register button follows the checkbox, so registration cannot start until the
            // terms box is ticked.
            binding.chkNewTos.setOnCheckedChangeListener { buttonView, isChecked ->
                binding.btnNewRegister.isEnabled = isChecked
            }

            binding.btnNewRegister.setOnClickListener {
                trackEvent("button_open_register_frag", "origin_list")
                if (newRegisterFlow) {
                    verifyGPS {
                        verifyStogage { canOpen ->
                            if (canOpen) {
                                startActivity(Intent(this, RegistrationActivity::class.java))
                            }
                        }
                    }
                } else {
                    startActivityForResult(
                        AuthUI
                            .getInstance()
                            .createSignInIntentBuilder()
                            .setAvailableProviders(arrayListOf(AuthUI.IdpConfig.GoogleBuilder().build()))
                            .setLogo(R.drawable.ic_white_ics_logo)
                            .setIsSmartLockEnabled(false)
                            .setTheme(R.style.FireAuthTheme)
                            .build(),
                        NewLoginFragment.REGISTER_INTENT_CODE,
                        Bundle()
                    )
                }
            }
        }

        //Verify if is already logged in
        if(viewModel.isLoggedIn()) {
            viewModel.setAuthenticated(true)
            startActivity(Intent(this, InitializationActivity::class.java))
            finish()
        }

        with (window) {
            // The status bar color only takes effect with translucency cleared and the
            // bar-background flag set.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(baseContext, R.color.red_status_bar)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the register request with RESULT_OK and a signed-in Firebase user counts as a
        // completed sign-in.
        if (resultCode == Activity.RESULT_OK && requestCode == NewLoginFragment.REGISTER_INTENT_CODE && mAuth.currentUser != null) {
            viewModel.setAuthenticated(true)
            startActivity(Intent(this, InitializationActivity::class.java))
            finish()
        }
        // Runs after every result, including NEW_LOGIN, so the button is usable again after any
        // return.
        binding.btnAlreadyRegistered.isEnabled = true
    }

    /**
     * The callback gets true at once if storage is already granted; otherwise it gets the result
     * of a runtime request.
     */
    fun verifyStogage(canOpen: (ok: Boolean) -> Unit) {
        if (permissionsHandler.hasPermission(PermissionType.STORAGE)) {
            canOpen(true)
        } else {
            askStoragePermission(canOpen)
        }
    }

    private fun verifyGPS(canOpen: (ok: Boolean) -> Unit) {
        if (permissionsHandler.hasPermission(PermissionType.GPS)) {
            canOpen(true)
        } else {
            askGpsPermission(canOpen)
        }
    }

    private fun askStoragePermission(canOpen: (ok: Boolean) -> Unit) {
        // Below API 23 no runtime request is made, so a missing permission reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsHandler.request(Permission(PermissionType.STORAGE, true, false), object :
                PermissionHandler.PermissionsListener {
                override fun permissionGranted(permissionGranted: Permission) {
                    canOpen(true)
                }
                override fun permissionDenied(permissionDenied: Permission) {
                    canOpen(false)
                }
                override fun permissionLocked(permissionLocked: Permission) {
                    canOpen(false)
                }
            })
        } else {
            canOpen(false)
        }
    }

    private fun askGpsPermission(canOpen: (ok: Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsHandler.request(Permission(PermissionType.GPS, true, false), object :
                PermissionHandler.PermissionsListener {
                override fun permissionGranted(permissionGranted: Permission) {
                    canOpen(true)
                }
                override fun permissionDenied(permissionDenied: Permission) {
                    canOpen(false)
                }
                override fun permissionLocked(permissionLocked: Permission) {
                    canOpen(false)
                }
            })
        } else {
            canOpen(false)
        }
    }

}
