package br.com.draririo.motorista.gamification.achievements.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import br.com.draririo.motorista.gamification.achievements.AchievementsViewModel
import br.com.draririo.motorista.gamification.achievements.list.AchievementsFragment
import br.com.draririo.motorista.home.databinding.AllAchievementsFragmentBinding

class AllAchievementsFragment : Fragment() {
  private var _binding: AllAchievementsFragmentBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; any other access throws.
   */
  private val binding get(): AllAchievementsFragmentBinding = _binding!!

  private val achievementsViewModel: AchievementsViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = AllAchievementsFragmentBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view hierarchy, which the fragment can outlive.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    configureRecyclerView()
  }

  private fun configureRecyclerView() {
    with(binding.rcvGridAchievements) {
      // The adapter listens with the fragment view's lifecycle, not the activity's. driverId is
      // read once, here.
      adapter = getFirebaseAdapter(
        viewLifecycleOwner,
        achievementsViewModel.getQuery(AchievementsFragment.driverId)
      )

      // Two columns.
      layoutManager = GridLayoutManager(context, 2)
    }
  }
}
