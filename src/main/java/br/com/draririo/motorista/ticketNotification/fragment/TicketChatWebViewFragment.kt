package br.com.draririo.motorista.ticketNotification.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import br.com.draririo.motorista.firebase.firebaseChatURL
import br.com.draririo.motorista.home.databinding.ChatWebviewBinding

class TicketChatWebViewFragment : Fragment() {
    private var _binding: ChatWebviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Touching it outside that window throws.
     */
    private val binding: ChatWebviewBinding
        get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ChatWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true cancels the WebView's default handling. Loading the URL here keeps every
        // link inside this chat view.
        binding.chatWebview.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if (url != null && view != null) {
                    view.loadUrl(url)
                }
                return true
            }
        }

        // The chat address arrives asynchronously. The page loads only after the "link" field is
        // read from the result.
        firebaseChatURL().addOnSuccessListener { linkChat ->
            if (_binding == null) return@addOnSuccessListener
            binding.chatWebview.loadUrl(linkChat.get("link").toString())
            binding.chatWebview.settings.javaScriptEnabled = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
