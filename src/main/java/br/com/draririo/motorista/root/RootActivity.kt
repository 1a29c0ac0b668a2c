package br.com.draririo.motorista.root

import android.os.Bundle

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.databinding.RootActivityBinding

class RootActivity: BaseActivity() {


    private lateinit var binding: RootActivityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setContentView, which takes its root view.
        binding = RootActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
