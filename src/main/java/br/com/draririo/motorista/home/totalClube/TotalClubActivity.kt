package br.com.draririo.motorista.home.totalClube

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.R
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
        // The club's screens (total_club_navigation) go in the container; TotalClubeFragment
        // binds this layout for its toolbar, so the container names no fragment itself.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.total_club_navigation)
            supportFragmentManager.beginTransaction().replace(binding.totalClubeContainer.id, host)
                .setPrimaryNavigationFragment(host).commit()
        }
    }
}
