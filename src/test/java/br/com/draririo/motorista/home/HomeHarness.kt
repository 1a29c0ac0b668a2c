/*
 * Shared base for the home screen tests. Before each test it signs in and seeds Firestore from
 * home_seed.json; after each test it signs out and clears the store. It also provides helpers that
 * start the app the way a launch does, wait on conditions, and reach into the journal list and the
 * side drawer.
 */
package br.com.draririo.motorista.home

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.home.delivery.recyclerView.AwbAdapter
import br.com.draririo.motorista.home.menu.MenuAdapter
import br.com.draririo.motorista.initialization.InitializationActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen as the start opens it: a signed-in, approved driver with a small route (home_seed.json). */
abstract class HomeHarness {
    protected val app = RuntimeEnvironment.getApplication() as AppInit
    protected val db get() = FirebaseFirestore.getInstance()
    /**
     * The non-null assertion holds only after signIn has run.
     */
    protected val uid get() = FirebaseAuth.getInstance().uid!!

    @Before
    fun signIn() {
        // Empties the static fireUtil field before getWithBase, as the other suites do.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.signIn()
        AppHost.seed(javaClass.getResource("/home_seed.json")!!.readText())
        idle()
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitFor(condition: () -> Boolean) {
        // Checks up to 300 times, draining the looper and sleeping 10 ms between checks. The final
        // assert makes a condition that never held fail the test instead of passing silently.
        repeat(300) { if (!condition()) { idle(); Thread.sleep(10) } }
        assertTrue(condition())
    }

    /** The start: InitializationActivity opens home with its intent, home shows the route's list. */
    protected fun start(): MainActivity {
        val init = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        idle()
        // The intent InitializationActivity started is reused below, so its extras reach
        // MainActivity unchanged.
        val intent = shadowOf(init).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { ids(main).isNotEmpty() }
        return main
    }

    /**
     * Returns the first child of the nav host, which is the screen the navigation shows at that
     * moment.
     */
    protected fun screen(main: MainActivity): Fragment =
        main.binding.home.awbListFragment.getFragment<NavHostFragment>().childFragmentManager.fragments[0]

    protected fun list(main: MainActivity): RecyclerView = screen(main).requireView().findViewById(R.id.awb_rcv_list)

    /**
     * Returns an empty list until the adapter is an AwbAdapter, so waitFor can poll it early.
     */
    protected fun ids(main: MainActivity): List<String?> =
        (list(main).adapter as? AwbAdapter)?.let { a -> (0 until a.itemCount).map { a.getItem(it)?.id } } ?: emptyList()

    protected fun drawer(main: MainActivity): RecyclerView = main.binding.lateralMenuLayout.menuOptionsId

    protected fun entries(main: MainActivity) = (drawer(main).adapter as MenuAdapter).listMenu.map { it.text }

    protected fun openEntry(main: MainActivity, text: String) {
        val menu = drawer(main)
        // The text must be in the drawer, since indexOf gives -1 otherwise. The row is bound as
        // view type 0 and clicked.
        val position = entries(main).indexOf(text)
        val holder = menu.adapter!!.createViewHolder(menu, 0).also { menu.adapter!!.bindViewHolder(it, position) }
        holder.itemView.performClick()
        idle()
    }
}
