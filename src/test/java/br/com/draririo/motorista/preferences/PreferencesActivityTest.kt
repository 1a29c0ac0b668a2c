/*
 * Tests the preferences screen against a preferences document seeded for the signed-in user. The
 * test first checks that the stored values load into the two toggles and the route-order spinner.
 * It then changes the controls, presses back, and reads the document from the local Firestore
 * store to check that the changes were saved and an unknown field was kept.
 */
package br.com.draririo.motorista.preferences

import android.os.Looper
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PreferencesActivityTest {

    @Before
    fun setUp() {
        AppHost.installSplits(RuntimeEnvironment.getApplication())
        AppHost.signIn()
    }

    @After
    fun tearDown() {
        FirebaseFirestore.clearLocalStore()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun showsTheStoredPreferencesAndSavesTheControlsOnBack() {
        // The path uses the {uid} placeholder, while the read-back below uses FirebaseAuth's uid,
        // so the check relies on the seed resolving the placeholder to the signed-in user.
        AppHost.seed("""{"Drivers/{uid}/preferences/p1": {"id": "p1", "clearAwbSearchBar": true,
            "routeSortedBy": "POSTAL_CODE", "showDocNumber": false, "other": "kept"}}""")
        val activity = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.binding.clearAwbSearchToggle.toggle.isChecked)
        assertFalse(activity.binding.showDestDoc.toggle.isChecked)
        assertEquals(RouteOrderOption.POSTAL_CODE, activity.binding.spnRouteOrderOptions.selectedItem)

        activity.binding.showDestDoc.toggle.isChecked = true
        // Selecting by ordinal assumes the spinner lists the RouteOrderOption values in enum
        // order.
        activity.binding.spnRouteOrderOptions.setSelection(RouteOrderOption.NAME.ordinal)
        activity.binding.preferencesGoBack.performClick()
        // Lets the save on back reach the local store before the document is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val uid = FirebaseAuth.getInstance().uid
        val stored = FirebaseFirestore.getInstance().document("Drivers/$uid/preferences/p1").get().result
        assertEquals(true, stored.getBoolean("showDocNumber"))
        assertEquals("NAME", stored.getString("routeSortedBy"))
        // "other" is not a field the screen controls. Finding it unchanged shows that the save
        // updates the document rather than replacing it.
        assertEquals("kept", stored.getString("other"))
    }
}
