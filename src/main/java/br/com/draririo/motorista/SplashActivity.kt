package br.com.draririo.motorista

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import br.com.draririo.motorista.databinding.ActivitySplashBinding
import br.com.draririo.motorista.root.RootActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.util.RootUtil

/**
 * Remote config keys that choose the start flow.
 */
const val USE_HOME_AUTHENTICATION = "use_home_authentication"
const val USE_NEW_LOGIN_LAYOUT = "use_new_login_layout"

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a true status acts, so the splash stays open until remote config reports ready. The
        // observer may also fire more than once.
        FirebaseRemoteConfigSingleton.status.observe(this) {
            if(it){
                if(RootUtil.isDeviceRooted()) {
                    // The splash is not finished here, so going back returns to it.
                    startActivity(Intent(this, RootActivity::class.java))
                } else {
                    if(remoteConfig.getBoolean(USE_HOME_AUTHENTICATION)){

                        if(viewModel.isLoggedIn()) {

                            //Quando já estiver logado e sem criar uma nova autenticação
                            viewModel.isAuthenticated = true
                            // The launch extras are passed on only for an already logged-in user.
                            openModule(ModuleHelper.INITIALIZATION, intent.extras)
                        } else {
                            if(remoteConfig.getBoolean(RemoteConfigKeys.newRegisterFlow)) {
                                openModule(ModuleHelper.HOME_WELCOME)
                            } else {
                                openModule(ModuleHelper.HOME_NEW_LOGIN)
                            }
                        }
                        finish()
                    } else {
                        openModule(ModuleHelper.LOGIN)
                    }

                    // The splash closes after any module opens, except the root screen.
                    finish()
                }
            }
        }

    }
}
