package br.com.draririo.motorista.gamification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.GamificationHomeFragmentBinding

/**
 * Gamification Fragment
 */
open class GamificationHomeFragment : Fragment() {

    private var _binding: GamificationHomeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = GamificationHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each button follows an action declared for gamificationHomeFragment in the nav graph, so
     * renaming a destination means updating these ids.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnInformations.setOnClickListener {
            findNavController().navigate(R.id.action_gamificationHomeFragment_to_gamificationInfomationFragment)
        }

        binding.btnRanking.setOnClickListener {
            findNavController().navigate(R.id.action_gamificationHomeFragment_to_rankingFragment)
        }

        binding.btnAchievements.setOnClickListener {
            findNavController().navigate(R.id.action_gamificationHomeFragment_to_achievementsFragment)
        }
    }
}
