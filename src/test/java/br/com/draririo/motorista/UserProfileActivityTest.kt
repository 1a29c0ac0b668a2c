/*
 * Runs UserProfileActivity for a signed-in driver with seeded Firestore documents, and checks what
 * its profile fragment shows and writes back. setUp signs in, then seeds the driver document and
 * the Settings document of editable fields. It loads those fields into
 * UserProfileFieldsEnableEditRepository before any screen is built. Each edit is driven as a user
 * would: the edit button enables the field, text is set, and the same button saves. The main
 * looper is drained before Firestore is read. tearDown empties the repository, the local store and
 * the sign-in, so no test sees another's data.
 */
package br.com.draririo.motorista

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentContainerView
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.UserProfileFieldsEnableEditRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class UserProfileActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.installSplits(app)
        AppHost.signIn()
        // Keys are document paths and values are their fields. The tests read Drivers/ under the
        // signed-in uid and expect these values there.
        AppHost.seed("""{
            "Drivers/{uid}": {"id": "{uid}", "name": "Ana Souza", "registration": {
                "alias": {"value": "Ana", "status": "válido"},
                "email": {"value": "driver@example.com", "status": "válido"},
                "emergencyContactName": {"value": "Rui", "status": "válido"}}},
            "Settings/userProfileFieldsEnableEdit": {"fields": ["edit_name", "editProfilePicture", "edit_emergency_contact_name"]}}""")
        // init comes after seed so that it finds the Settings document. Idling lets that read
        // finish before the activity starts.
        UserProfileFieldsEnableEditRepository.init()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        UserProfileFieldsEnableEditRepository.clean()
        FirebaseFirestore.clearLocalStore()
        FirebaseAuth.getInstance().signOut()
    }

    private fun profile(activity: Activity): UserProfileFragment {
        // user_profile_fragment holds a container fragment. The profile screen is that container's
        // primary navigation child, not the container itself.
        val host = activity.findViewById<FragmentContainerView>(R.id.user_profile_fragment)!!.getFragment<androidx.fragment.app.Fragment>()
        return host.childFragmentManager.primaryNavigationFragment as UserProfileFragment
    }

    @Test
    fun showsTheDriverEditsTheAliasAndChangesTheSelfie() {
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = profile(activity).binding
        assertEquals("Ana Souza", binding.nameValue.text.toString())
        assertEquals("Ana", binding.aliasValue.text.toString())
        assertEquals("driver@example.com", binding.emailValue.text.toString())

        // The first click enables the alias for editing, as the next assertion shows. The second
        // click on the same button saves it.
        binding.editName.performClick()
        assertTrue(binding.aliasValue.isEnabled)
        binding.aliasValue.setText("Aninha")
        binding.editName.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val uid = FirebaseAuth.getInstance().uid
        val driver = FirebaseFirestore.getInstance().document("Drivers/$uid").get().result
        // Only registration.alias.value changes. The seeded emergency contact name must still be
        // there, so the save cannot replace the whole registration map.
        assertEquals("Aninha", driver.getString("registration.alias.value"))
        assertEquals("Rui", driver.getString("registration.emergencyContactName.value"))

        binding.editProfilePicture.performClick()
        // The profile picture button starts the camera module for a result.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ModuleHelper.CAMERA.className, camera.intent.component?.className)
        // The file's bytes are compared with the uploaded copy at the end.
        val photo = File(app.cacheDir, "selfie-new.jpg").apply {
            writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte()))
        }
        // The camera result gives the photo as two extras: filePath, which is the cache directory
        // with a trailing slash, and fileName. The uploaded copy must match this file.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("filePath", app.cacheDir.path + "/").putExtra("fileName", photo.name))
        // The Storage stand-in uploads on its own thread, as the real one does.
        val selfie = storage().reference.child("signup/$uid/selfie.jpg")
        // Polls up to 100 times with a 20 ms sleep, about 2 seconds in all. The next idle delivers
        // the screen's upload listeners on the main thread.
        for (i in 0 until 100) {
            if (selfie.downloadUrl.isSuccessful) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val stored = selfie.downloadUrl.result
        // The download URL's path is a local file, so its bytes can be read back directly.
        assertArrayEquals(photo.readBytes(), File(stored.path!!).readBytes())
    }

    @Test
    fun aliasSavedJustBeforeLeavingTheScreenIsStillStored() {
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = profile(screen.get()).binding
        binding.editName.performClick()
        binding.aliasValue.setText("Aninha")
        binding.editName.performClick()
        // The activity is torn down right after the save. The alias must still reach Firestore, so
        // the write cannot depend on the screen staying alive.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val driver = FirebaseFirestore.getInstance().document("Drivers/" + FirebaseAuth.getInstance().uid)
        assertEquals("Aninha", driver.get().result.getString("registration.alias.value"))
    }

    @Test
    fun emergencyPhoneIsMaskedAndSavedOnEachOfTwoEdits() {
        val binding = profile(Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()).binding
        val driver = FirebaseFirestore.getInstance().document("Drivers/" + FirebaseAuth.getInstance().uid)
        // Two edits in a row, so the second save must also happen. The stored value is the masked
        // form: 21912345678 becomes (21) 91234-5678.
        for (phone in listOf("11987654321", "21912345678")) {
            binding.editEmergencyContactPhone.performClick()
            binding.emergencyContactPhoneValue.setText(phone)
            binding.editEmergencyContactPhone.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The phone is stored under registration.emergencyContact.value, not under a key named
        // after the phone field.
        assertEquals("(21) 91234-5678", driver.get().result.getString("registration.emergencyContact.value"))
    }
}
