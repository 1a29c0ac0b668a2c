package br.com.draririo.motorista.totalClube.fragment

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.home.databinding.ActivityTotalClubeBinding
import br.com.draririo.motorista.home.databinding.FragmentTotalClubeBinding
import br.com.draririo.motorista.totalClube.viewModel.TotalClubViewModel
import androidx.fragment.app.Fragment

class TotalClubeFragment : Fragment() {

    private var _binding: FragmentTotalClubeBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val totalClubViewModel: TotalClubViewModel by activityViewModels()

    private lateinit var bindingActivityTotalClube: ActivityTotalClubeBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTotalClubeBinding.inflate(inflater, container, false)
        bindingActivityTotalClube = ActivityTotalClubeBinding.bind(requireActivity().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOnBackPressed()
        setupToolbar()
        setupWebView()
        observeTotalClubData()
    }

    private fun setupWebView() {
        binding.webviewTotalClub.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    view?.loadUrl(it)
                }
                return false
            }
        }
    }

    private fun setupToolbar() {
        bindingActivityTotalClube.totalClubeTittle.visibility = View.VISIBLE
        bindingActivityTotalClube.totalClubeTitleIconBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupOnBackPressed() {
        // Back finishes the whole activity with RESULT_CANCELED instead of popping this fragment.
        // The callback is removed with the view lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.setResult(RESULT_CANCELED, Intent())
            activity?.finish()
        }
    }

    private fun observeTotalClubData() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // null response is ignored. Otherwise the URI is handed to whatever app handles
        // ACTION_VIEW and this activity then finishes; with no handler, startActivity throws
        // ActivityNotFoundException.
        totalClubViewModel.totalClubData.observe(viewLifecycleOwner) { response ->
            response?.let { it ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(it.data)
                startActivity(intent)
                activity?.finish()
            }
        }
    }
}
