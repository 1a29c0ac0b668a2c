package br.com.draririo.motorista.home.totalClube

import android.os.Bundle
import androidx.activity.viewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.databinding.ActivityTotalClubeBinding
import br.com.draririo.motorista.totalClube.viewModel.TotalClubViewModel

class TotalClubActivity: BaseActivity(){

    private lateinit var binding: ActivityTotalClubeBinding
    /**
     * Scoped to this activity, so it survives configuration changes.
     */
    private val totalClubViewModel: TotalClubViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setContentView and before any view access.
        binding = ActivityTotalClubeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
