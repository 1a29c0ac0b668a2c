package br.com.draririo.motorista.authentication.login.accountRecovery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.utils.CpfCnpjValidator
import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.core_ui.validation.EmailValidation
import br.com.draririo.motorista.firebase.firebaseRecAccountWhatsAppNumber
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivityDriverInfoRecoveryBinding
import br.com.draririo.motorista.home.phoneValidation.PhoneInformationActivity
import br.com.draririo.motorista.home.phoneValidation.VERIFICATION_LINK_PROVIDERS_CODE
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Field name written to the driver document when a new phone is verified.
 */
const val RECOVERING_ACCOUNT = "recoveringAccount"

class DriverInfoRecoveryActivity : BaseActivity()  {

    lateinit var binding: ActivityDriverInfoRecoveryBinding
    private var mask = Mask()
    private val firebaseUtils = FirebaseUtils.getWithBase()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriverInfoRecoveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.dirBtnTalkBase.setOnClickListener {

            if(validateInfos()){
                trackEvent(
                    "button_talk_base_driver_info_recobvery_act", "origin_list")
                firebaseRecAccountWhatsAppNumber().addOnSuccessListener {
                    val whatsappMessageIntent = Intent(Intent.ACTION_VIEW)
                    whatsappMessageIntent.action = Intent.ACTION_VIEW
                    // Each blank optional field becomes an empty string, so the template always
                    // receives seven arguments and leaves out the lines that were not filled.
                    val message = resources.getString(
                        R.string.whatsapp_recovery_account_message,
                        binding.dirCompleteNameInput.text.toString(),
                        binding.dirCpfInput.text.toString(),
                        binding.dirBirthDateInput.text.toString(),
                        if(!binding.dirLossGoogleAccountInput.text.isNullOrEmpty()) resources.getString(
                            R.string.google_account_filled,
                            binding.dirLossGoogleAccountInput.text.toString()) else "",
                        if(!binding.dirNewEmailInput.text.isNullOrEmpty()) resources.getString(
                            R.string.new_email_filled,
                            binding.dirNewEmailInput.text.toString()) else "",
                        if(!binding.dirOldPhoneNumberInput.text.isNullOrEmpty()) resources.getString(
                            R.string.phone_number_filled,
                            binding.dirOldPhoneNumberInput.text.toString()) else "",
                        if(!binding.dirNewPhoneNumberInput.text.isNullOrEmpty()) resources.getString(
                            R.string.new_phone_number_filled,
                            binding.dirNewPhoneNumberInput.text.toString()) else ""
                    )
                    // The destination number comes from the "phoneNumber" entry of the lookup
                    // result; the message is placed into the URL template with the number.
                    val urlWhatsApp = getString(R.string.url_api_whatsapp, it["phoneNumber"].toString(), message)
                    whatsappMessageIntent.data = Uri.parse(urlWhatsApp)
                    startActivity(whatsappMessageIntent)
                    // Closes once WhatsApp is opened; a failed lookup keeps the filled form.
                    finish()
                }.addOnFailureListener {
                    Toast.makeText(this, it.cause.toString(), Toast.LENGTH_SHORT).show()
                }
            }

        }

