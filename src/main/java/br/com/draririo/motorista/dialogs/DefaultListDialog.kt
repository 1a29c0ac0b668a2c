package br.com.draririo.motorista.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DialogDefaultListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Same key names as DefaultInfoDialog, plus one for the list items.
 */
private const val TITTLE = "tittle"
private const val ICON_ID = "iconId"
private const val CONTENT = "content"
private const val ID_COLOR_TITTLE = "idColorTittle"
private const val DESCRIPTION_BUTTON_ID = "descriptionButtonId"
private const val CANCELABLE = "cancelable"
private const val LIST_DATA = "listData"

class DefaultListDialog: BottomSheetDialogFragment() {

    private var _binding: DialogDefaultListBinding? = null
    private val binding get() = _binding!!

    private var iconId: Int? = null
    private var tittle: String? = null
    private var content: String? = null
    private var idColorTittle: Int? = null
    private var descriptionButtonId: String? = "OK"
    private var cancelable: Boolean? = true
    /**
     * The empty default is replaced in onCreate, and getStringArrayList returns null if the key is
     * missing.
     */
    private var listData: ArrayList<String>? = arrayListOf()

    private var action: DefaultListDialogAction? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDefaultListBinding.inflate(inflater, container, false)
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
            // The color is optional; without it the layout's title color is kept
            idColorTittle = if (it.containsKey(ID_COLOR_TITTLE)) it.getInt(ID_COLOR_TITTLE) else null
            descriptionButtonId = it.getString(DESCRIPTION_BUTTON_ID)
            cancelable = it.getBoolean(CANCELABLE)
            // newInstance always stores this list, since listData has no default there.
            listData = it.getStringArrayList(LIST_DATA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(cancelable ?: true)

        if (cancelable == false) {
            binding.closeDefaultDialogList.visibility = View.GONE
        }

        binding.closeDefaultDialogList.setOnClickListener {
            dismiss()
        }

        iconId?.let {
            binding.defaultListImage.setImageResource(iconId!!)
        }

        // Here the title is optional and plain text; a null or empty title hides the view, and its
        // color is only applied while it is shown.
        binding.defaultListTitle.let { defaultListTitle ->
            if (tittle.isNullOrEmpty()) {
                defaultListTitle.visibility = View.GONE
            } else {
                defaultListTitle.text = tittle

                idColorTittle?.let {
                    defaultListTitle.setTextColor(it)
                }
            }
        }

        binding.defaultListOk.setOnClickListener {
            action?.onClickButton(it)
            dismiss()
        }
        // The content is shown as plain text, not HTML as in DefaultInfoDialog.
        binding.defaultListContent.text = content
        binding.defaultListOk.text = descriptionButtonId

        // context is non-null once the view exists; apply makes it the adapter's receiver.
        context?.apply {

            listData?.let {
                val adapter = object : ArrayAdapter<String>(
                    this,
                    R.layout.dialog_default_list_item,
                    it.toList()
                ) {
                    // Each row is recolored every time it is bound, including recycled rows.
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val itemView = super.getView(position, convertView, parent)
                        // Without a text view id, super.getView already requires the row root to
                        // be a TextView, so this cast holds whenever super succeeds.
                        val itemTextView = itemView as TextView
                        itemTextView.setTextColor(ResourcesCompat.getColor(this@DefaultListDialog.resources, R.color.black60Dialog, null))
                        return itemTextView
                    }
                }
                binding.lstRegDefault.adapter = adapter
            }
        }

    }

    /**
     * The listener is not saved in the arguments, so after recreation the button only dismisses.
     */
    fun show(actionListener: DefaultListDialogAction? = null, manager: FragmentManager, tag: String) {
        this.action = actionListener
        this.show(manager, tag)
    }

    companion object {
        const val TAG = "DefaultListDialog"

        /**
         * Unlike DefaultInfoDialog, the title may be null here, and a list of items is required.
         */
        fun newInstance(
            tittle: String? = null, iconId: Int, content: String, idColorTittle: Int? = null,
            descriptionButtonId: String? = "OK", cancelable: Boolean? = true, listData: ArrayList<String>
        ) = DefaultListDialog().apply {
            arguments = Bundle().apply {
                putString(TITTLE, tittle)
                putInt(ICON_ID, iconId)
                putString(CONTENT, content)
                idColorTittle?.apply {
                    putInt(ID_COLOR_TITTLE, this)
                }

                putString(DESCRIPTION_BUTTON_ID, descriptionButtonId?:"OK")
                putBoolean(CANCELABLE, cancelable?:true)
                putStringArrayList(LIST_DATA, listData)
            }
            // Keeps back-press cancelation consistent with the stored flag.
            setCancelable(cancelable ?: true)
        }
    }
}
