package br.com.draririo.motorista.navigation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import br.com.draririo.motorista.deliverytypes.DeliveryTypesActivity
import br.com.draririo.motorista.deliverytypes.R
import br.com.draririo.motorista.deliverytypes.databinding.ItemMenuBinding
import br.com.draririo.motorista.deliverytypes.databinding.NavigationFragmentBinding
import br.com.draririo.motorista.deliverytypes.ui.GamificationFragment
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton

import com.google.android.material.navigation.NavigationView

val TOOLBAR_ID = "toolbarId"

class NavigationFragment : Fragment(),
    NavigationView.OnNavigationItemSelectedListener {

    private var _binding: NavigationFragmentBinding? = null
    private var _itemMenuBinding: ItemMenuBinding? = null
    private val binding get() = _binding
    private val itemMenuBinding get() = _itemMenuBinding

    private lateinit var callback: OnItemSelectedInFragment
    private lateinit var toggle: ActionBarDrawerToggle
    private var drawerLayout: DrawerLayout? = null
    private lateinit var toolbar: Toolbar
    private var toolbarid = 0

    private val REMOTE_CONFIG_GAMIFICATION = "drawer_menu_gamification"
    private val REMOTE_CONFIG_WARNINGS = "drawer_menu_warnings"
    private val REMOTE_CONFIG_MESSAGES = "drawer_menu_messages"
    private val REMOTE_CONFIG_REPORT = "drawer_menu_report"

    companion object{
        /**
         * toolbar is a view id, not a layout or menu id, and is read back in onCreateView.
         */
        fun newInstance(toolbar: Int) : NavigationFragment {
            val fragment = NavigationFragment()
            val args = Bundle(1)
            args.putInt(TOOLBAR_ID, toolbar)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnItemSelectedInFragment {

        // MENU SIDE
        fun onConcludedSelected()
        fun onBlockedSelected()
        fun onMessagesSelected()
        fun onOpenFloatingReport()
        fun onOpenFloatingWarnings()
        fun onOpenFloatingLogout()
        fun onOpenFloatingInformations()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = (requireActivity() as DeliveryTypesActivity).bindingFragment
        _itemMenuBinding = ItemMenuBinding.bind(requireNotNull(binding?.root).findViewById(R.id.item_menu))
        // With no arguments the id falls back to 0, so the fragment must be built through
        // newInstance for the toolbar lookup to find a view.
        toolbarid = arguments?.getInt(TOOLBAR_ID) ?: 0
        // The toolbar is looked up inside the activity's drawer layout, whose binding this fragment
        // shares, so the id given to newInstance must name a view in that layout.
        toolbar = requireNotNull(binding?.root).findViewById<Toolbar>(toolbarid)!!
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        _itemMenuBinding = null
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding and toolbar are already set; the drawer must exist
        // before the header and menu listeners can close it.
        createInstanceOfDrawer()
        // The toggle registers its own navigation click listener on the toolbar. Running this
        // afterwards replaces it, so the navigation icon only opens the drawer.
        setHeaderButton()
        checkMessageButton()
        setMenuButtons()
    }

    private fun checkMessageButton() {
        // When the flag is false the views keep whatever visibility they already have.
        if (FirebaseRemoteConfigSingleton.getRemote().getBoolean(REMOTE_CONFIG_MESSAGES)) {
            itemMenuBinding?.groupMenuPosts?.visibility = View.VISIBLE
            itemMenuBinding?.lineMessages?.visibility = View.VISIBLE
        }
    }

    private fun setMenuButtons(){
        itemMenuBinding?.groupMenuConcluded?.setOnClickListener {
            // callback is lateinit, so setOnHeadlineSelectedListener must be called before any
            // menu item is clicked, or the click throws.
            callback.onConcludedSelected()
            drawerLayout?.closeDrawer(GravityCompat.START)
        }

        itemMenuBinding?.groupMenuBlocked?.setOnClickListener {
            callback.onBlockedSelected()
            drawerLayout?.closeDrawer(GravityCompat.START)
        }

        itemMenuBinding?.groupMenuPosts?.setOnClickListener {
            callback.onMessagesSelected()
            drawerLayout?.closeDrawer(GravityCompat.START)
        }

        itemMenuBinding?.groupMenuConfigurations?.setOnClickListener {
            // Expands or collapses the settings subgroup. Report and warnings follow their remote
            // flags, which are read again on every click.
            if (itemMenuBinding?.groupMenuInformations?.visibility == View.GONE) {
                itemMenuBinding?.groupMenuInformations?.visibility = View.VISIBLE
                if (FirebaseRemoteConfigSingleton.getRemote()
                        .getBoolean(REMOTE_CONFIG_REPORT)
                ) {
                    itemMenuBinding?.groupMenuReport?.visibility = View.VISIBLE
                }
                if (FirebaseRemoteConfigSingleton.getRemote()
                        .getBoolean(REMOTE_CONFIG_WARNINGS)
                ) {
                    itemMenuBinding?.groupMenuWarnings?.visibility = View.VISIBLE
                }
                itemMenuBinding?.groupMenuLogout?.visibility = View.VISIBLE
            } else {
                itemMenuBinding?.groupMenuInformations?.visibility = View.GONE
                if (FirebaseRemoteConfigSingleton.getRemote()
                        .getBoolean(REMOTE_CONFIG_REPORT)
                ) {
                    itemMenuBinding?.groupMenuReport?.visibility = View.GONE
                }
                if (FirebaseRemoteConfigSingleton.getRemote()
                        .getBoolean(REMOTE_CONFIG_WARNINGS)
                ) {
                    itemMenuBinding?.groupMenuWarnings?.visibility = View.GONE
                }
                itemMenuBinding?.groupMenuLogout?.visibility = View.GONE
            }
        }

        itemMenuBinding?.groupMenuInformations?.setOnClickListener {
            callback.onOpenFloatingInformations()
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
        itemMenuBinding?.groupMenuReport?.setOnClickListener {
            callback.onOpenFloatingReport()
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
        itemMenuBinding?.groupMenuWarnings?.setOnClickListener {
            callback.onOpenFloatingWarnings()
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
        itemMenuBinding?.groupMenuLogout?.setOnClickListener {
            callback.onOpenFloatingLogout()
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }

    private fun setHeaderButton() {

        // A color resource passed to getDrawable resolves to a plain color drawable.
        binding?.navigationHeader?.headerClose?.background =
            ContextCompat.getDrawable(requireContext(), R.color.background_navigation_cl)
        toolbar.setNavigationOnClickListener {
            drawerLayout?.openDrawer(GravityCompat.START)
        }
        binding?.navigationHeader?.headerClose?.setOnClickListener {
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }

    fun instanceGamification() {
        // The widget is shown only when the flag is on and the driver cache holds gaming data;
        // otherwise the header is left unchanged.
        if (FirebaseRemoteConfigSingleton.getRemote().getBoolean(REMOTE_CONFIG_GAMIFICATION)) {
            if (DriverRepository.getDriverCache().gamingData != null) {
                binding?.navigationHeader?.gamificationFragmentDrawer?.root?.visibility = View.VISIBLE
                // Uses the activity's manager, so the container id must be in the activity's
                // attached view hierarchy. With no activity, nothing happens.
                val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
                // commitNow applies the replace synchronously, and like any commit it throws if
                // the activity state is already saved.
                fragmentTransaction?.replace(R.id.gamification_fragment_drawer, GamificationFragment.newInstance())?.commitNow()
            }
        }
    }

    private fun createInstanceOfDrawer() {
        drawerLayout = binding?.drawerLayout
        toggle = ActionBarDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            R.string.open_drawer,
            R.string.close_drawer
        )
        // syncState aligns the indicator with whether the drawer is currently open.
        toggle.isDrawerIndicatorEnabled = true
        drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()
        // Menu actions come from the item menu listeners instead. Returning true in
        // onNavigationItemSelected only marks the tapped item as selected.
        binding?.navView?.setNavigationItemSelectedListener(this)
    }

    fun setOnHeadlineSelectedListener(callback: OnItemSelectedInFragment) {
        this.callback = callback
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return true
    }

}
