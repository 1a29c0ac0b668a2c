package br.com.draririo.motorista.availability

import android.os.Bundle
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.databinding.ActivityAvailabilityBinding

/**
 * The availability queue (drawer entry "get in line"): hosts JoinQueueFragment and
 * InQueueFragment (availability_navigation), which share its AvailabilityViewModel and set the
 * toolbar's text.
 */
class AvailabilityActivity : BaseActivity() {
    private lateinit var binding: ActivityAvailabilityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAvailabilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun changeToolbarText(text: String) {
        binding.toolbar.root.title = text
    }
}
