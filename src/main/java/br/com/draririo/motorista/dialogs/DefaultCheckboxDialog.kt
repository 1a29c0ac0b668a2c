package br.com.draririo.motorista.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import br.com.draririo.motorista.home.databinding.DialogDefaultCheckboxBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val TITTLE = "tittle"
private const val ICON_ID = "iconId"
private const val CONTENT = "content"
private const val ID_COLOR_TITTLE = "idColorTittle"
private const val DESCRIPTION_BUTTON_ID = "descriptionButtonId"
private const val CANCELABLE = "cancelable"

/**
 * Bottom sheet whose confirm button is enabled only while the checkbox is ticked.
 */
class DefaultCheckboxDialog : BottomSheetDialogFragment() {

    private var _binding: DialogDefaultCheckboxBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any other access throws.
     */
    private val binding get() = _binding!!

    /**
     * Not kept in the arguments bundle. It is set only through show(), and while it is null the
     * button only dismisses.
     */
    private var action: DefaultCheckboxDialogAction? = null
    private var tittle: String? = null
    private var iconId: Int? = null
    private var content: String? = null
    private var idColorTittle: Int? = null
    private var descriptionButtonId: String? = "OK"
    private var cancelable: Boolean? = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogDefaultCheckboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tittle = it.getString(TITTLE)
            iconId = it.getInt(ICON_ID)
            content = it.getString(CONTENT)
            // The title color is optional and only stored when given
            idColorTittle = if (it.containsKey(ID_COLOR_TITTLE)) it.getInt(ID_COLOR_TITTLE) else null
            descriptionButtonId = it.getString(DESCRIPTION_BUTTON_ID)
            // newInstance always stores this key, so getBoolean's false default for a missing key
            // is never used for instances built there.
            cancelable = it.getBoolean(CANCELABLE)
        }
    }

    /**
     * The button state follows the checkbox. It is also called on view creation, so the initial
     * state matches the checkbox's layout state.
     */
    private fun setBtnIsEnabled() {
        if (binding.defaultCheckboxContent.isChecked) binding.defaultCheckboxOk.isEnabled = true
        else binding.defaultCheckboxOk.isEnabled = false
    }

    private fun setupCheckboxListener() {
        binding.defaultCheckboxContent.setOnClickListener {
            setBtnIsEnabled()
        }
    }

    private fun setupButtonListener() {
        binding.defaultCheckboxOk.setOnClickListener { view ->
            action?.onClickButton(view)
            // Runs after the callback, so the action still sees a live dialog.
            dismiss()
        }
    }

    private fun setupTittle() {
        binding.defaultCheckboxTitle.apply {
            text = tittle
            idColorTittle?.let { setTextColor(it) }
        }
    }

    private fun setupButtonCancel() {
        // When not cancelable, outside touches are ignored and the close button is hidden.
        dialog?.setCanceledOnTouchOutside(cancelable ?: true)
        if (cancelable == false) binding.closeCheckboxDialogInfo.visibility = View.GONE
        binding.closeCheckboxDialogInfo.setOnClickListener { dismiss() }
    }

    private fun setupContentDialog() {
        binding.defaultCheckboxText.text = content
        binding.defaultCheckboxOk.text = descriptionButtonId
    }

    private fun setupIconDialog() {
        iconId?.let {
            binding.defaultCheckboxImage.setImageResource(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupIconDialog()
        setupButtonCancel()
        setupTittle()
        setBtnIsEnabled()
        setupCheckboxListener()
        setupButtonListener()
        setupContentDialog()
    }

    companion object {
        const val TAG = "DefaultInfoDialog"

        fun newInstance(
            tittle: String,
            iconId: Int,
            content: String,
            idColorTittle: Int? = null,
            descriptionButtonId: String? = "OK",
            cancelable: Boolean? = true
        ): DefaultCheckboxDialog {
            val args = Bundle().apply {
                putString(TITTLE, tittle)
                putInt(ICON_ID, iconId)
                putString(CONTENT, content)
                // Stored only when given, so onCreate can tell a missing color apart from a color
                // value of 0.
                idColorTittle?.let { putInt(ID_COLOR_TITTLE, it) }
                // A null label falls back to "OK".
                putString(DESCRIPTION_BUTTON_ID, descriptionButtonId ?: "OK")
                putBoolean(CANCELABLE, cancelable ?: true)
            }
            return DefaultCheckboxDialog().apply {
                arguments = args
                // Setting isCancelable on the fragment also blocks the back press when cancelable
                // is false.
                isCancelable = cancelable ?: true
            }
        }
    }

    fun show(
        actionListener: DefaultCheckboxDialogAction? = null,
        manager: FragmentManager,
        tag: String
    ) {
        // Assigned before show(manager, tag), so the listener is in place before the view is
        // created.
        action = actionListener
        show(manager, tag)
    }
}
