package br.com.draririo.motorista.gamification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import br.com.draririo.motorista.home.databinding.InfomationFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class GamificationInfomationFragment : Fragment() {

    private var _binding: InfomationFragmentBinding? = null
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemote()
    /**
     * Remote Config key that holds the URL of the information page.
     */
    private val GAMIFICATION_INFO_PAGE = "gamification_info_page"


    /* This property is only valid between onCreateView and onDestroyView*/
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InfomationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read each time the view is created, so a newly activated value shows on the next visit.
        val urlToLoad = remoteConfig.getString(GAMIFICATION_INFO_PAGE)
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // passing it to an external browser.
        binding.wvGamificationInfo.webViewClient = object : WebViewClient() {

            // Only the String overload is overridden; the default WebResourceRequest overload
            // forwards to it.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    view?.loadUrl(it)
                }
                return true
            }
        }
        binding.wvGamificationInfo.loadUrl(urlToLoad)
    }

}
