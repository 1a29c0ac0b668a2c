package br.com.draririo.motorista.deliverytypes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import br.com.draririo.motorista.deliverytypes.data.GamificationRepository
import br.com.draririo.motorista.deliverytypes.data.GamingInformation
import br.com.draririo.motorista.deliverytypes.databinding.GamificationFragmentBinding

class GamificationFragment : Fragment() {

    companion object {
        fun newInstance() = GamificationFragment()
    }

    private var viewMainFragmentBinding: GamificationFragmentBinding? = null

    private val viewModel: GamificationViewModel by viewModels {
        GamificationViewModel.GamificationViewModelFactory(GamificationRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewMainFragmentBinding = GamificationFragmentBinding.inflate(inflater, container, false)
        viewMainFragmentBinding?.viewModel = viewModel
        // Needed so data-binding expressions refresh from LiveData while the view is alive.
        viewMainFragmentBinding?.lifecycleOwner = viewLifecycleOwner
        setHasOptionsMenu(true)

        return viewMainFragmentBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewMainFragmentBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewMainFragmentBinding = null
    }

    fun getBinding(): View? {
        return viewMainFragmentBinding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.informationsLiveData.observe(viewLifecycleOwner) { information ->
            verifyStar(information!!)
            verifyMedal(information)
        }
        // Called after the observer is registered. LiveData also redelivers the last value when
        // the view is recreated.
        viewModel.getInformation()
    }

    fun verifyStar(info: GamingInformation) {
        info.score?.let {
            // Score is a Double, and each star shows once the score reaches its threshold. A score
            // of 3.5 shows stars 1 to 3 and hides 4 and 5. A null score leaves every star as it
            // was.
            viewMainFragmentBinding?.star1?.visibility = if (it >= 1) VISIBLE else GONE
            viewMainFragmentBinding?.star2?.visibility = if (it >= 2) VISIBLE else GONE
            viewMainFragmentBinding?.star3?.visibility = if (it >= 3) VISIBLE else GONE
            viewMainFragmentBinding?.star4?.visibility = if (it >= 4) VISIBLE else GONE
            // The fifth star needs exactly 5.0, so a score of 4.9 shows only four stars.
            viewMainFragmentBinding?.star5?.visibility = if (it == 5.0) VISIBLE else GONE
        }
    }

    fun verifyMedal(info: GamingInformation) {
        info.medal?.let {
            // INVISIBLE keeps the medal's layout space, unlike the stars' GONE. A null medal
            // leaves it unchanged.
            viewMainFragmentBinding?.medal?.visibility = if (it) VISIBLE else INVISIBLE
        }
    }
}
