package br.com.draririo.motorista.authentication.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.login.newlogin.NewLoginFragment
import br.com.draririo.motorista.authentication.login.newlogin.NewLoginViewModel
import br.com.draririo.motorista.firebase.firebaseDriverById
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.NewLoginActivityBinding
import br.com.draririo.motorista.initialization.InitializationActivity
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo.SQLiteDatabaseHandler
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.google.firebase.auth.FirebaseAuth

class NewLogin : BaseActivity() {
    private lateinit var binding: NewLoginActivityBinding

    private val viewModel: NewLoginViewModel by viewModels()

    val databaseHandler = SQLiteDatabaseHandler(this)

    private val mAuth by lazy{
        FirebaseAuth.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation, so a restored fragment is not replaced after recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.new_login_container, NewLoginFragment())
                .commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the register request is handled; every result still reaches super at the end.
        if (requestCode == NewLoginFragment.REGISTER_INTENT_CODE) {
            // A signed-in user counts as success whatever resultCode is; a login-fail result shows
            // the invalid-login toast only when nobody is signed in.
            if (mAuth.currentUser != null) {
                viewModel.setAuthenticated(true)

                val driverId = FirebaseAuth.getInstance().currentUser?.uid.toString()

                val task = firebaseDriverById(
                    driverId = driverId,
                )

                // The driver cache is filled asynchronously; InitializationActivity starts without
                // waiting for it, so the cache may still be unset there.
                task.addOnSuccessListener {
                    it.toObject(Driver::class.java)?.let { driver ->
                        DriverRepository.driverCache = driver
                    }
                }
                startActivity(Intent(this, InitializationActivity::class.java))
                finish()
            } else if (resultCode == NewLoginFragment.LOGIN_FAIL) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.login_invalido),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Callers of this activity receive NEW_LOGIN as the result code.
        setResult(NEW_LOGIN)
        super.onBackPressed()
        finish()
    }
}
