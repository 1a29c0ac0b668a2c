/*
 * Tests NewLogin. It covers sign-in by CPF and password, CPF validation and masking, and the
 * phone, Google and account-recovery routes the screen opens. Before each test, account marks the
 * active network as having internet. It then signs in once with an email built from the CPF and
 * signs out, so the account exists but nobody is signed in. logIn types into the screen's fields,
 * taps the login button and drains the main looper, so the sign-in result is handled before the
 * assertions run.
 */
package br.com.draririo.motorista.authentication.login.newlogin

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.authentication.login.NewLogin
import br.com.draririo.motorista.authentication.login.accountRecovery.RecoveryOptionsActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.phoneValidation.PhoneInformationActivity
import br.com.draririo.motorista.initialization.InitializationActivity
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class NewLoginTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    /**
     * Digits only. These digits pass both CPF check digits, and the screen shows them as
     * 529.982.247-25.
     */
    private val cpf = "52998224725"

    @Before
    fun account() {
        // The device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network NET_CAPABILITY_INTERNET, so connectivity checks on the screen
        // see a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
        AppHost.installSplits(app)
        // Signs in with the CPF digits plus the login domain and signs out again. The first test
        // signs in through the screen with just the CPF and this password.
        AppHost.signIn("$cpf@login.example", "secret1")
        FirebaseAuth.getInstance().signOut()
        idle()
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): NewLogin {
        val login = Robolectric.buildActivity(NewLogin::class.java).setup().get()
        idle()
        return login
    }

    private fun NewLogin.cpfField() = findViewById<EditText>(R.id.login_et_mail)!!

    private fun NewLogin.logIn(cpfTyped: String?, password: String) {
        // A null CPF leaves the field as the screen filled it, which the second login in the first
        // test relies on.
        cpfTyped?.let { cpfField().setText(it) }
        findViewById<EditText>(R.id.login_password)!!.setText(password)
        findViewById<TextView>(R.id.login_btn_login)!!.performClick()
        idle()
    }

    @Test
    fun cpfAndPasswordSignInOpensInitializationAndTheCpfIsOfferedNextTime() {
        val login = start()
        login.logIn(cpf, "secret1")
        // After a successful login, the field shows the typed digits in the CPF mask.
        assertEquals("529.982.247-25", login.cpfField().text.toString())
        val next = shadowOf(login).nextStartedActivity
        assertEquals(InitializationActivity::class.java.name, next.component?.className)
        // The initialization intent carries a bundle extra whose loggedInNow is true.
        assertTrue(next.getBundleExtra("bundle")!!.getBoolean("loggedInNow"))
        assertTrue(login.isFinishing)

        FirebaseAuth.getInstance().signOut()
        idle()
        val again = start()
        // On the next start the stored CPF comes back with its middle six digits hidden:
        // 52998224725 shows as 529.***.***-25.
        assertEquals("529.***.***-25", again.cpfField().text.toString())
        again.logIn(null, "secret1")
        assertEquals(InitializationActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPasswordShowsTheLoginError() {
        val login = start()
        login.logIn(cpf, "wrong-password")
        // A wrong password puts login_invalido on the CPF field and shows a toast. Nothing opens
        // and no user stays signed in.
        assertEquals(app.getString(R.string.login_invalido), login.cpfField().error)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun unknownCpfShowsUserNotFound() {
        // 11144477735 passes the CPF check but has no account, so the toast reports the user was
        // not found.
        start().logIn("11144477735", "secret1")
        assertEquals("Usuário não encontrado", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cpfRules() {
        val login = start()
        // An empty field gives offcamp. 529.982.247-24 differs from the valid CPF only in its last
        // check digit and gives cpf_invalid. 111.111.111-11 has matching check digits but repeats
        // one digit, and is rejected the same way.
        login.logIn("", "secret1")
        assertEquals(app.getString(R.string.offcamp), login.cpfField().error)
        login.logIn("529.982.247-24", "secret1")
        assertEquals(app.getString(R.string.cpf_invalid), login.cpfField().error)
        login.logIn("111.111.111-11", "secret1")
        assertEquals(app.getString(R.string.cpf_invalid), login.cpfField().error)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The mask keeps digits only, in the CPF's shape.
        login.cpfField().setText("5299822472599")
        // Thirteen digits go in. The mask keeps the first eleven and drops the trailing 99.
        assertEquals("529.982.247-25", login.cpfField().text.toString())
    }

    @Test
    fun phoneSignInGoesThroughThePhoneScreenAndGoogleThroughFirebaseUi() {
        val login = start()
        // The phone button starts PhoneInformationActivity for a result, with verificationType 88.
        login.findViewById<View>(R.id.btn_phone2)!!.performClick()
        val phone = shadowOf(login).nextStartedActivityForResult
        assertEquals(PhoneInformationActivity::class.java.name, phone.intent.component?.className)
        assertEquals(88, phone.intent.getIntExtra("verificationType", 0))
        // The user is signed in before the result arrives, so the screen finds a user and goes on
        // to initialization.
        AppHost.signIn("$cpf@login.example", "secret1")
        shadowOf(login).receiveResult(phone.intent, android.app.Activity.RESULT_OK, android.content.Intent())
        assertEquals(InitializationActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        FirebaseAuth.getInstance().signOut()

        // Google sign-in goes to FirebaseUI's kickoff activity, with Google as the only provider.
        login.findViewById<View>(R.id.btn_google2)!!.performClick()
        val google = shadowOf(login).nextStartedActivityForResult
        assertEquals(AuthUI.KICKOFF_ACTIVITY, google.intent.component?.className)
        assertEquals(listOf(AuthUI.GOOGLE_PROVIDER), google.intent.getStringArrayExtra(AuthUI.EXTRA_PROVIDERS)!!.toList())
    }

    @Test
    fun signedInUserWithoutDriverDocumentStillOpensInitialization() {
        val login = start()
        login.findViewById<View>(R.id.btn_phone2)!!.performClick()
        val phone = shadowOf(login).nextStartedActivityForResult
        // No driver document exists for this account. Initialization must still open, and the
        // login screen finishes.
        AppHost.signIn("new@login.example", "secret1")
        shadowOf(login).receiveResult(phone.intent, android.app.Activity.RESULT_OK, android.content.Intent())
        idle()
        assertEquals(InitializationActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun accountRecoveryLinkOpensTheOptions() {
        val login = start()
        val text = login.findViewById<TextView>(R.id.txt_account_recovery)!!
        (text.text as Spannable).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        assertEquals(RecoveryOptionsActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }
}
