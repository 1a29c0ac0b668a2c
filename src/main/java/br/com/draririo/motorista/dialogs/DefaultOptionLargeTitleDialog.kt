package br.com.draririo.motorista.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.databinding.DialogDefaultOptionLargeTitleBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Argument keys shared by newInstance and onCreate; both sides must use the same strings.
 */
private const val TITTLE = "tittle"

private const val ICON_ID = "iconId"

private const val CONTENT = "content"

private const val ID_COLOR_TITTLE = "idColorTittle"

private const val DESCRIPTION_BUTTON_TOP_ID = "descriptionButtonTopId"

private const val DESCRIPTION_BUTTON_BOTTOM_ID = "descriptionButtonBottomId"

private const val CANCELABLE = "cancelable"

class DefaultOptionLargeTitleDialog : BottomSheetDialogFragment() {

    private var _binding: DialogDefaultOptionLargeTitleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    private var tittle: String? = null
    private var iconId: Int? = null
    private var content: String? = null
    private var idColorTittle: Int? = null
    private var descriptionButtonTopId: String? = "SIM"
    private var descriptionButtonBottomId: String? = "NÃO"
    /**
     * These field defaults apply only when the fragment has no arguments; newInstance supplies
     * every value but the title colour.
     */
    private var cancelable: Boolean? = true
    private var action: DefaultOptionLargeTitleDialogAction? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDefaultOptionLargeTitleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here because the framework restores arguments on recreation, while these fields
        // start over.
        arguments?.let {
            tittle = it.getString(TITTLE)
            iconId = it.getInt(ICON_ID)
            content = it.getString(CONTENT)
            idColorTittle = if (it.containsKey(ID_COLOR_TITTLE)) it.getInt(ID_COLOR_TITTLE) else null
            descriptionButtonTopId = it.getString(DESCRIPTION_BUTTON_TOP_ID)
            descriptionButtonBottomId = it.getString(DESCRIPTION_BUTTON_BOTTOM_ID)
            cancelable = it.getBoolean(CANCELABLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(cancelable ?: true)
        // With the close button gone, outside taps off and isCancelable false, the two option
        // buttons are the way to leave.
        if (cancelable == false) {
            binding.closeDefaultDialogOption.visibility = View.GONE
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
            }
        }

        binding.closeDefaultDialogOption.setOnClickListener {
            dismiss()
        }

        iconId?.let {
            binding.defaultOptionImage.setImageResource(it)
        }

        binding.run {
            // The title is parsed as HTML in legacy mode, so markup such as bold tags renders
            // styled.
            defaultOptionTitle.text = tittle?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            idColorTittle?.let {
                defaultOptionTitle.setTextColor(it)
            }
            // Unlike the title, content is set as plain text, so HTML tags appear literally.
            defaultOptionContent.text = content
            defaultOptionTop.text = descriptionButtonTopId
            defaultOptionBottom.text = descriptionButtonBottomId
        }

        binding.defaultOptionTop.setOnClickListener {
            // The listener runs before dismiss, while the dialog is still added.
            action?.onClickTopButton(it)
            dismiss()
        }

        binding.defaultOptionBottom.setOnClickListener {
            action?.onClickBottomButton(it)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // After super.onStart the dialog is showing and the view sits in the sheet container;
        // expanding opens it at full height instead of the peek height.
        val view = requireView().parent as View
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val TAG = "DefaultOptionLargeTitleDialog"
        fun newInstance(
            tittle: String,
            iconId: Int,
            content: String,
            idColorTittle: Int? = null,
            descriptionButtonTopId: String? = "SIM",
            descriptionButtonBottomId: String? = "NÃO",
            cancelable: Boolean? = true
        ): DefaultOptionLargeTitleDialog {
            val dialog = DefaultOptionLargeTitleDialog()
            val args = Bundle()
            args.apply {
                putString(TITTLE, tittle)
                putInt(ICON_ID, iconId)
                putString(CONTENT, content)
                idColorTittle?.let { putInt(ID_COLOR_TITTLE, it) }
                putString(DESCRIPTION_BUTTON_TOP_ID, descriptionButtonTopId ?: "SIM")
                putString(DESCRIPTION_BUTTON_BOTTOM_ID, descriptionButtonBottomId ?: "NÃO")
                putBoolean(CANCELABLE, cancelable ?: true)
            }

            dialog.arguments = args
            // Set on the fragment so back press and outside taps follow the same flag stored in
            // the arguments.
            dialog.isCancelable = cancelable ?: true

            return dialog
        }
    }


    fun show(
        actionListener: DefaultOptionLargeTitleDialogAction? = null,
        manager: FragmentManager,
        tag: String
    ) {
        try {
            // Held only in memory, not in arguments; after recreation it is null and the buttons
            // just dismiss.
            this.action = actionListener
            // show(transaction, tag) already commits the transaction
            show(manager.beginTransaction(), tag)
        } catch (e: Exception) {
            // Failures are recorded instead of thrown, so a failed show leaves no dialog and no
            // crash.
            crashlythics().recordException(e)
        }
    }
}
