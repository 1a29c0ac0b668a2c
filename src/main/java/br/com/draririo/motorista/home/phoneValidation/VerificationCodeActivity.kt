package br.com.draririo.motorista.home.phoneValidation

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.SearchCpfDriver
import br.com.draririo.motorista.dialogs.showInfoMessage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivityVerificationCodeBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Distinct codes telling apart the verification flows.
 */
const val VERIFICATION_FOR_REGISTER = 66

const val VERIFICATION_FOR_EDIT = 77

const val VERIFICATION_LINK_PROVIDERS_CODE = 55

const val VERIFICATION_LOGIN_CODE = 88

class VerificationCodeActivity : BaseActivity() {
    val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    private var verificationId: String? = null
    lateinit var binding: ActivityVerificationCodeBinding
    var mAlertDialog: AlertDialog? = null
    var delete = false
    var verificationType: Int = 0
    private lateinit var credential: PhoneAuthCredential
    private lateinit var phoneNumber: String
    private lateinit var otpTextView: TextView
    private lateinit var smsRetrieverClient: SmsRetrieverClient
    val registration: RegistrationViewModel by viewModels()
    val CODE_SIZE = 6
    private val KEY_VERIFICATION_ID = "key_verification_id"
    private var resendTimer: CountDownTimer? = null

    val cpfSearchListener = object : SearchCpfDriver.SearchListener {
        override fun onExitingDriverLoggedIn() {
            linkPhoneAuthToCurrentUser(credential)
        }

        override fun onExitingDriverSearchCancelled() {
            val user = FirebaseAuth.getInstance().currentUser
            user?.delete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        otpTextView = findViewById<TextView>(R.id.txt_input_code)!!

        smsRetrieverClient = SmsRetriever.getClient(this)

        // Both extras are required. A missing extras bundle throws here.
        phoneNumber = intent.extras?.getString("phoneNumber")!!
        verificationType = intent.extras?.getInt("verificationType")!!

        val phone = PhoneVerification(phoneNumber, this, phoneVerificationListener)
        phone.verifyPhoneNumber()
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
        initTextView()
        binding.txtPhoneNumberVerified.text = intent.extras?.getString("phoneNumber").toString()
        binding.btnNextVerifyCode.setOnClickListener {
            // Nothing happens until onCodeSent has stored a verificationId.
            verificationId?.let {
                credential = PhoneAuthProvider.getCredential(
                    it,
                    binding.txtInputCode.text.toString()
                )
                handlePhoneCredencial(credential, verificationType)
            }
        }
        binding.txtInputCode.requestFocus()
        binding.txtInputCode.setSelection(0)

        // Stays disabled until the text watcher finds no '_' left.
        binding.btnNextVerifyCode.isEnabled = false
        val codeNotReceivedText = resources.getString(R.string.code_not_received)
        binding.txtCodeNotReceived.movementMethod = LinkMovementMethod.getInstance()

        binding.txtCodeNotReceived.setText(codeNotReceivedText, TextView.BufferType.SPANNABLE)
        val spannable = binding.txtCodeNotReceived.text as Spannable

        // Clicking the link resends the code and shows the countdown again
        val resendSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PhoneVerification(
                    binding.txtPhoneNumberVerified.text.toString(),
                    this@VerificationCodeActivity,
                    phoneVerificationListener
                ).verifyPhoneNumber()
                binding.txtCodeNotReceived.visibility = View.GONE
                binding.txtTimerForResendSms.visibility = View.VISIBLE
            }
        }

        val txt = binding.txtCodeNotReceived.text
        // The resend link covers only the "clique aqui" substring, so the code_not_received string
        // must contain that exact text.
        var start = txt.indexOf("clique aqui")
        var end = start + "clique aqui".length
        spannable.setSpan(
            resendSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txtPhoneNumberVerified.text
    }

