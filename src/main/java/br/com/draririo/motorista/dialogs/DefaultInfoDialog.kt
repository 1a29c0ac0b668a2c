package br.com.draririo.motorista.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import br.com.draririo.motorista.home.databinding.DialogDefaultInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Argument keys; DefaultListDialog reuses the same names, but each file's constants are private to
 * it.
 */
private const val TITTLE = "tittle"
private const val ICON_ID = "iconId"
private const val CONTENT = "content"
private const val ID_COLOR_TITTLE = "idColorTittle"
private const val DESCRIPTION_BUTTON_ID = "descriptionButtonId"
private const val CANCELABLE = "cancelable"

class DefaultInfoDialog: BottomSheetDialogFragment() {

    private var _binding: DialogDefaultInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var iconId: Int? = null
    private var tittle: String? = null
    private var content: String? = null
    private var idColorTittle: Int? = null
    private var descriptionButtonId: String? = "OK"
    private var cancelable: Boolean? = true
    private var action: DefaultInfoDialogAction? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDefaultInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the view references once the view is gone, since the fragment can outlive its view.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tittle = it.getString(TITTLE)
            // getInt gives 0 for a missing key, but newInstance always stores an icon.
            iconId = it.getInt(ICON_ID)
            content = it.getString(CONTENT)
            // The color is optional; without it the layout's title color is kept
            idColorTittle = if (it.containsKey(ID_COLOR_TITTLE)) it.getInt(ID_COLOR_TITTLE) else null
            // newInstance replaces a null label with "OK", so the stored value is never null.
            descriptionButtonId = it.getString(DESCRIPTION_BUTTON_ID)
            // getBoolean gives false for a missing key; newInstance always stores the flag,
            // defaulting to true.
            cancelable = it.getBoolean(CANCELABLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists by now, so the outside-touch rule can be set on it here.
        dialog?.setCanceledOnTouchOutside(cancelable ?: true)

        // Without the close button, a non-cancelable dialog can only be left through the main
        // button.
        if (cancelable == false) {
            binding.closeDefaultDialogInfo.visibility = View.GONE
        }

        binding.closeDefaultDialogInfo.setOnClickListener {
            dismiss()
        }

        iconId?.let {
            binding.defaultInfoImage.setImageResource(iconId!!)
        }

        binding.defaultInfoTitle.let { defaultInfoTitle ->
            defaultInfoTitle.text = tittle?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

            idColorTittle?.let {
                defaultInfoTitle.setTextColor(it)
            }
        }

        // The listener runs before dismiss, so it can still use the dialog's view.
        binding.defaultInfoOk.setOnClickListener {
            action?.onClickButton(it)
            dismiss()
        }

        binding.defaultInfoContent.text = content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        // Lets links in the HTML content be tapped.
        binding.defaultInfoContent.movementMethod = LinkMovementMethod.getInstance()
        binding.defaultInfoOk.text = descriptionButtonId
    }

    /**
     * The listener is kept only in this field, not in the arguments, so a dialog recreated by the
     * fragment manager has none, and its button then only dismisses.
     */
    fun show(actionListener: DefaultInfoDialogAction? = null, manager: FragmentManager, tag: String) {
        this.action = actionListener
        this.show(manager, tag)
    }


    companion object {
        const val TAG = "DefaultInfoDialog"

        fun newInstance(
            tittle: String, iconId: Int, content: String, idColorTittle: Int? = null,
            descriptionButtonId: String? = "OK", cancelable: Boolean? = true
        ) = DefaultInfoDialog().apply {
            arguments = Bundle().apply {
                putString(TITTLE, tittle)
                putInt(ICON_ID, iconId)
                putString(CONTENT, content)
                // The key is written only when a color is given, which is what the containsKey
                // check in onCreate relies on.
                idColorTittle?.apply {
                    putInt(ID_COLOR_TITTLE, this)
                }

                putString(DESCRIPTION_BUTTON_ID, descriptionButtonId?:"OK")
                putBoolean(CANCELABLE, cancelable?:true)
            }
            // Applies the same flag to the fragment itself, so back presses follow the same rule
            // as outside touches.
            setCancelable(cancelable ?: true)
        }
    }
}
