/*
 * Shows a bank-account form during onboarding, fills it from the shared OnboardingViewModel's user
 * data, and saves it back as a status-wrapped FinancialData entry. Bank and account-type lists
 * from the view model feed two dropdowns. The user's picks are held in selectedBankName and
 * selectedAccountType. The next button checks those picks and the required text fields before
 * uploading. A successful upload, a successful abstain, or stored financial data whose status is
 * already valid each navigate to the onboarding stepper.
 */
package br.com.draririo.motorista.onboarding.fragments.financialData

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentFinancialDataBinding
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.AccountType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Bank
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.FinancialData
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.hideNull

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FinancialDataFragment : Fragment() {
    private var _binding: FragmentFinancialDataBinding? = null
    /**
     * Non-null accessor that throws once onDestroyView has cleared _binding, so it must only be
     * used while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so this instance is shared by every fragment that asks for
     * it through activityViewModels.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Text fields that must be non-empty before upload; the real list is assigned at the end of
     * onViewCreated.
     */
    private lateinit var requiredList: List<TextInputEditText>
    private var selectedAccountType: AccountType? = null
    /**
     * Set by the dropdown item listener or by matching stored user data; null blocks the next
     * button.
     */
    private var selectedBankName: Bank? = null
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    /**
     * Latest bankList emission, used by the userData observer to turn a stored bank number back
     * into a Bank.
     */
    var bankNameList = listOf<Bank>()
    var accountTypeList = listOf<AccountType>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFinancialDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the lateinit property a value right away; the list the click handler actually
        // checks is assigned further down.
        requiredList = mutableListOf()
        binding.bankNameText.setSelection(0)
        binding.accountTypeText.setSelection(0)

        // Each emission replaces the adapter and re-attaches the dropdown listeners.
        onboardingViewModel.bankList.observe(viewLifecycleOwner) {
            bankNameList = it
            setSpinnerBankName()
        }
        onboardingViewModel.accountTypeList.observe(viewLifecycleOwner) {
            accountTypeList = it.orEmpty()
            setSpinnerAccountType()
        }

        onboardingViewModel.userData.observe(viewLifecycleOwner) {

            // Financial data already validated: go straight back to the stepper
            if (it?.registration?.financialData?.status == DocumentStatusEnum.VALID.value) {
                navigateSafe(R.id.action_financialDataFragment_to_onboarding_stepper_fragment)
            }

            // Prefill happens only if the bank list has already arrived; if userData emits first,
            // the stored bank is not matched in that pass and selectedBankName stays null.
            // Example: a stored bankNumber equal to some Bank's bankNumber makes that Bank
            // selected and puts its toString in the field.
            if(bankNameList.isNotEmpty()) {
                it?.registration?.financialData?.value?.bankNumber?.let { bankNumber ->
                    selectedBankName =  bankNameList.firstOrNull { bankName -> it?.registration?.financialData?.value?.bankNumber == bankName.bankNumber  }

                    selectedBankName?.let { binding.bankNameText.setText(it.toString()) }
                }
            }

            // Same matching for account type, comparing the stored accountType with
            // AccountType.value.
            if(accountTypeList.isNotEmpty()) {
                it?.registration?.financialData?.value?.accountType?.let { accountTypeValue ->
                    selectedAccountType = accountTypeList.firstOrNull { accountType -> it?.registration?.financialData?.value?.accountType == accountType.value  }

                    selectedAccountType?.let { binding.accountTypeText.setText(it.toString()) }
                }
            }

            // Text fields are filled whether or not the lists have loaded; a missing value is
            // passed on as null.
            binding.agencyInputText.setText(it?.registration?.financialData?.value?.agency)
            binding.digitAgencyInputText.setText(it?.registration?.financialData?.value?.digitAgency)
            binding.currentAccountInputText.setText(it?.registration?.financialData?.value?.currentAccount)
            binding.digitCurrentAccountInputText.setText(it?.registration?.financialData?.value?.digitCurrentAccount)
        }

        binding.apply {
            whatsAppSupportAddressConfirmation.visibility = View.GONE
            next.isEnabled = true
            // The red tint marks an empty required field, and white resets it.
            val redButtonColor = ColorStateList.valueOf(resources.getColor(R.color.red_button_activate_localization))

            val colorWhite = ColorStateList.valueOf(resources.getColor(R.color.white))

            next.blockingClickListener {



                // Checks run in order: bank, then account type, then text fields. The first
                // failure shows an error, takes focus and ends the click, so only one problem is
                // reported per press.
                if (selectedBankName == null) {
                    binding.bankNameText.error =
                        getString(R.string.invalid_spinner_selection)
                    Toast.makeText(
                        context,
                        context?.resources?.getString(R.string.select_bank),
                        Toast.LENGTH_LONG
                    ).show()
                    binding.bankNameText.requestFocus()
                    return@blockingClickListener
                }

                if (selectedAccountType == null) {
                    binding.accountTypeText.error =
                        getString(R.string.invalid_spinner_selection)
                    Toast.makeText(
                        context,
                        context?.resources?.getString(R.string.select_account_type),
                        Toast.LENGTH_LONG
                    ).show()
                    binding.accountTypeText.requestFocus()
                    return@blockingClickListener
                }


                // Each field is reset to white before it is tested, so a field fixed since the
                // last press loses its red tint. The loop stops at the first empty field, so
                // fields after it keep their previous tint. digitAgency is not in this list and
                // may be left empty.
                for (item in requiredList) {
                    ViewCompat.setBackgroundTintList(item, colorWhite)
                    if (item.text.isNullOrEmpty()) {
                        item.error = resources.getString(
                            R.string.required_field
                        )
                        ViewCompat.setBackgroundTintList(item, redButtonColor)
                        item.requestFocus()
                        return@blockingClickListener
                    }
                }

                // The payload pairs a literal status string with the entered values.
                val status = WithStatus<FinancialData>()

                status.status = "válido"
                val financialData = FinancialData().apply {
                    bankName = selectedBankName?.bankName.toString().hideNull()
                    bankNumber = selectedBankName?.bankNumber
                    accountType = selectedAccountType?.value
                    agency = binding.agencyInputText.text.toString().hideNull()
                    digitAgency = binding.digitAgencyInputText.text.toString().hideNull()
                    currentAccount = binding.currentAccountInputText.text.toString().hideNull()
                    digitCurrentAccount = binding.digitCurrentAccountInputText.text.toString().hideNull()
                }

                status.value = financialData


                // Nests the entry under registration.financialData, the same path the userData
                // observer reads it back from.
                val uploadLoad = mapOf("registration" to mapOf("financialData" to status.removeNullValues()))
                // Only Result.Success navigates, and other results leave the form on screen. The
                // navigation is posted to the view, so it runs later on the main thread outside
                // the LiveData callback.
                onboardingViewModel.uploadField(uploadLoad).observe(viewLifecycleOwner) {
                    if (it is Result.Success) {
                        view.post {
                            navigateSafe(R.id.action_financialDataFragment_to_onboarding_stepper_fragment)
                        }
                    }
                }

                (activity as BaseActivity?)?.trackEvent("button_confirm_address_hub_frag", "origin_list")
            }
        }
        // This assignment comes after the click listener is set, but the listener reads
        // requiredList only when pressed, so it sees this list.
        requiredList = mutableListOf(
            binding.agencyInputText,
            binding.currentAccountInputText,
            binding.digitCurrentAccountInputText
        )
        setAbstainOption()
    }

    /**
     * Shows the abstain button only when the view model reports the current step as not required;
     * otherwise it is hidden and its listener is removed.
     */
    private fun setAbstainOption() {
        if (onboardingViewModel.checkActualStepIsRequired()) {
            binding.abstainData.visibility = View.GONE
            binding.abstainData.setOnClickListener(null)
        } else {
            binding.abstainData.visibility = View.VISIBLE
            binding.abstainData.setOnClickListener {
                // Sends the field key "financialData" and navigates to the stepper only on
                // success, posted the same way as the upload result.
                onboardingViewModel.abstainFieldStatus("financialData")
                    .observe(viewLifecycleOwner) { result ->
                        if (result is Result.Success) {
                            view?.post {
                                navigateSafe(R.id.action_financialDataFragment_to_onboarding_stepper_fragment)
                            }
                        }
                    }
            }
        }
    }

    /**
     * The adapter needs the activity as context; when the fragment is detached the adapter is
     * null, so the dropdown shows nothing.
     */
    private fun setSpinnerAccountType() {
        val accountTypeAdapter = activity?.let {
            ArrayAdapter(
                it,
                R.layout.spinner_bank_name_text,
                accountTypeList
            )
        }
        accountTypeAdapter?.setDropDownViewResource(R.layout.bank_name_spinner_dropdown)
        binding.accountTypeText.setAdapter(accountTypeAdapter)
        // Items come from accountTypeList, so the cast to AccountType matches what the adapter
        // holds.
        binding.accountTypeText.setOnItemClickListener { parent, _, position, _ ->
            selectedAccountType = parent.getItemAtPosition(position) as AccountType
        }

        // Opens the list on any focus change, whether focus is gained or lost.
        binding.accountTypeText.setOnFocusChangeListener { _, _ ->
            binding.accountTypeText.showDropDown()
        }
    }

    /**
     * Mirrors setSpinnerAccountType for banks, but also opens the list on a plain click, not only
     * on focus change.
     */
    private fun setSpinnerBankName() {
        val bankNameAdapter = activity?.let {
            ArrayAdapter(
                it,
                R.layout.spinner_bank_name_text,
                bankNameList
            )
        }
        bankNameAdapter?.setDropDownViewResource(R.layout.bank_name_spinner_dropdown)
        binding.bankNameText.setAdapter(bankNameAdapter)
        binding.bankNameText.setOnItemClickListener { parent, _, position, _ ->
            selectedBankName = parent.getItemAtPosition(position) as Bank?
        }

        binding.bankNameText.setOnFocusChangeListener { _, _ ->
            binding.bankNameText.showDropDown()
        }

        binding.bankNameText.setOnClickListener{
            binding.bankNameText.showDropDown()
        }

    }

    /**
     * Disables next and shows the progress bar; endLoading reverses both.
     */
    private fun startLoading() {
        binding.next.isEnabled = false
        binding.pbProgressAddress.visibility = View.VISIBLE
    }

    private fun endLoading() {
        binding.next.isEnabled = true
        binding.pbProgressAddress.visibility = View.GONE
    }
}
