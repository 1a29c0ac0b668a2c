package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.draririo.motorista.home.R

class NewCafItemAdapter(
    var resources: Resources,
    context: Context,
    var items:ArrayList<NewCafItem>,
    var res: Resources,
    val listener:NewCafItemActionAdapter
):BaseAdapter() {
    interface NewCafItemActionAdapter{
        fun onClickItem(newCafItem: NewCafItem, view: View)
    }
    private val inflater: LayoutInflater
        = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as(LayoutInflater)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(p0: Int): Any {
        return items[p0]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(p0: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        var viewHolder: ViewHolder
        // Recycled rows reuse the holder kept in tag instead of repeating findViewById.
        if (convertView == null){
            view = inflater.inflate(R.layout.barcode_list_item,null)
            viewHolder = ViewHolder()
            viewHolder.awbCode = view.findViewById<View>(R.id.pre_awb_code) as TextView
            viewHolder.awbOrder = view.findViewById<View>(R.id.pre_awb_order) as TextView
            viewHolder.awbBackground = view.findViewById<View>(R.id.barcode_list_item_layout) as ConstraintLayout
            view.tag = viewHolder
        }
        else{
            view = convertView
            viewHolder = view.tag as ViewHolder
        }

        // Rows are shown newest first: position p0 maps to items[size - p0 - 1]. For example, with
        // 5 items row 0 shows items[4]. The listener is rebound each time because a recycled view
        // keeps an old position.
        view.setOnClickListener { v->
            listener.onClickItem(items[items.size - p0 - 1], view)
        }
        // Selected items are dimmed to 0.6; the else resets recycled views.
        view.alpha = if (items[items.size - p0 - 1].selected) 0.6f else 1.0f
        viewHolder.awbCode?.text = resources.getString(R.string.awb_code, items[items.size - p0 - 1].itemCode)
        // The number counts down from size and is padded to three digits: 5 items gives "005" on
        // row 0, and 1000 stays "1000".
        viewHolder.awbOrder?.text = (items.size - p0).toString().padStart(3, '0')
        return view
    }

    class ViewHolder {
        var awbCode : TextView? = null
        var awbOrder : TextView? = null
        var awbBackground : ConstraintLayout? = null
    }
}
