package br.com.draririo.motorista.gamification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.draririo.motorista.home.databinding.GamificationHomeFragmentBinding

/**
 * Inflates the same layout as GamificationHomeFragment but sets no button listeners.
 */
class GamificationActionBarFragment : Fragment() {

    private var _binding: GamificationHomeFragmentBinding? = null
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
        // Drops the binding with the view so the fragment does not keep the old view; binding
        // throws after this.
        _binding = null
    }
}
