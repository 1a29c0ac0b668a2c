package br.com.draririo.motorista.gamification.ranking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RankingFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver

/**
 * Extra key shared by the list and the profile screen, so both sides must use this constant.
 */
const val DRIVER_ID = "driverId"

class RankingFragment : Fragment() {

    private var _binding: RankingFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    val rankingViewModel: RankingViewModel by viewModels()

    private val onCardClickListener = object : RankingItem.OnClickListener {
        override fun onClick(ranking: RankingItem, view: View) {
            val intent = Intent(requireActivity(), RankingProfileActivity::class.java)
            // The tapped driver's id is the only data handed to the profile screen.
            intent.putExtra(DRIVER_ID, ranking.driver.id)
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RankingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val document = firebaseDriver()
        document.addOnSuccessListener { documentSnapshot ->
            val driver = documentSnapshot.toObject(Driver::class.java)
            // A missing document, gaming data or position shows 0, the same text as a failed
            // fetch.
            val rankingPosition = driver?.gamingData?.rankingPosition ?: 0
            val currentBinding = _binding ?: return@addOnSuccessListener
            currentBinding.txtMyRankingPosition.text = resources.getString(
                R.string.my_ranking_position, rankingPosition
            )
        }.addOnFailureListener {
            val currentBinding = _binding ?: return@addOnFailureListener
            currentBinding.txtMyRankingPosition.text = resources.getString(
                R.string.my_ranking_position, 0
            )
        }

        // The list is always built from the query for 1; nothing here passes another value.
        configureRecyclerView(1)
    }

    private fun configureRecyclerView(position: Int) = with(binding.rcvRanking) {

        adapter = getFirebaseAdapter(
            viewLifecycleOwner,
            rankingViewModel.getQuery(position),
            onCardClickListener
        )
        layoutManager = LinearLayoutManager(context)
    }
}
