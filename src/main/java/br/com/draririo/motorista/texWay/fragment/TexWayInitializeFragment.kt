package br.com.draririo.motorista.texWay.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import br.com.draririo.motorista.home.databinding.TexWayInitializeFragmentBinding
import br.com.draririo.motorista.texWay.model.InitializeStates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragmento principal para o fluxo de inicialização do TexWay.
 *
 * Este fragmento exibe o estado de inicialização atual.
 * Ele atualiza a imagem, os textos e o tratamento do botão com base no estado (por exemplo, erro, carregamento, resposta de espera).
 */
class TexWayInitializeFragment : TexWayBaseFragment() {

    // TexWayInitializeFragmentBinding é usado para acessar e manipular diretamente os elementos da UI.
    private var _binding: TexWayInitializeFragmentBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // Loop that shows the messages of the current state.
    private var messagesJob: Job? = null

    // Infla o layout do fragmento e inicializa o ViewBinding.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TexWayInitializeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Prepara e observa as mudanças no estado de inicialização.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInitializeStateObserver()
    }

    /**
     * Observa as mudanças no estado de inicialização a partir do ViewModel.
     *
     * Ele atualiza a UI (imagem, título, mensagem, botão) e trata interações do usuário com base no
     * estado atual (por exemplo, erro, carregamento).
     */
    private fun setupInitializeStateObserver() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // these binding accesses only run while _binding is set.
        viewModel.initializeState.observe(viewLifecycleOwner) { state ->
            // Se o estado não for nulo, atualiza a interface do usuário.
            state?.let {
                setTitle(it.errorTitle) // Atualiza o título com base no estado.
                setImage(it.icon) // Define a imagem com base no estado.
                setButton(it.buttonLabel) // Atualiza o texto do botão.
                // Each message stays for 10000 ms (10 s). With three messages, the last one
                // appears at 20 s and the loop ends at 30 s.
                displayMessagesSequentially(it.errorDescription, 10000) // Exibe mensagens sequencialmente.

                // Exibe ou oculta a animação de carregamento com base no estado.
                if (it.loading) {
                    startLoading()
                } else {
                    stopLoading()
                }
            }

            // Lida com a interação do botão com base no estado atual.
            when (state) {
                // A null state or an unlisted state keeps the click listener set by an earlier
                // state.
                InitializeStates.ERROR_PERMISSION_GPS -> setActionButtonErrorPermissionGps()
                InitializeStates.ERROR_GENERIC -> setActionButtonErrorGeneric()
                InitializeStates.WAITING_RESPONSE -> setActionButtonWaitingResponse()
                InitializeStates.WAITING_SEND -> setActionButtonWaitingManuallySend()
                InitializeStates.WAITING_MANUALY_SEND -> setActionButtonWaitingManuallySend()
                InitializeStates.WAITING_MANUALY_OTIMIZATION -> setActionButtonWaitingManuallyOtimize()
                else -> {
                }
            }
        }
    }

    /**
     * Define o título do fluxo de inicialização com base no estado atual.
     *
     * @param title O texto do título a ser exibido.
     */
    private fun setTitle(title: String?) {
        binding.tvTitleInitializeTexWay.text = title
    }

    /**
     * Atualiza a imagem do fluxo de inicialização com base no estado atual.
     *
     * @param image O recurso drawable a ser exibido.
     */
    private fun setImage(image: Int) {
        binding.imgLoadFlowInitialize.setImageDrawable(
            ResourcesCompat.getDrawable(resources, image, context?.theme)
        )
    }

    /**
     * Inicia a animação de carregamento para o fluxo de inicialização.
     */
    private fun startLoading() {
        startLoading(binding.imgLoadFlowInitialize)
    }

    /**
     * Para a animação de carregamento.
     */
    private fun stopLoading() {
        stopLoading(binding.imgLoadFlowInitialize)
    }

    /**
     * Exibe mensagens sequencialmente com um intervalo especificado entre elas.
     *
     * @param messages Os textos das mensagens.
     * @param intervalMillis O intervalo de tempo entre a exibição de cada mensagem.
     */
    private fun displayMessagesSequentially(messages: Array<String>, intervalMillis: Long) {
        // The coroutine is launched on the fragment scope, not viewLifecycleOwner.lifecycleScope,
        // so it is not cancelled with the view.
        messagesJob?.cancel()
        messagesJob = lifecycleScope.launch {
            // With an empty array nothing is set and the previous description stays on screen.
            for (message in messages) {
                setMessage(message) // Define a mensagem atual.
                delay(intervalMillis) // Aguarda pelo intervalo especificado.
            }
        }
    }

    /**
     * Define a mensagem atual para exibição.
     *
     * @param message O texto da mensagem a ser exibido.
     */
    private fun setMessage(message: String?) {
        // The message loop runs in the fragment's lifecycleScope, which outlives the view, so it
        // can resume after onDestroyView; without this check, binding would throw once _binding is
        // null.
        if (!isAdded || _binding == null) return
        binding.tvDescriptionInitializeTexWay.text = message
    }

    /**
     * Define o texto do botão de ação com base no estado atual.
     *
     * @param buttonLabel O texto do botão.
     */
    private fun setButton(buttonLabel: String?) {
        binding.dfIKnow.text = buttonLabel
    }

    /**
     * Define o comportamento de clique do botão para o estado de erro de permissão do GPS.
     */
    private fun setActionButtonErrorPermissionGps() {
        binding.dfIKnow.setOnClickListener {
            // If the fragment is no longer attached to an activity, the click does nothing.
            activity?.finish()
        }
    }

    /**
     * Define o comportamento de clique do botão para o estado de erro genérico.
     */
    private fun setActionButtonErrorGeneric() {
        binding.dfIKnow.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Define o comportamento de clique do botão para o estado de espera por resposta.
     */
    private fun setActionButtonWaitingResponse() {
        binding.dfIKnow.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Define o comportamento de clique do botão para os estados de aguardar envio.
     */
    private fun setActionButtonWaitingManuallySend() {
        binding.dfIKnow.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Define o comportamento de clique do botão para o estado de aguardar otimização.
     */
    private fun setActionButtonWaitingManuallyOtimize() {
        binding.dfIKnow.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Limpa a referência de binding quando a view é destruída.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this drops the view references after the view is gone. setMessage relies on
        // this null to skip late updates.
        _binding = null
    }
}
