package br.com.draririo.motorista.documents

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import android.content.Context
import androidx.annotation.StyleRes
import androidx.core.content.res.getIntegerOrThrow
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DocumentsCnhListBinding
import br.com.draririo.motorista.home.databinding.DocumentsListItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DocumentItem

/**
 * Groups are the headers. Each group's children are found by using its header as a HashMap key, so
 * lookups depend on DocumentItem's equals and hashCode.
 */
class UserDocumentsExpandableListAdapter(
    private val _context: Context? = null,
    private val _listDataHeader: List<DocumentItem>? = null,
    private val _listDataChild: HashMap<DocumentItem, List<DocumentItem>>
) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosititon: Int): Any {
        // Every header must be a key in _listDataChild. A missing key, or a null header list,
        // gives a null lookup and the !! throws NullPointerException.
        return _listDataChild[_listDataHeader?.get(groupPosition)]!![childPosititon]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val childItem = getChild(groupPosition, childPosition) as DocumentItem

        val binding = if (convertView == null) {
            DocumentsListItemBinding.inflate(LayoutInflater.from(_context), parent, false).also {
                if (childItem.status !== null) {
                    it.itemStatus.applyStyle(
                        statusStyle(
                            childItem.status!!
                        )
                    )
                } else {
                    it.itemStatus.applyStyle(
                        statusStyle(
                            "pendente"
                        )
                    )
                }
            }
        } else {
            DocumentsListItemBinding.bind(convertView)
        }

        // Runs on every bind, including recycled rows, so a reused view never keeps the previous
        // item's status style. A null status is shown as pending.
        binding.itemStatus.applyStyle(statusStyle(childItem.status ?: "pendente"))
        binding.documentsListItem.text = childItem.text

        // Items that send a document, or an authorization with an action, are clickable
        if (childItem.text?.contains("Enviar") == true || ((childItem.text?.contains("Autorização") == true) && childItem.action !== null)) {

            binding.documentsListItem.paint?.isUnderlineText = true
            binding.documentsListItem.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_send,
                0,
                0,
                0
            )
            binding.documentsListItem.setOnClickListener {
                childItem.action?.onClick(childItem, binding.root)
            }
        } else {
            // Reset explicitly because a recycled row may still carry the underline and icon of a
            // clickable item.
            binding.documentsListItem.paint?.isUnderlineText = false
            binding.documentsListItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.documentsListItem.setOnClickListener(null)
        }

        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Throws when the header list is null or the group has no entry in the child map.
        return _listDataChild[_listDataHeader!![groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return _listDataHeader!![groupPosition]
    }

    override fun getGroupCount(): Int {
        return _listDataHeader!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val headerItem = getGroup(groupPosition) as DocumentItem

        val binding = if (convertView == null) {
            DocumentsCnhListBinding.inflate(LayoutInflater.from(_context), parent, false).also {
                if (headerItem.status !== null) {
                    it.itemStatus.applyStyle(
                        statusStyle(
                            headerItem.status!!
                        )
                    )
                } else {
                    it.itemStatus.applyStyle(
                        statusStyle(
                            "pendente"
                        )
                    )
                }
            }
        } else {
            DocumentsCnhListBinding.bind(convertView)
        }

        binding.listCnhHeader.also { lblListHeader ->
            lblListHeader.setTypeface(null, Typeface.BOLD)
            lblListHeader.text = headerItem.text
        }

        binding.indicatorIcon.also { indicatorIcon ->
            binding.itemStatus.also { status ->
                status.applyStyle(statusStyle(headerItem.status ?: "pendente"))

                // The status badge is hidden while the group is expanded and shown again when it
                // is collapsed.
                if (isExpanded) {
                    indicatorIcon.setImageResource(R.drawable.ic_down)
                    status.visibility = View.GONE
                } else {
                    indicatorIcon.setImageResource(R.drawable.ic_up)
                    status.visibility = View.VISIBLE
                }
            }
        }

        return binding.root
    }

    /**
     * Matching is exact and case and accent sensitive, so "valido" or "Válido" falls through to
     * the blank style.
     */
    private fun statusStyle(status: String): Int {
        return when (status) {
            "válido" -> R.style.RegistrationItem_Validation_Valid
            "verificando" -> R.style.RegistrationItem_Validation_Verifying
            "pendente" -> R.style.RegistrationItem_Validation_Pending
            "recusado" -> R.style.RegistrationItem_Validation_Rejected
            else -> R.style.RegistrationItem_Validation_Blank
        }
    }

    /**
     * Ids are plain positions, so they change whenever the lists are reordered.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}

/**
 * Copies visibility, text and left drawable from a style resource onto this TextView.
 */
private fun TextView.applyStyle(@StyleRes style: Int) {
    this.context.theme.obtainStyledAttributes(
        style, intArrayOf(
            android.R.attr.visibility,
            android.R.attr.text,
            android.R.attr.drawableLeft
        )
    ).apply {
        this@applyStyle.setCompoundDrawablesWithIntrinsicBounds(
            getDrawable(getIndex(2)), null, null, null
        )
        this@applyStyle.text = getString(getIndex(1))
        // Throws if the style sets no visibility; any value other than the three View constants
        // falls back to INVISIBLE.
        this@applyStyle.visibility = when (getIntegerOrThrow(getIndex(0))) {
            View.VISIBLE -> View.VISIBLE
            View.INVISIBLE -> View.INVISIBLE
            View.GONE -> View.GONE
            else -> View.INVISIBLE
        }
        // The typed array is recycled only after all three reads.
        this.recycle()
    }
}
