package br.com.draririo.motorista

import android.os.Bundle
import br.com.draririo.motorista.candidateRegistration.editRegistration.EditCNHFragment
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.NewLoginActivityBinding

class TestActivity : BaseActivity() {
    private lateinit var binding: NewLoginActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment itself and a second replace would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.new_login_container,
                    EditCNHFragment().apply {
                        // The fragment reads vehicleId from its arguments; this screen always
                        // passes 0.
                        arguments = Bundle().apply { putInt("vehicleId", 0) }
                    }
                )
                .commitNow()
        }
    }
}
