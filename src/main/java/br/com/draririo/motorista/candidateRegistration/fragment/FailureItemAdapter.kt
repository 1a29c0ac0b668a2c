package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RegistrationError
import br.com.draririo.motorista.utils.hideNull

/**
 * Shows each error's valor as one row. The list must be non-null, otherwise getCount throws.
 */
class FailureItemAdapter(
    context: Context,
    var errorItems: List<RegistrationError>?,
    var res: Resources,
) : BaseAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = errorItems!!.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItem(position: Int): Any = errorItems!![position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View?
        val vh = if (convertView == null) {
            view = inflater.inflate(R.layout.failure_item, null)
            val holder = ViewHolder()
            holder.errorText = view.findViewById<View>(R.id.failure_item_text) as TextView
            // Keeping the holder in the tag lets recycled rows skip findViewById.
            view.tag = holder
            holder
        } else {
            view = convertView
            convertView.tag as ViewHolder
        }

        // A null valor becomes the text "null" before hideNull receives it.
        vh.errorText?.text = "${errorItems?.get(position)?.valor}".hideNull()

        return view!!
    }

    class ViewHolder {
        var errorText: TextView? = null
    }
}