        // Each time this field gains focus, Google sign-in opens with request code 1.
        // onActivityResult then fills the field from the signed-in account.
        binding.dirNewEmailInput.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                startActivityForResult(
                    AuthUI.getInstance().createSignInIntentBuilder()
                        .setAvailableProviders(
                            arrayListOf(
                                AuthUI.IdpConfig.GoogleBuilder().build()
                            )
                        )
                        .setLogo(R.drawable.ic_white_ics_logo)
                        .setIsSmartLockEnabled(false)
                        .setTheme(R.style.FireAuthTheme)
                        .build(), 1, Bundle()
                )
            }
        }

        // The link-providers verification code is both the extra and the request code, and must
        // match the link-providers branch in onActivityResult.
        binding.dirNewPhoneNumberInput.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                val addPhone = Intent(this, PhoneInformationActivity::class.java)
                addPhone.putExtra("verificationType", VERIFICATION_LINK_PROVIDERS_CODE)
                startActivityForResult(addPhone, VERIFICATION_LINK_PROVIDERS_CODE)
            }
        }

        binding.dirOldPhoneNumberInput.addTextChangedListener(
            mask.mask(
                binding.dirOldPhoneNumberInput,
                "(##) #####-####"
            ))

        // This mask must match the dd/MM/yyyy pattern that validateInfos parses. Change both
        // together.
        binding.dirBirthDateInput.addTextChangedListener(
            mask.mask(
                binding.dirBirthDateInput,
                "##/##/####"
            ))


    }

    /**
     * Every check runs with no early return, so all invalid fields show their errors at once.
     */
    private fun validateInfos(): Boolean{
        var isValid = true

        if(binding.dirCompleteNameInput.text!!.length < 3){
            isValid = false
            binding.dirCompleteNameInput.error =
                resources.getString(R.string.name_invalid)
        }

        if(!CpfCnpjValidator.isCpfValido(binding.dirCpfInput.text.toString())){
            isValid = false
            binding.dirCpfInput.error =
                resources.getString(R.string.cpf_invalid)
        }

        // Non-lenient parsing rejects dates such as 31/02/2000 instead of rolling them over to
        // 02/03/2000.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
        format.isLenient = false
        try {
            format.parse(binding.dirBirthDateInput.text.toString())
        } catch (e: Exception) {
            isValid = false
            binding.dirBirthDateInput.error =
                resources.getString(R.string.birth_date_invalid)
        }

        // The lost Google account is optional and only checked when filled.
        if(!binding.dirLossGoogleAccountInput.text.isNullOrEmpty()){
            val emailValidator = EmailValidation(binding.dirLossGoogleAccountInput.text.toString())
            if(!emailValidator.isValid()){
                isValid = false
                binding.dirLossGoogleAccountInput.error =
                    resources.getString(R.string.invalid_email_address)
            }
        }

        // The new email is format-checked when present and, below, required when absent. Either
        // way an empty field fails.
        if(!binding.dirNewEmailInput.text.isNullOrEmpty()){
            val emailValidator = EmailValidation(binding.dirNewEmailInput.text.toString())
            if(!emailValidator.isValid()){
                isValid = false
                binding.dirNewEmailInput.error =
                    resources.getString(R.string.invalid_email_address)
            }
        }

        if(binding.dirNewEmailInput.text.isNullOrEmpty()){
            isValid = false
            binding.dirNewEmailInput.error =
                resources.getString(R.string.new_email_address_mandatory)
        }

        if(binding.dirNewPhoneNumberInput.text.isNullOrEmpty()){
            isValid = false
            binding.dirNewPhoneNumberInput.error =
                resources.getString(R.string.new_phone_mandatory)
        }


        return isValid
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result is ignored unless it is OK and a Firebase user is signed in, so the field stays
        // empty and validation keeps blocking.
        if(resultCode == RESULT_OK && FirebaseAuth.getInstance().currentUser != null){
            when(requestCode){
                1 -> {
                    binding.dirNewEmailInput.setText(
                        FirebaseAuth.getInstance().currentUser?.email.toString())
                    // Disabled so the value stays the one taken from the authenticated account.
                    binding.dirNewEmailInput.isEnabled = false
                }
                VERIFICATION_LINK_PROVIDERS_CODE -> {
                    binding.dirNewPhoneNumberInput.setText(
                        FirebaseAuth.getInstance().currentUser?.phoneNumber.toString())
                    binding.dirNewPhoneNumberInput.isEnabled = false
                    // Only phone verification flags the driver's document, keyed by uid, as
                    // recovering.
                    firebaseUtils?.updateDocument("Drivers/",
                        FirebaseAuth.getInstance().currentUser?.uid.toString(),
                        RECOVERING_ACCOUNT
                        , true){}
                }
            }
        }
    }

}
