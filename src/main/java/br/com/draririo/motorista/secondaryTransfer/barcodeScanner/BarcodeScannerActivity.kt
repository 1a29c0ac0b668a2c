package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import android.os.Bundle

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.databinding.BarcodeScannerActivityBinding

class BarcodeScannerActivity : BaseActivity() {
    lateinit var binding: BarcodeScannerActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView because its root becomes the screen's
        // content view.
        binding = BarcodeScannerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
