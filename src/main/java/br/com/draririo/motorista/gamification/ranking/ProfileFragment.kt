package br.com.draririo.motorista.gamification.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.dialogs.achievementDialog
import br.com.draririo.motorista.firebase.firebaseDriverById
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.gamification.achievements.AchievementsViewModel
import br.com.draririo.motorista.gamification.ranking.utils.setAwardImage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ProfileFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Achievement
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.bumptech.glide.Glide
import com.google.firebase.firestore.ListenerRegistration

class ProfileFragment : Fragment() {
    private var _binding: ProfileFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val achievementsViewModel: AchievementsViewModel by viewModels()
    private var badgesListener: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        badgesListener?.remove()
        badgesListener = null
        // Release the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored on RankingProfileActivity, so the badge click handler below reads the same id
        // later.
        RankingProfileActivity.driverId =
            activity?.intent?.extras?.getString("driverId").toString()
        firebaseDriverById(RankingProfileActivity.driverId).addOnSuccessListener { document ->
            if (_binding == null) return@addOnSuccessListener
            val driver = document.toObject(Driver::class.java)
            if (driver != null) {
                driver.gamingData?.let { gamingData ->
                    binding.txtProfilePoints.text = gamingData.points.toString()
                    binding.txtPosition.text = gamingData.rankingPosition.toString()
                    // Ranks 1 to 3 show a medal image in place of the number. Rank 4 and above
                    // show the number and hide the medal.
                    if (gamingData.rankingPosition!! < 4) {
                        binding.imgProfileRankingMedal.setAwardImage(gamingData.rankingPosition!!)
                        binding.txtPosition.visibility = View.GONE
                    } else {
                        binding.txtPosition.text =
                            driver.gamingData?.rankingPosition.toString()
                        binding.imgProfileRankingMedal.visibility = View.GONE
                    }
                }
                // Snapshot document indexes map straight onto these four views. The query must
                // therefore return at most four documents, or imgBadge[index] goes out of range.
                val imgBadge = listOf(
                    binding.imgProfileBadge1,
                    binding.imgProfileBadge2,
                    binding.imgProfileBadge3,
                    binding.imgProfileBadge4
                )
                val driverId = driver.id
                if (driverId != null) {
                    badgesListener?.remove()
                    badgesListener = achievementsViewModel.getLastFour(driverId)
                        .addSnapshotListener { snapshot, e ->
                            if (e == null) {
                                // The snapshot listener fires again on every change, so icons and
                                // click handlers are re-bound each time.
                                snapshot?.documents?.forEachIndexed { index, document ->
                                    val achievement = document.toObject(Achievement::class.java)
                                    // The document's "icon" field names a file under
                                    // achievementIcons. Its download URL is resolved first, then
                                    // loaded with Glide.
                                    storage().reference.child("achievementIcons")
                                        .child(document.data?.get("icon").toString()).downloadUrl.addOnSuccessListener {
                                            if (_binding == null) return@addOnSuccessListener
                                            Glide.with(requireActivity()).asDrawable()
                                                .load(it.toString())
                                                .into(imgBadge[index])
                                        }
                                    // If the document cannot be mapped to Achievement, the badge
                                    // is still clickable but opens nothing.
                                    imgBadge[index].setOnClickListener {
                                        achievement?.let { itAchievement ->
                                            achievementDialog(itAchievement, requireActivity())
                                        }
                                    }
                                }
                            }
                        }
                }
            }
        }
        binding.imgProfileRankingBadge.setOnClickListener {
            val bundle = bundleOf("driverId" to RankingProfileActivity.driverId)
            findNavController().navigate(
                R.id.action_profileFragment_to_achievementsFragmentProfile,
                bundle
            )
        }

    }
}
