package br.com.draririo.motorista.ticketNotification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TicketComment
import br.com.draririo.motorista.utils.hideNull

class TicketCommentsAdapter (
    private var context: Context,
    private var dataSource: List<TicketComment>
) : BaseAdapter() {

    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Get view for row item

        var rowView : View?

        // Get viewHolder if it exists
        var viewHolder: ViewHolder
        // With no recycled row, inflate one and look up its child views once, keeping them in a
        // ViewHolder stored as the row's tag.
        if (convertView == null) {

            rowView = inflater.inflate(R.layout.ticket_comment_item_layout, parent, false)

            // Get child views ONLY ONCE
            viewHolder = ViewHolder()
            viewHolder.sendAt = rowView?.findViewById(R.id.tv_send_at_ticket)
            viewHolder.content = rowView?.findViewById(R.id.tv_comment_content_ticket)

            rowView?.tag = viewHolder

        } else {

            rowView = convertView
            // This cast holds because every row this adapter inflates is tagged with a ViewHolder.
            viewHolder = convertView.tag as ViewHolder

        }

        val item = getItem(position) as TicketComment
        // Reverses the dash-separated parts, so a yyyy-MM-dd string becomes dd/MM/yyyy.
        val sendAt = item.sendAtDate?.split("-")?.reversed()?.toList()?.joinToString("/")
        val sendAtTime = sendAt.orEmpty() + " " + item.sendAtTime.toString().hideNull()
        viewHolder.sendAt?.text = context.resources.getString(R.string.comment_string, sendAtTime)
        viewHolder.content?.text = context.resources.getString(R.string.comment_string, item.content)

        // rowView is assigned on both branches above, so the non-null assertion holds.
        return rowView!!
    }

    class ViewHolder() {
        var sendAt: TextView? = null
        var content: TextView? = null
    }

}
