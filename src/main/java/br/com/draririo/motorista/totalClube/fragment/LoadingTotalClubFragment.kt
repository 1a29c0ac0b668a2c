package br.com.draririo.motorista.totalClube.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.dialogs.showErrorMessage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentLoadingTotalClubeBinding
import br.com.draririo.motorista.totalClube.viewModel.TotalClubViewModel
import br.com.draririo.motorista.utils.safeNavigate

class LoadingTotalClubFragment : Fragment() {

    private var _binding: FragmentLoadingTotalClubeBinding? = null
    private val totalClubViewModel: TotalClubViewModel by activityViewModels()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoadingTotalClubeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity-scoped ViewModel keeps totalClubData. A result stored by an earlier load is
        // delivered as soon as this observer attaches, before loadData runs.
        setupTotalClubDataObserver()
        setupLoading()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun setupTotalClubDataObserver() {
        totalClubViewModel.totalClubData.observe(viewLifecycleOwner) { response ->
            if (response?.success == true) {
                findNavController().safeNavigate(R.id.action_loadingTotalClubFragment_to_totalClubeFragment)
            } else if (response?.success == false) {
                (activity as BaseActivity?)?.also { act ->
                    act.showErrorMessage(
                        getString(R.string.atention),
                        response.data ?: "Ocorreu um erro ao realizar a requisição",
                        View.OnClickListener {
                            act.setResult(Activity.RESULT_CANCELED, Intent())
                            act.finish()
                        }
                    )
                }
            }
        }
    }

    private fun setupLoading() {
        (binding.imgTotalClubeLoading.drawable as Animatable).also {
            it.start()
        }
    }

    private fun loadData() {
        context?.let {
            // The application context is passed so the request does not hold on to this fragment's
            // context.
            totalClubViewModel.getTotalClubData(it.applicationContext)
        }
    }

}