    private fun initTimer() {
        // Counts down 40 s in 1 s ticks. 39500 ms remaining shows as 39 because of integer
        // division.
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(40000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished / 1000
                binding.txtTimerForResendSms.text =
                    resources.getString(R.string.timer_resend_sms, secondsLeft.toString())
            }

            override fun onFinish() {
                // When the countdown ends, the resend link replaces it.
                binding.txtCodeNotReceived.visibility = View.VISIBLE
                binding.txtTimerForResendSms.visibility = View.GONE
            }

        }.start()
    }

    // Keeps the code field at a fixed length, using '_' for positions not yet filled
    private fun initTextView() {
        var lastString: String? = binding.txtInputCode.text.toString()
        binding.txtInputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lastString =
                    binding.txtInputCode.text.toString()

                // More characters removed than inserted marks the edit as a deletion for
                // onTextChanged.
                if (count > after)
                    delete = true
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val stringBuilder = StringBuilder(s.toString())
                val curPos = binding.txtInputCode.selectionEnd

                // The field holds exactly CODE_SIZE characters, so any other length means a
                // character was just typed or removed. Typing '3' at position 2 of "12____" gives
                // "123____"; the character after the cursor is then dropped, leaving "123___". A
                // backspace on "123___" gives "12___", and '_' is inserted at the cursor to
                // restore "12____".
                if (s?.length != CODE_SIZE) {
                    if (!delete) {
                        if (curPos < s!!.length) {
                            stringBuilder.deleteCharAt(curPos);
                        }
                    } else {
                        stringBuilder.insert(curPos, '_');
                    }

                    // Typing at the end of a full field brings back the previous text and moves
                    // the cursor back one place, so no extra digit is kept.
                    if (curPos >= s!!.length && delete == false) {
                        binding.txtInputCode.setText(lastString)
                        binding.txtInputCode.setSelection(curPos - 1);
                    } else {
                        // This setText runs the watcher again, but that call sees a length of
                        // CODE_SIZE and makes no further change.
                        binding.txtInputCode.setText(stringBuilder.toString())
                        binding.txtInputCode.setSelection(curPos);
                    }
                }
                // Next is enabled only when every position holds a typed character.
                binding.btnNextVerifyCode.isEnabled =
                    !binding.txtInputCode.text.contains('_')
                // Resetting here keeps one deletion from affecting the next edit.
                delete = false;
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun linkPhoneAuthToCurrentUser(authCredential: AuthCredential) {
        val linkPhoneAuth = registration.linkPhoneAuthToCurrentUser(authCredential)
        linkPhoneAuth.observe(this) { result ->
            if (result is Result.Success) {
                // An edit also stores the linked number as "válido" under registration.phone.
                if (verificationType == VERIFICATION_FOR_EDIT) {
                    val phone = WithStatus<String>()
                    phone.status = "válido"
                    phone.value = FirebaseAuth.getInstance().currentUser?.phoneNumber
                    registration.uploadField(
                        mapOf(
                            "registration" to mapOf(
                                "phone" to phone.removeNullValues()
                            )
                        )
                    )
                }
                mAlertDialog?.dismiss()
                val returnIntent = Intent()
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else if (result is Result.Error) {
                mAlertDialog?.dismiss()
                // A collision returns CANCELED with phone="exists". Other errors only dismiss the
                // dialog and leave the screen open.
                when (result.exception) {
                    is FirebaseAuthUserCollisionException -> {
                        // phone number already linked to another account
                        val returnIntent = Intent()
                        returnIntent.putExtra("phone", "exists")
                        setResult(Activity.RESULT_CANCELED, returnIntent)
                        finish()
                    }
                    is FirebaseAuthInvalidCredentialsException -> {
                        showInfoMessage(
                            resources.getString(R.string.invalid_code),
                            resources.getString(R.string.invalid_verification_code)
                        )
                    }
                }
            }
        }
    }

    private fun signInWithPhoneAuthCredential(
        credential: PhoneAuthCredential,
        isLogin: Boolean = false
    ) {
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    if (isLogin) {
                        val verificationCodeFirebase =
                            registration.verificationCodeFirebaseDriverById()
                        verificationCodeFirebase.observe(this) { resultVerification ->
                            if (resultVerification is Result.Success) {
                                val driverSnapshot = resultVerification.data
                                val driver = driverSnapshot.toObject(Driver::class.java)
                                mAlertDialog?.dismiss()
                                // A null driver sets no result and leaves the activity open.
                                if (driver != null) {

                                    // A driver with neither an active route nor a registration
                                    // must go through the CPF search. Its listener links the phone
                                    // on success and deletes the current user on cancel.
                                    if (driver.activeRouteReference == null && driver.registration == null) {
                                        val dialog = SearchCpfDriver(cpfSearchListener)
                                        dialog.show(supportFragmentManager, "fragment_alert")
                                    } else if (driver.registration != null && !driver.icsApproved) {
                                        if (remoteConfig.getBoolean(RemoteConfigKeys.newRegisterFlow)) {
                                            startActivity(
                                                Intent(
                                                    baseContext,
                                                    RegistrationActivity::class.java
                                                )
                                            )
                                        } else {
                                            openModule(ModuleHelper.REGISTER)
                                        }
                                    } else {
                                        mAlertDialog?.dismiss()
                                        val returnIntent = Intent()
                                        setResult(Activity.RESULT_OK, returnIntent)
                                        finish()
                                    }
                                }
                            }
                        }
                    } else {
                        mAlertDialog?.dismiss()
                        val returnIntent = Intent()
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                        // For an edit, registration opens after this activity has finished.
                        if (verificationType == VERIFICATION_FOR_EDIT) {
                            val intent = Intent(this, RegistrationActivity::class.java)
                            startActivity(intent)
                        }
                    }
                } else {
                    // Only invalid-credential failures give feedback. Other sign-in failures leave
                    // the screen unchanged.
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        mAlertDialog?.dismiss()
                        Toast.makeText(
                            this,
                            resources.getText(R.string.invalid_verification_code),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
    }

    private fun handlePhoneCredencial(credential: PhoneAuthCredential, requestCode: Int) {
        // The request code picks the flow. A login signs in, an edit replaces the phone on the
        // current user, a registration accepts an already matching phone or links one only when
        // the user has none, and linking providers links directly.
        when (requestCode) {
            VERIFICATION_LOGIN_CODE -> {
                signInWithPhoneAuthCredential(credential, true)
            }
            VERIFICATION_FOR_EDIT -> {
                val user = FirebaseAuth.getInstance().currentUser
                // The old phone provider is unlinked before the new credential is linked.
                user?.unlink("phone")?.addOnCompleteListener(this) { linkPhoneAuthToCurrentUser(credential) }
                    ?: linkPhoneAuthToCurrentUser(credential)
            }
            VERIFICATION_FOR_REGISTER -> {
                val user = FirebaseAuth.getInstance().currentUser
                val phone = user?.phoneNumber
                if (phone == phoneNumber) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    val phoneUser = FirebaseAuth.getInstance().currentUser?.phoneNumber
                    if (phoneUser.isNullOrEmpty()) {
                        linkPhoneAuthToCurrentUser(credential)
                    }
                }
            }
            VERIFICATION_LINK_PROVIDERS_CODE -> {
                linkPhoneAuthToCurrentUser(credential)
            }
        }
    }

    private val phoneVerificationListener = object : PhoneVerification.NumberVerificationListener {
        override fun onCodeSent(verificationId: String) {
            // Used by the Next button to build the credential from the typed code.
            this@VerificationCodeActivity.verificationId = verificationId
            // The SMS listener starts only when the remote flag is on. The timer restarts on every
            // sent code, including resends.
            if (remoteConfig.getBoolean(RemoteConfigKeys.smsRetrievalApi)) {
                startSmsListener()
            }
            initTimer()
        }

        override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
            val view = LayoutInflater.from(this@VerificationCodeActivity)
                .inflate(
                    R.layout.wait_phone_verification, null
                )
            val mBuilder = AlertDialog.Builder(this@VerificationCodeActivity).setView(view)
            mAlertDialog = mBuilder.show()

            handlePhoneCredencial(phoneAuthCredential, verificationType)
        }

        override fun onVerificationFailed(ex: FirebaseException) {
            // Every verification failure ends with CANCELED and phone="invalid".
            if (ex is FirebaseAuthInvalidCredentialsException) {
                //invalid number
                val returnIntent = Intent()
                returnIntent.putExtra("phone", "invalid")
                setResult(Activity.RESULT_CANCELED, returnIntent)
                finish()
            } else {
                val returnIntent = Intent()
                returnIntent.putExtra("phone", "invalid")
                setResult(Activity.RESULT_CANCELED, returnIntent)
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Events arrive only between onStart and onStop, so an SMS received while the activity is
        // stopped is not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        resendTimer?.cancel()
        mAlertDialog?.dismiss()
        super.onDestroy()
    }

    private fun startSmsListener() {
        val task = smsRetrieverClient.startSmsRetriever()
        task.addOnSuccessListener {
            Toast.makeText(this, "SMS enviado", Toast.LENGTH_SHORT).show()
        }.addOnFailureListener { e ->
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    // Extracts the 6-digit code from the retrieved SMS and fills the input field
    @Subscribe
    fun onEvent(event: SmsRetrievedEvent) {
        if (remoteConfig.getBoolean(RemoteConfigKeys.smsRetrievalApi)) {
            // Keeps the text before the last 'é', drops colons, trims, and takes the first 6
            // characters. For a message like "123456 é o seu código" this gives "123456". The
            // message must yield at least 6 characters, or substring throws.
            val sms = if (event.isTimeout) "" else StringUtils.substringBeforeLast(event.smsMessage, "é")
            var smsCode = sms.replace(":", "").trim()
            if (!event.isTimeout) smsCode = smsCode.substring(0, CODE_SIZE)
            Log.d("EVENT", "SMS code received")
            // The event may be posted from a background thread, so the view is updated on the UI
            // thread.
            runOnUiThread {
                // Setting the code goes through the text watcher, which enables Next when no '_'
                // remains.
                if (!event.isTimeout) otpTextView.text = smsCode else otpTextView.text =
                    "Timeout :("
            }
            // Restarts the retriever so it listens for the next message.
            startSmsListener()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the id so a recreated activity can still build a credential without a new send.
        this@VerificationCodeActivity.verificationId =
            savedInstanceState.getString(KEY_VERIFICATION_ID)
    }
}
