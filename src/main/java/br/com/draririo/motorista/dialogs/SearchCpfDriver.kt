package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import br.com.draririo.motorista.firebase.firebaseDriverByCpf
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.SearchCpfBinding

import com.google.firebase.auth.FirebaseAuth

/**
 * Inflates its own layout but displays it inside a separately built AlertDialog rather than the
 * fragment's own dialog. The listener defaults to null so the fragment manager can build the
 * dialog again after recreation; it is not saved, so a restored dialog reports to no one.
 */
class SearchCpfDriver(var searchListener : SearchListener? = null) : DialogFragment() {

    companion object {
        const val TAG = "PurchaseConfirmationDialog"
    }

    private var _binding: SearchCpfBinding? = null

    private var searchDialog: AlertDialog? = null

    internal val binding : SearchCpfBinding?
        get() = _binding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).create()
    }

    var destroyedView = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // With showsDialog off, the dialog from onCreateDialog is never shown; the view goes into
        // the AlertDialog built in onViewCreated.
        showsDialog = false
        _binding = SearchCpfBinding.inflate(inflater, container, false)

        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        destroyedView = false
        val builder = AlertDialog.Builder(requireContext())
        // This AlertDialog is closed by the buttons, the sign-in callback and onDestroyView.
        val dialog = builder.setView(view).show()
        searchDialog = dialog

        binding?.btnCancelCpfSearch?.setOnClickListener {
            dialog.dismiss()
            searchListener?.onExitingDriverSearchCancelled()
            dismiss()
        }

        binding?.btnSearchCpf?.setOnClickListener {
            // Needs a password and at least one digit in the CPF field; non-digits are stripped
            // only here and for the login email.
            if(binding?.txtCpfPassword?.text.toString().isNotEmpty() &&
                    binding?.txtCpfSearch?.text.toString().replace(Regex("[^0-9]"), "").isNotEmpty()
            ) {
                // The lookup receives the raw field text, not the digits-only form.
                firebaseDriverByCpf(
                        binding?.txtCpfSearch?.text.toString()).addOnSuccessListener {
                            // Stops work once the view is gone, when the binding is null.
                            if(destroyedView)
                                return@addOnSuccessListener
                            val user = FirebaseAuth.getInstance().currentUser
                            // Sign in as the driver found by CPF, then drop the previous account
                                // The email is the CPF digits plus a fixed domain, e.g.
                                // "123.456.789-00" becomes "12345678900@" plus that domain.
                                FirebaseAuth.getInstance().signInWithEmailAndPassword(binding?.txtCpfSearch?.text.toString(). replace(Regex("[^0-9]"), "") + "@drivers.example",
                                        binding?.txtCpfPassword?.text.toString()).addOnCompleteListener {
                                    if(it.isSuccessful){
                                        // The phone is linked only once the previous account is
                                        // gone, or its phone credential would collide.
                                        user?.delete()?.addOnCompleteListener { searchListener?.onExitingDriverLoggedIn() }
                                            ?: searchListener?.onExitingDriverLoggedIn()
                                    }else{
                                        context?.let { ctx -> Toast.makeText(ctx,
                                                ctx.resources.getText(R.string.login_invalido),
                                                Toast.LENGTH_SHORT).show() }
                                    }
                                    // Closed whether sign-in succeeded or not.
                                    dialog.dismiss()
                                }
                }.addOnFailureListener {
                    if(destroyedView)
                        return@addOnFailureListener
                    Toast.makeText(requireContext(), requireContext().resources.getString(R.string.cpf_not_found), Toast.LENGTH_SHORT).show()

                }}else{
                    Toast.makeText(requireContext(), requireContext().resources.getString(R.string.cpf_or_password_found), Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onDestroyView() {
        // Set before the binding is cleared so pending callbacks can see it.
        destroyedView = true
        searchDialog?.dismiss()
        searchDialog = null
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface SearchListener {
        fun onExitingDriverLoggedIn()
        fun onExitingDriverSearchCancelled()
    }

}
