/*
 * Runs the phone-verification screens under Robolectric for a driver who is signed in and seeded
 * from seed_login.json. Firebase Auth is given a fixed auto-retrieved code for the fixture number,
 * so VerificationCodeActivity completes by itself during setup once the main looper is idled. Each
 * test builds PhoneInformationActivity or VerificationCodeActivity with a verificationType extra.
 * It then checks the result code, the signed-in user, the Firestore registration or the dialog
 * shown. driver() runs before each test and clear() after it, so the sign-in, the auto-retrieval
 * setting and the local store do not carry into the next test.
 */
package br.com.draririo.motorista.home.phoneValidation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.dialogs.SearchCpfDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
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
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class PhoneVerificationTest {
    /**
     * The cast fails if the runner installs an application of another class.
     */
    private val app = RuntimeEnvironment.getApplication() as AppInit
    private val auth = FirebaseAuth.getInstance()
    /**
     * This is the only number given an auto-retrieved code, so verifying any other number waits
     * for a code to arrive.
     */
    private val phone = "+5511912345678"

    @Before
    fun driver() {
        // Empties the static fireUtil field by reflection, so no value left by an earlier test is
        // still there when getWithBase runs for this application.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        // Firebase Auth will complete verification of this number with this code and no SMS, so
        // the setting must be in place before any verification starts.
        auth.firebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber(phone, "123456")
        AppHost.signIn()
        AppHost.seed(javaClass.getResource("/seed_login.json")!!.readText())
        // Runs the callbacks that the sign-in and the seed posted to the main looper before the
        // test body starts.
        idle()
    }

    @After
    fun clear() {
        // Removes the auto-retrieved code so it cannot complete a verification in a later test.
        auth.firebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber(null, null)
        auth.signOut()
        idle()
        // The idle before this call lets pending sign-out callbacks run before the local Firestore
        // cache is wiped.
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * Robolectric's paused main looper runs posted Firebase and UI callbacks only when it is
     * idled, so every step that waits on them calls this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds VerificationCodeActivity with the extras PhoneInformationActivity puts in its intent
     * and takes it through create, start and resume. It then idles, so for the default number the
     * auto-retrieved code has already been applied when the activity is returned.
     */
    private fun verify(type: Int, number: String = phone): VerificationCodeActivity {
        val intent = Intent(app, VerificationCodeActivity::class.java)
            .putExtra("phoneNumber", number).putExtra("verificationType", type)
        val activity = Robolectric.buildActivity(VerificationCodeActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Reads the nested registration.phone map of the signed-in driver; .result is read at once, so
     * callers idle first, and a missing field gives null.
     */
    private fun registrationPhone() = FirebaseFirestore.getInstance().document("Drivers/${auth.uid}").get().result
        .get("registration.phone") as Map<*, *>?

    @Test
    fun phoneScreenSendsTheTypedNumberForVerification() {
        val intent = Intent(app, PhoneInformationActivity::class.java).putExtra("verificationType", 88)
        val screen = Robolectric.buildActivity(PhoneInformationActivity::class.java, intent).setup().get()
        val next = screen.findViewById<TextView>(R.id.btn_next_verify_phone)!!
        // Next stays disabled until a full number has been typed.
        assertFalse(next.isEnabled)
        screen.findViewById<EditText>(R.id.txt_phone_number)!!.setText("11912345678")
        // The field masks input as it is typed: the digits 11912345678 show as (11) 91234-5678,
        // and the started intent carries them with the country code added, equal to phone.
        assertEquals("(11) 91234-5678", screen.findViewById<EditText>(R.id.txt_phone_number)!!.text.toString())
        assertTrue(next.isEnabled)
        next.performClick()
        val started = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(VerificationCodeActivity::class.java.name, started.component?.className)
        assertEquals(phone, started.getStringExtra("phoneNumber"))
        // The verificationType given to the phone screen is passed on unchanged.
        assertEquals(88, started.getIntExtra("verificationType", 0))
    }

    @Test
    fun backingOutOfTheVerificationLeavesNextEnabled() {
        val intent = Intent(app, PhoneInformationActivity::class.java).putExtra("verificationType", 88)
        val screen = Robolectric.buildActivity(PhoneInformationActivity::class.java, intent).setup().get()
        val next = screen.findViewById<TextView>(R.id.btn_next_verify_phone)!!
        screen.findViewById<EditText>(R.id.txt_phone_number)!!.setText("11912345678")
        next.performClick()
        // Next is disabled while the verification it started is pending, and a cancelled result
        // with no data must enable it again.
        assertFalse(next.isEnabled)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(next.isEnabled)
    }

    @Test
    fun editingThePhoneLinksItAndWritesTheRegistration() {
        // With the fixture number, verification completes during setup: the phone is linked to the
        // current user and the activity finishes with RESULT_OK.
        val activity = verify(VERIFICATION_FOR_EDIT)
        assertEquals(phone, auth.currentUser?.phoneNumber)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // The registration write is seen only after another idle following the finish.
        idle()
        assertEquals(mapOf("status" to "válido", "value" to phone), registrationPhone())
    }

    @Test
    fun phoneLinkedToTheDriverSignsHimInLater() {
        // Links the phone to the seeded driver's account; after sign-out, a login verification of
        // the same number must land on that same uid.
        verify(VERIFICATION_LINK_PROVIDERS_CODE)
        val uid = auth.uid
        auth.signOut()
        idle()
        val activity = verify(VERIFICATION_LOGIN_CODE)
        assertEquals(uid, auth.uid)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordInTheCpfSearchKeepsThePhoneAccount() {
        // Creates a second account whose driver document holds the CPF searched for below, then
        // signs it out so the phone login starts with no user.
        auth.signOut()
        AppHost.signIn("12345678900@drivers.example", "secret1")
        AppHost.seed("""{"Drivers/{uid}": {"id": "{uid}", "cpf": "12345678900"}}""")
        auth.signOut()
        idle()
        // This phone login creates the phone account whose uid must survive the failed CPF search.
        verify(VERIFICATION_LOGIN_CODE)
        val phoneUid = auth.uid!!
        // With the phone account's driver document holding only its id, the next login
        // verification opens the SearchCpfDriver dialog under the tag fragment_alert.
        AppHost.seed("""{"Drivers/{uid}": {"id": "{uid}"}}""")
        val activity = verify(VERIFICATION_LOGIN_CODE)
        val search = activity.supportFragmentManager.findFragmentByTag("fragment_alert") as SearchCpfDriver
        val view = search.requireView()
        view.findViewById<EditText>(R.id.txt_cpf_search)!!.setText("12345678900")
        view.findViewById<EditText>(R.id.txt_cpf_password)!!.setText("wrong")
        // A matching CPF with a wrong password must leave the phone account signed in rather than
        // switch to the CPF account.
        view.findViewById<View>(R.id.btn_search_cpf)!!.performClick()
        idle()
        assertEquals(phoneUid, auth.uid)
        assertEquals(phone, auth.currentUser?.phoneNumber)
    }

    /** The CPF search dialog is built again when its screen is recreated. */
    @Test
    fun theCpfSearchComesBackWhenItsScreenIsRecreated() {
        verify(VERIFICATION_LOGIN_CODE)
        AppHost.seed("""{"Drivers/{uid}": {"id": "{uid}"}}""")
        val intent = Intent(app, VerificationCodeActivity::class.java)
            .putExtra("phoneNumber", phone).putExtra("verificationType", VERIFICATION_LOGIN_CODE)
        // The controller is kept, unlike in verify, because recreate needs it; the dialog must
        // then be found on the new activity instance.
        val screen = Robolectric.buildActivity(VerificationCodeActivity::class.java, intent).setup()
        idle()
        screen.recreate()
        idle()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("fragment_alert") is SearchCpfDriver)
    }

    @Test
    fun phoneOfAnotherAccountIsReportedAsInUse() {
        // Links the fixture number to the first account, so registering it from another account
        // must be refused.
        verify(VERIFICATION_LINK_PROVIDERS_CODE)
        auth.signOut()
        AppHost.signIn("other@example.com", "secret1")
        idle()
        val activity = verify(VERIFICATION_FOR_REGISTER)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The refusal comes back as RESULT_CANCELED with phone set to exists in the result data.
        assertEquals("exists", shadowOf(activity).resultIntent.getStringExtra("phone"))

        val intent = Intent(app, PhoneInformationActivity::class.java).putExtra("verificationType", 66)
        val screen = Robolectric.buildActivity(PhoneInformationActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.txt_phone_number)!!.setText("11912345678")
        screen.findViewById<TextView>(R.id.btn_next_verify_phone)!!.performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        // Feeds that refusal to a new phone screen as the result of its own request, which must
        // show the phone-already-in-use dialog.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, shadowOf(activity).resultIntent)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.phone_already_in_use),
            dialog.findViewById<TextView>(R.id.phone_problem_description)!!.text.toString())
    }

    @Test
    fun smsCodeReadByTheReceiverFillsTheCodeField() {
        // This number has no auto-retrieved code, so the verification waits and only the receiver
        // can fill the code field.
        val activity = verify(VERIFICATION_LOGIN_CODE, "+5511900000000")
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "654321 é o seu código de verificação")
        // onReceive is called directly with a successful SMS Retriever broadcast; after idling,
        // the six digits that start the message are in the code field and Next is enabled.
        SmsBroadcastReceiver().onReceive(app, sms)
        idle()
        assertEquals("654321", activity.binding.txtInputCode.text.toString())
        assertTrue(activity.binding.btnNextVerifyCode.isEnabled)
    }
}
