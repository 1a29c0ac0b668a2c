package br.com.draririo.motorista.ticketNotification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.home.databinding.TicketCommentsFragmentBinding
import br.com.draririo.motorista.ticketNotification.adapter.TicketCommentsAdapter
import br.com.draririo.motorista.ticketNotification.data.TicketNotificationViewModel

// Tela "Comentários" é apenas o LISTVIEW com as mensagens de chamado
class TicketCommentsFragment: Fragment() {
    private var _binding: TicketCommentsFragmentBinding? = null
    private val binding: TicketCommentsFragmentBinding
        get() = _binding!!
    private lateinit var adapter: TicketCommentsAdapter
    private val ticketNotificationViewModel: TicketNotificationViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TicketCommentsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDeliveryData()
    }

    // Atualiza UI baseado nos dados que são alterados no ViewModel
    private fun observeDeliveryData() {
        // When deliveryData is null, nothing is observed and the list stays empty. Updates stop
        // when the view is destroyed.
        ticketNotificationViewModel.deliveryData?.observe(
            viewLifecycleOwner
        ) { delivery ->
            delivery?.tickets?.let { tickets ->
                if (tickets.isNotEmpty())
                    // Context is null once the fragment is detached, so that update is skipped.
                    context?.let { ctx ->
                        val comments = tickets[0].ticketComments
                        if (comments != null) {
                            adapter = TicketCommentsAdapter(ctx, comments)
                            binding.lvCommentsTicket.adapter = adapter
                            adapter.notifyDataSetChanged()
                        } else {
                            binding.lvCommentsTicket.adapter = null
                        }
                    }
            }

        }
    }
}
