package br.com.draririo.motorista.ticketNotification.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import br.com.draririo.motorista.home.R

/**
 * Rows show plain strings; the cast when binding relies on dataSource holding only Strings.
 */
class ServiceEvaluationMessageAdapter   (
    private var context: Context,
    private var dataSource: List<String>,
    private var listener: ItemMessageListener
) : BaseAdapter() {

    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val selectedItems = mutableSetOf<String>()

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * A new row is inflated on every call, so its colours are set from the remembered selection each time it is bound.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Get view for row item

        val rowView = inflater.inflate(R.layout.service_evaluation_message_item, parent, false)

        val item = getItem(position)

        val layoutTitle = rowView.findViewById<TextView>(R.id.evalution_message_item)!!.apply {
            text = item as String
            if (item in selectedItems) {
                setTextColor(Color.WHITE)
                background = resources.getDrawable(R.drawable.rounded_style_message_item_selected)
            }
            setOnClickListener {
                // The listener's answer sets the look: true paints white text on the selected
                // background, false restores the normal colour and background.
                if(listener.selectMessage(item)) {
                    selectedItems.add(item)
                    setTextColor(Color.WHITE)
                    background = resources.getDrawable(R.drawable.rounded_style_message_item_selected)
                } else {
                    selectedItems.remove(item)
                    setTextColor(resources.getColor(R.color.service_evalution_message))
                    background = resources.getDrawable(R.drawable.rounded_style_message_item)
                }
            }
        }


        return rowView
    }

    /**
     * selectMessage returns true when the tapped message should now show as selected.
     */
    interface ItemMessageListener {
        fun selectMessage(item: String) : Boolean
    }

}
