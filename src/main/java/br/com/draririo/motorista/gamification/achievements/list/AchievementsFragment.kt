package br.com.draririo.motorista.gamification.achievements.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.dialogs.achievementDialog
import br.com.draririo.motorista.gamification.achievements.AchievementsViewModel
import br.com.draririo.motorista.gamification.ranking.DRIVER_ID
import br.com.draririo.motorista.home.databinding.AchievementsFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Achievement
import com.google.firebase.auth.FirebaseAuth

/**
 * Lists a driver's achievements: the driver handed in the "driverId" argument (from a ranking
 * profile), else the signed-in driver. Tapping a title opens the achievement's dialog.
 */
class AchievementsFragment : Fragment() {
    private var _binding: AchievementsFragmentBinding? = null
    private val binding get() = _binding!!

    private val achievementsViewModel: AchievementsViewModel by viewModels()

    private val onTitleClickListener = object : AchievementListItem.OnClickListener {
        override fun onClick(achievement: Achievement, view: View) {
            achievementDialog(achievement, requireActivity())
        }
    }

    companion object {
        /**
         * The driver whose achievements were last listed, which the all-achievements grid shows
         * too; the signed-in driver until a list sets it.
         */
        var driverId: String = ""
            get() = field.ifEmpty { FirebaseAuth.getInstance().uid!! }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AchievementsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        driverId = arguments?.getString(DRIVER_ID) ?: FirebaseAuth.getInstance().uid!!

        with(binding.rcvAchievements) {
            adapter = getFirebaseAdapter(
                viewLifecycleOwner,
                achievementsViewModel.getQuery(driverId),
                onTitleClickListener
            )
            layoutManager = LinearLayoutManager(context)
        }
    }
}
