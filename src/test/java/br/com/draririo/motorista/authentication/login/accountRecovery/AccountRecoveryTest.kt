/*
 * Covers account recovery. It tests the two buttons of RecoveryOptionsActivity and the
 * DriverInfoRecoveryActivity form. The form validates the driver's data and opens WhatsApp with a
 * message to the base's number. Its phone and email fields start other screens for results. Before
 * each test, seed rebuilds FirebaseUtils and seeds Settings with the base's number and the
 * recovery page, then idles so those reads arrive. After each test, clear signs out and idles,
 * then wipes the local Firestore store.
 */
package br.com.draririo.motorista.authentication.login.accountRecovery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.phoneValidation.PhoneInformationActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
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
class AccountRecoveryTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun seed() {
        // Sets the private static fireUtil field to null through reflection. getWithBase then
        // builds a new instance for this test's app instead of reusing one from an earlier test.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.seed(
            """{"Settings/recAccountWhatsAppNumber": {"phoneNumber": "5511999990000"},
                "Settings/recoveryGoogleAccount": {"url": "https://accounts.example.com/recovery"}}"""
        )
        idle()
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        // Idles between sign-out and clearing so the sign-out callbacks run before the store is
        // emptied.
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun optionsOpenTheFormOrTheGoogleRecoveryPage() {
        val options = Robolectric.buildActivity(RecoveryOptionsActivity::class.java).setup().get()
        // The base button opens the form and finishes the options screen.
        options.findViewById<android.view.View>(R.id.btn_talk_base)!!.performClick()
        assertEquals(DriverInfoRecoveryActivity::class.java.name, shadowOf(options).nextStartedActivity.component?.className)
        assertTrue(options.isFinishing)

        val google = Robolectric.buildActivity(RecoveryOptionsActivity::class.java).setup().get()
        google.findViewById<android.view.View>(R.id.btn_google_reccovery)!!.performClick()
        // The Google button uses the seeded Settings URL. The looper is drained first; the started
        // intent is a plain ACTION_VIEW of that address.
        idle()
        val page = shadowOf(google).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(Uri.parse("https://accounts.example.com/recovery"), page.data)
    }

    @Test
    fun formSendsTheDriversDataToTheBaseOnWhatsApp() {
        val form = Robolectric.buildActivity(DriverInfoRecoveryActivity::class.java).setup().get()
        val b = form.binding
        // Submitting empty gives each of the five fields its own error, and the form stays open.
        b.dirBtnTalkBase.performClick()
        assertEquals(app.getString(R.string.name_invalid), b.dirCompleteNameInput.error)
        assertEquals(app.getString(R.string.cpf_invalid), b.dirCpfInput.error)
        assertEquals(app.getString(R.string.birth_date_invalid), b.dirBirthDateInput.error)
        assertEquals(app.getString(R.string.new_email_address_mandatory), b.dirNewEmailInput.error)
        assertEquals(app.getString(R.string.new_phone_mandatory), b.dirNewPhoneNumberInput.error)
        assertFalse(form.isFinishing)

        b.dirCompleteNameInput.setText("Ana Souza")
        b.dirCpfInput.setText("529.982.247-25")
        // The date 31021990 reads as 31/02/1990, a day February does not have. So the birth date
        // is rejected even though the other fields now pass.
        b.dirBirthDateInput.setText("31021990")
        b.dirNewEmailInput.setText("ana@example.com")
        b.dirNewPhoneNumberInput.setText("+5511988887777")
        b.dirBtnTalkBase.performClick()
        assertEquals(app.getString(R.string.birth_date_invalid), b.dirBirthDateInput.error)

        // The field is set to empty first and then to the new date, as a user would clear it
        // before typing again.
        b.dirBirthDateInput.setText("")
        b.dirBirthDateInput.setText("28021990")
        b.dirBtnTalkBase.performClick()
        idle()
        assertTrue(form.isFinishing)
        // The message fills whatsapp_recovery_account_message in this order: name, CPF, the date
        // as 28/02/1990, an empty argument, the email line, another empty argument, and the phone
        // line. The expected URI puts the seeded base number and this message into
        // url_api_whatsapp.
        val message = app.getString(R.string.whatsapp_recovery_account_message, "Ana Souza", "529.982.247-25",
            "28/02/1990", "", app.getString(R.string.new_email_filled, "ana@example.com"), "",
            app.getString(R.string.new_phone_number_filled, "+5511988887777"))
        val whatsApp = shadowOf(form).nextStartedActivity
        assertEquals(Uri.parse(app.getString(R.string.url_api_whatsapp, "5511999990000", message)), whatsApp.data)
    }

    @Test
    fun formStaysFilledUntilTheBasesNumberArrives() {
        val form = Robolectric.buildActivity(DriverInfoRecoveryActivity::class.java).setup().get()
        val b = form.binding
        b.dirCompleteNameInput.setText("Ana Souza")
        b.dirCpfInput.setText("529.982.247-25")
        b.dirBirthDateInput.setText("28021990")
        b.dirNewEmailInput.setText("ana@example.com")
        b.dirNewPhoneNumberInput.setText("+5511988887777")
        b.dirBtnTalkBase.performClick()
        // Before idling, the form is still open and keeps what was typed. It sends the intent and
        // finishes only once the base's number has arrived.
        assertFalse(form.isFinishing)
        assertEquals("Ana Souza", b.dirCompleteNameInput.text.toString())

        idle()
        assertTrue(form.isFinishing)
        assertEquals(Intent.ACTION_VIEW, shadowOf(form).nextStartedActivity.action)
    }

    @Test
    fun newPhoneVerifiedMarksTheDriverAsRecovering() {
        AppHost.signIn()
        // Reads the seed_login.json resource from the test classpath.
        AppHost.seed(javaClass.getResource("/seed_login.json")!!.readText())
        idle()
        val form = Robolectric.buildActivity(DriverInfoRecoveryActivity::class.java).setup().get()
        // Focusing the new-phone field, not clicking it, starts PhoneInformationActivity for a
        // result with request code 55.
        form.binding.dirNewPhoneNumberInput.requestFocus()
        val phone = shadowOf(form).nextStartedActivityForResult
        assertEquals(PhoneInformationActivity::class.java.name, phone.intent.component?.className)
        assertEquals(55, phone.requestCode)

        // An OK result with an empty intent counts as the new phone verified. The field gets
        // locked, and RECOVERING_ACCOUNT is set to true on the driver document.
        shadowOf(form).receiveResult(phone.intent, Activity.RESULT_OK, Intent())
        idle()
        assertFalse(form.binding.dirNewPhoneNumberInput.isEnabled)
        val uid = FirebaseAuth.getInstance().uid!!
        assertEquals(true, FirebaseFirestore.getInstance().document("Drivers/$uid").get().result.getBoolean(RECOVERING_ACCOUNT))
    }

    @Test
    fun newEmailComesFromTheGoogleAccountSignedIn() {
        val form = Robolectric.buildActivity(DriverInfoRecoveryActivity::class.java).setup().get()
        // Focus starts an activity for request code 1. The email shown comes from the account
        // signed in when the result arrives, since the result intent is empty.
        form.binding.dirNewEmailInput.requestFocus()
        val google = shadowOf(form).nextStartedActivityForResult
        assertEquals(1, google.requestCode)
        AppHost.signIn("ana@example.com", "secret1")
        shadowOf(form).receiveResult(google.intent, Activity.RESULT_OK, Intent())
        assertEquals("ana@example.com", form.binding.dirNewEmailInput.text.toString())
        assertFalse(form.binding.dirNewEmailInput.isEnabled)
    }
}
