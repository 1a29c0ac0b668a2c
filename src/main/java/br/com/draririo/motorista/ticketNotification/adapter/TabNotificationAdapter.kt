package br.com.draririo.motorista.ticketNotification.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import br.com.draririo.motorista.ticketNotification.fragment.TicketChatFragment
import br.com.draririo.motorista.ticketNotification.fragment.TicketCommentsFragment

/**
 * Only the visible tab's fragment is moved to RESUMED; the others stop at STARTED.
 */
class TabNotificationAdapter(val context: Context, fm: FragmentManager, totalTabs: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fm: FragmentManager = fm
    private val totalTabs = totalTabs

    /**
     * Position 0 is comments and 1 is chat; any higher position gets an empty Fragment.
     */
    override fun getItem(position: Int): Fragment {

        return when(position){
            0 -> TicketCommentsFragment()
            1 -> TicketChatFragment()
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        return totalTabs
    }

}
