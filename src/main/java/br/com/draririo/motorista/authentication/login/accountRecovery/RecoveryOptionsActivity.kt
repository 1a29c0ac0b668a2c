package br.com.draririo.motorista.authentication.login.accountRecovery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.firebase.firebaseRecoveryGoogleAccount
import br.com.draririo.motorista.home.databinding.ActivityRecoveryOptionsBinding

class RecoveryOptionsActivity : BaseActivity() {

    private lateinit var binding: ActivityRecoveryOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoveryOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnTalkBase.setOnClickListener {
            trackEvent("button_talk_base_recovery_rec_options_act", "origin_list")
            startActivity(Intent(this, DriverInfoRecoveryActivity::class.java))
            // Closing here removes this screen from the back stack once the driver-info flow
            // starts.
            finish()
        }

        binding.btnGoogleReccovery.setOnClickListener {
            trackEvent("button_google_recovery_rec_options_act", "origin_list")
            // Opens the recovery URL stored in the fetched document
            firebaseRecoveryGoogleAccount()
                .addOnSuccessListener {
                    // A missing "url" field turns into the text "null" through toString(), and
                    // that text is parsed as the URI.
                    val mIntent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.get("url").toString())
                        )
                    startActivity(mIntent)
                    // Finishing happens only on success, so if the fetch fails this screen stays
                    // open.
                    finish()
                }
        }
    }
}
