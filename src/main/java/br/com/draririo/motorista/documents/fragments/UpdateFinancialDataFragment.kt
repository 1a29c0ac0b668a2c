/*
 * Shows a form where a driver picks a bank and an account type from drop-down lists and types
 * agency and account numbers, then saves them as the financial data of their registration. The
 * bank and account-type lists come from LiveData on OnboardingViewModel and are cached in fields,
 * so the userData observer can match the stored bank number and account type and prefill the form.
 * On the next button, the bank and account-type choices are checked first, then each required text
 * field in order. Only when every check passes is a WithStatus<FinancialData> built and sent
 * through uploadField. A Success result navigates to the user documents screen, and an Error shows
 * a toast.
 */
package br.com.draririo.motorista.documents.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentFinancialDataBinding
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.AccountType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Bank
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.FinancialData
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.hideNull
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class UpdateFinancialDataFragment : Fragment() {
    private var _binding: FragmentFinancialDataBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because of the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * createViewModelLazy builds the ViewModel on first access, using the store, creation extras
     * and factory from these activity-named providers.
     */
    private val onboardingViewModel: OnboardingViewModel by createViewModelLazy(
        OnboardingViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProvider(null, this),
        ActivityViewModelFactoryProvider(this)
    )
    /**
     * Set only by a drop-down item click or by the prefill match in the userData observer; null
     * means no choice, and the next button rejects it.
     */
    private var selectedAccountType: AccountType? = null
    private var selectedBankName: Bank? = null
    /**
     * Assigned in onViewCreated before the next button's listener can run, so the click handler
     * never reads it uninitialised.
     */
    private lateinit var requiredList : List<TextInputEditText>
    val remoteConfig: FirebaseRemoteConfig by lazy(RemoteConfigProvider)
    /**
     * Cached so that drop-down click positions and the prefill lookup index the same list the
     * adapter was built from.
     */
    var bankNameList: List<Bank> = emptyList()
    var accountTypeList: List<AccountType> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFinancialDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; any later binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requiredList = mutableListOf()
        binding.bankNameText.setSelection(0)
        binding.accountTypeText.setSelection(0)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when it is recreated.
        onboardingViewModel.bankList.observe(viewLifecycleOwner) {
            it.let {
                bankNameList = it
                setSpinnerBankName()
            }
        }
        onboardingViewModel.accountTypeList.observe(viewLifecycleOwner) {
            it.let {
                // A null list is turned into an empty one so the isNotEmpty check and the adapter
                // never see null.
                accountTypeList = it ?: emptyList()
                setSpinnerAccountType()
            }
        }
        onboardingViewModel.userData.observe(viewLifecycleOwner) { driver ->
            val status = driver?.registration?.financialData?.status

            // Navigates away when the stored status already equals the enum's value, but the
            // prefill below still runs in the same callback.
            if (status == DocumentStatusEnum.VALID.value){
                navigateSafe(
                    R.id.action_updateFinancialDataFragment_to_userDocumentsFragment
                )
            }

            // Prefill only works if the bank list has arrived before userData. For example, if the
            // stored bankNumber matches no bank, selectedBankName becomes null and the field text
            // is left unchanged.
            if (bankNameList.isNotEmpty()) {
                driver?.registration?.financialData?.value?.let { financialData ->
                    financialData.bankNumber?.let { number ->
                        selectedBankName = bankNameList.firstOrNull { bank -> bank.bankNumber == number }
                        selectedBankName?.let { binding.bankNameText.setText(it.toString()) }
                    }
                }
            }

            if(accountTypeList.isNotEmpty()) {
                driver?.registration?.financialData?.value?.let { financialData ->
                    financialData.accountType?.let {
                        // Matches on the account type's value field, the same field that is
                        // written back on save.
                        selectedAccountType =
                            accountTypeList.firstOrNull { type -> type.value == it }
                        selectedAccountType?.let { type ->
                            binding.accountTypeText.setText(type.toString())
                        }
                    }
                }
            }
            // The text fields are filled every time userData emits, which overwrites anything the
            // user has typed since.
            binding.agencyInputText.setText(driver?.registration?.financialData?.value?.agency)
            binding.digitAgencyInputText.setText(driver?.registration?.financialData?.value?.digitAgency)
            binding.currentAccountInputText.setText(driver?.registration?.financialData?.value?.currentAccount)
            binding.digitCurrentAccountInputText.setText(
                driver?.registration?.financialData?.value?.digitCurrentAccount
            )
        }
        /* Popup whatsapp button */
        if (this.remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)) {
            // The help button is shown only when the remote config flag is true.
            binding.whatsAppSupportAddressConfirmation.visibility = View.VISIBLE
            binding.whatsAppSupportAddressConfirmation.setOnClickListener {
                activity
            }
        } else {
            binding.whatsAppSupportAddressConfirmation.visibility = View.GONE
        }

        binding.next.isEnabled = true
        // The red tint marks an empty required field, and the white tint resets each field before
        // it is checked.
        val red = ColorStateList.valueOf(resources.getColor(R.color.red_button_activate_localization))
        val color = ColorStateList.valueOf(resources.getColor(R.color.white))
        binding.next.blockingClickListener {
            if (selectedBankName == null) {
                binding.bankNameText.error = getString(R.string.invalid_spinner_selection)
                Toast.makeText(
                    context,
                    context?.resources?.getString(R.string.select_bank),
                    Toast.LENGTH_LONG
                ).show()
                binding.bankNameText.requestFocus()
            } else if (selectedAccountType == null) {
                binding.accountTypeText.error = getString(R.string.invalid_spinner_selection)
                Toast.makeText(
                    context,
                    context?.resources?.getString(R.string.select_account_type),
                    Toast.LENGTH_LONG
                ).show()
                binding.accountTypeText.requestFocus()
            } else {

                // Stops at the first empty field, so only one field is flagged per click. For
                // example, with agency filled and currentAccount empty, currentAccount turns red
                // and gets focus, and digitCurrentAccount is not checked.
                for (textField in requiredList) {
                    ViewCompat.setBackgroundTintList(textField, color)
                    if (textField.text.isNullOrEmpty()) {
                        textField.error = resources.getString(R.string.required_field)
                        ViewCompat.setBackgroundTintList(textField, red)
                        textField.requestFocus()
                        return@blockingClickListener
                    }
                }

                // The status is set to a fixed string, and the bank fields come from the drop-down
                // selections, not from the typed text.
                val withStatus = WithStatus<FinancialData>()
                withStatus.status = "válido"
                val financialData = FinancialData()
                financialData.bankName = hideNull(selectedBankName?.bankName.toString())
                financialData.bankNumber = selectedBankName?.bankNumber
                financialData.accountType = selectedAccountType?.value
                financialData.agency = hideNull(binding.agencyInputText.text.toString())
                financialData.digitAgency = hideNull(binding.digitAgencyInputText.text.toString())
                financialData.currentAccount =
                    hideNull(binding.currentAccountInputText.text.toString())
                financialData.digitCurrentAccount =
                    hideNull(binding.digitCurrentAccountInputText.text.toString())

                withStatus.value = financialData

                // uploadField returns a LiveData that is observed with the view lifecycle, so each
                // successful click adds another observer.
                onboardingViewModel.uploadField(
                    mapOf("registration" to mapOf("financialData" to withStatus.removeNullValues()))
                ).observe(viewLifecycleOwner) {
                    when (it) {
                        is Result.Success -> {
                            // Posting defers navigation until the current dispatch finishes,
                            // rather than changing destination inside the LiveData callback.
                            view.post {
                                navigateSafe(
                                    R.id.action_updateFinancialDataFragment_to_userDocumentsFragment
                                )
                            }
                        }

                        is Result.Error -> {
                            Toast.makeText(
                                context,
                                context?.resources?.getString(R.string.generic_error_title),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        else -> {}
                    }
                }
                (activity as? BaseActivity)?.trackEvent(
                    "button_confirm_address_hub_frag",
                    "origin_list"
                )
            }
        }

        // Replaces the empty list with the three fields that must not be blank; the agency digit
        // is optional.
        requiredList = mutableListOf(
            binding.agencyInputText,
            binding.currentAccountInputText,
            binding.digitCurrentAccountInputText,
        )
        // Builds the bank adapter right away; until bankList emits, the drop-down is backed by an
        // empty list.
        setSpinnerBankName()
    }

    private fun setSpinnerAccountType() {
        // An adapter is built only while attached to an activity; otherwise a null adapter is set
        // and the field shows no options.
        val spinnerArrayAdapter: ArrayAdapter<String>? =
            if (activity != null) {
                ArrayAdapter(requireActivity(), R.layout.spinner_bank_name_text, this.accountTypeList.map { it.description })
            } else {
                null
            }
        spinnerArrayAdapter?.setDropDownViewResource(R.layout.bank_name_spinner_dropdown)
        binding.accountTypeText.setAdapter(spinnerArrayAdapter)
        // The click position indexes accountTypeList directly, which works because map keeps the
        // order of the descriptions shown.
        binding.accountTypeText.setOnItemClickListener { _, _, position: Int, _ ->
            selectedAccountType = accountTypeList[position]
        }
        // The drop-down opens on any focus change, whether the field gains or loses focus.
        binding.accountTypeText.setOnFocusChangeListener { _, _ -> binding.accountTypeText.showDropDown() }
    }

    private fun setSpinnerBankName() {
        val spinnerArrayAdapter: ArrayAdapter<String>? =
            if (activity != null) {
                // The drop-down displays bankName strings, while selection stores the whole Bank
                // object at the clicked position.
                ArrayAdapter(requireActivity(), R.layout.spinner_bank_name_text, this.bankNameList.map { it.bankName })
            } else {
                null
            }
        spinnerArrayAdapter?.setDropDownViewResource(R.layout.bank_name_spinner_dropdown)
        binding.bankNameText.setAdapter(spinnerArrayAdapter)
        binding.bankNameText.setOnItemClickListener { _, _, position: Int, _ ->
            selectedBankName = bankNameList[position]
        }
        binding.bankNameText.setOnFocusChangeListener { _, _ -> binding.bankNameText.showDropDown() }
    }

    /**
     * Disables the next button and shows the progress bar, so a second submit cannot start while
     * the bar is visible.
     */
    private fun startLoading() {
        binding.next.isEnabled = false
        binding.pbProgressAddress.visibility = View.VISIBLE
    }

    /**
     * Reverses startLoading by re-enabling next and hiding the progress bar.
     */
    private fun endLoading() {
        binding.next.isEnabled = true
        binding.pbProgressAddress.visibility = View.GONE
    }
}
