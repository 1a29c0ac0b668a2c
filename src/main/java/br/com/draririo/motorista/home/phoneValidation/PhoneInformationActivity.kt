package br.com.draririo.motorista.home.phoneValidation

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivityPhoneInformationBinding
import br.com.draririo.motorista.home.databinding.PhoneProblemDialogBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.succeeded
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import com.google.firebase.auth.FirebaseAuth
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneInformationActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneInformationBinding
    private lateinit var phoneNumber: String
    private var mAlertDialog: AlertDialog? = null
    var verificationType = 0
    val registration: RegistrationViewModel by viewModels()

    private fun validatePhone(phone: String): Boolean {
        // Accepts the masked form with an 8- or 9-digit local part, e.g. "(11) 91234-5678" or
        // "(11) 1234-5678"; the whole string must match.
        val rx = "\\([0-9]{2}\\) [0-9]?[0-9]{4}-[0-9]{4}"
        return rx.toRegex().matches(phone)
    }

    private val mask: Mask = Mask()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneInformationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The help button is shown only when the remote config flag is true.
        if(remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)){
            binding.whatsAppSupportPhoneRegister.visibility = View.VISIBLE
            binding.whatsAppSupportPhoneRegister.setOnClickListener{
                registration.regSupport?.askForHelp(this, RegistrationViewModel.RegistrationStepSupport.CELLPHONE)
            }
        } else {
            binding.whatsAppSupportPhoneRegister.visibility = View.GONE
        }

        // FROM_HTML_MODE_COMPACT needs API 24 (N); older versions use the single-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.txtInfoVerifyPhone.setText(Html.fromHtml(getResources().getString(R.string.info_verify_phone),
                Html.FROM_HTML_MODE_COMPACT))
        } else {
            binding.txtInfoVerifyPhone.setText(Html.fromHtml(getResources().getString(R.string.info_verify_phone)))
        }
        setMaskFields()
        // The button starts disabled and is enabled only while the phone text matches
        // validatePhone.
        binding.btnNextVerifyPhone.setEnabled(false)
        binding.txtPhoneNumber.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.btnNextVerifyPhone.setEnabled(validatePhone(binding.txtPhoneNumber.text.toString()))
                binding.btnNextVerifyPhone.setTextColor(ResourcesCompat.getColor(
                    getResources(),
                    if (binding.btnNextVerifyPhone.isEnabled()) R.color.reverse_collection_blue else R.color.gray_text_color,
                    null))
            }
        })
        if (binding.btnNextVerifyPhone.isEnabled()) {
            binding.btnNextVerifyPhone.setTextColor(ResourcesCompat.getColor(
                this.getResources(),
                R.color.reverse_collection_blue,
                null))
        } else {
            binding.btnNextVerifyPhone.setTextColor(ResourcesCompat.getColor(
                this.getResources(),
                R.color.gray_text_color,
                null))
        }

        // These run before the country-code watcher is added, so the region is set directly here
        // rather than looked up.
        binding.txtCountryCode.setText("55")
        binding.txtCountryRegion.setText("BR")
        binding.txtPhoneNumber.requestFocus()

        binding.txtCountryCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Non-digits are stripped, so "+55" becomes "55"; an empty result returns early
                // because toInt() would throw.
                val value = binding.txtCountryCode.text.replace("[^0-9]".toRegex(), "")

                if (value.isEmpty()) return

                // Looks up the region for the calling code, e.g. 55 gives "BR"; only a non-empty
                // result replaces the shown region.
                PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(value.toInt())
                    ?.let {
                        if (it.isNotEmpty()) binding.txtCountryRegion.setText(it)
                    }
            }
        })

        //Get verification type
        verificationType = this.intent?.extras?.getInt("verificationType")!!

        //Set color to status bar
        val window = this.window
        window.statusBarColor = ContextCompat.getColor(this, R.color.red_status_bar)

        binding.btnNextVerifyPhone.setOnClickListener {
            // Disabled to block a second launch while verification runs; a cancelled
            // verification re-enables it.
            binding.btnNextVerifyPhone.setEnabled(false)

            binding.pbProgressPhone.visibility= View.VISIBLE
            // Only digits are kept: country "55" and "(11) 91234-5678" become "55" and
            // "11912345678", then are joined by the phone_input_format string.
            phoneNumber = applicationContext.getString(
                R.string.phone_input_format,
                binding.txtCountryCode.text.replace("[^0-9]".toRegex(), ""),
                binding.txtPhoneNumber.text.replace("[^0-9]".toRegex(), ""))

            val intent = Intent(this, VerificationCodeActivity::class.java)
            intent.putExtra("phoneNumber", phoneNumber)
            intent.putExtra("verificationType", verificationType)

            verificationCodeAcitivityResult.launch(intent)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val verificationCodeAcitivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->

            if(result.resultCode == RESULT_CANCELED) {
                binding.btnNextVerifyPhone.setEnabled(true)
                // On a missing extra, toString() yields "null", which matches neither "invalid"
                // nor "exists", so no dialog is shown.
                if (result.data?.extras?.getString("phone").toString() == "invalid") {
                    // Invalid phone
                    val problem = getResources().getString(R.string.phone_verification_failure)
                    showDialog(problem)
                }
                if (result.data?.extras?.getString("phone").toString() == "exists") {
                    // Phone already in use
                    val problem = getResources().getString(R.string.phone_already_in_use)
                    showDialog(problem)
                }
            }

            if (result.resultCode == RESULT_OK) {
                // The phone is saved with status "válido" only when the result carries no data
                // Uri; the activity finishes with RESULT_OK once the upload reports success.
                if (result.data?.data == null) {
                    // create new WithStatusObject and save the phone number in it.
                    val phone = WithStatus<String>().apply {
                        status = "válido"
                        value = FirebaseAuth.getInstance().currentUser?.phoneNumber
                    }

                    // The phone is nested as registration -> phone, e.g. {"registration":
                    // {"phone": {...}}}.
                    val hashMap = mapOf("registration" to mapOf("phone" to phone.removeNullValues()))

                    // then updates the db with the generated WithStatus value object.
                    val updateStatus = registration.uploadField(hashMap)

                    // Bound to this activity's lifecycle, so the observer stops receiving updates
                    // once the activity is destroyed.
                    updateStatus.observe(this) {
                        if (it.succeeded) {
                            setResult(Activity.RESULT_OK, Intent())
                            this.finish()
                        }
                    }
                } else {
                    val dialog = LayoutInflater.from(this)
                        .inflate(br.com.draririo.motorista.home.R.layout.wait_phone_verification, null)
                    mAlertDialog = AlertDialog.Builder(this).setView(dialog).show()
                    mAlertDialog?.dismiss()
                    setResult(Activity.RESULT_OK, Intent())
                    this.finish()
                }

            }
        }

    private fun setMaskFields() {
        binding.txtPhoneNumber.addTextChangedListener(mask.mask(binding.txtPhoneNumber, "(##) #####-####"))
    }

    override fun onResume() {
        super.onResume()

        // Hides the progress bar shown on the click, once the user returns here.
        binding.pbProgressPhone.visibility= View.GONE
    }

    private fun showDialog(description: String) {
        val viewPhoneProblem =
            getLayoutInflater().inflate(br.com.draririo.motorista.home.R.layout.phone_problem_dialog, null)
        val alertDialog: AlertDialog =
            AlertDialog.Builder(this).setView(viewPhoneProblem).show()
        val phoneProblemDialog = PhoneProblemDialogBinding.bind(viewPhoneProblem)
        phoneProblemDialog.phoneProblemDescription.setText(description)
        phoneProblemDialog.btnPhoneProblem.setOnClickListener {
            alertDialog.dismiss()
            binding.btnNextVerifyPhone.setEnabled(true)
        }
    }

    private fun openWhatsApp(finalMessage: String) {

        val sendIntent = Intent("android.intent.action.VIEW")
        sendIntent.action = Intent.ACTION_VIEW

        val uri =
            this.getString(br.com.draririo.motorista.home.R.string.url_api_whatsapp, registration.regSupport, finalMessage)
        sendIntent.data = Uri.parse(uri)
        startActivity(sendIntent)
    }
}
