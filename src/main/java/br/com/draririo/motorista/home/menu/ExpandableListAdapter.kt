package br.com.draririo.motorista.home.menu

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.home.R
import java.util.HashMap

/**
 * _listDataChild maps each header title to its child titles, in display order.
 */
class ExpandableListAdapter(private val resources: Resources, private val _context: Context? = null,
                            private val _listDataHeader: List<String>? = null, // header titles
                            // child data in format of header title, child title
                            private val _listDataChild: HashMap<String,List<String>>,
                            var hasNewPreCaf : Boolean = false,
                            var preCafQuantity: Int = 0
): BaseExpandableListAdapter() {

    /**
     * The header list and a child list for every header are required. With the null defaults these
     * methods throw.
     */
    override fun getGroupCount(): Int = _listDataHeader!!.size

    override fun getChildrenCount(groupPosition: Int) =
        _listDataChild[_listDataHeader!![groupPosition]]!!.size

    override fun getGroup(groupPosition: Int): Any = _listDataHeader!![groupPosition]

    override fun getChild(groupPosition: Int, childPosititon: Int): Any {
        return _listDataChild[this._listDataHeader?.get(groupPosition)]!![childPosititon]
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids repeat across groups, which is allowed only because hasStableIds is false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?,
                              parent: ViewGroup?): View {
        var convertView = convertView
        val headerTitle = getGroup(groupPosition) as String
        if (convertView == null) {
            // _context must be set before any view is inflated.
            val infalInflater = _context!!
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.list_group, null)
            val menu_icon_id = convertView.findViewById<ImageView>(R.id.lateral_menu_icon_id)
            menu_icon_id.tag = menu_icon_id.drawable
        }

        val lblListHeader = convertView!!.findViewById<TextView>(R.id.lblListHeader)
        lblListHeader.setTypeface(null, Typeface.BOLD)
        lblListHeader.text = headerTitle

        // The icon is chosen by matching the displayed title, so renaming this header drops it.
        if(lblListHeader.text == "Outras encomendas"){
            val warning_icon_id = convertView.findViewById<ImageView>(R.id.lateral_menu_icon_id)
            warning_icon_id.setImageDrawable(ResourcesCompat.getDrawable(resources,
                R.drawable.ic_other_deliveries, null))
        }else{
            val menu_icon_id = convertView.findViewById<ImageView>(R.id.lateral_menu_icon_id)
            menu_icon_id.setImageDrawable(menu_icon_id.tag as Drawable?)
        }

        // The badge count is applied to every header. Both branches set visibility, so recycled
        // views never keep a stale badge.
        if(preCafQuantity != 0) {
            val red_icon_id =
                convertView.findViewById<TextView>(R.id.new_deliveries_red_icon_expList)

            red_icon_id.text = preCafQuantity.toString()
            red_icon_id.visibility = View.VISIBLE
            val warning_id =
                convertView.findViewById<TextView>(R.id.new_deliveries_red_warning_expList)
            warning_id.visibility = View.VISIBLE
        }else{
            val red_icon_id = convertView.findViewById<TextView>(R.id.new_deliveries_red_icon_expList)
            red_icon_id.visibility = View.GONE
            val warning_id =
                convertView.findViewById<TextView>(R.id.new_deliveries_red_warning_expList)
            warning_id.visibility = View.GONE
        }
        return convertView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean,
                              convertView: View?, parent: ViewGroup?): View {

        var convertView = convertView
        val childText = getChild(groupPosition, childPosition) as String

        if (convertView == null) {
            val infalInflater = _context!!
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.list_item, null)
        }

        val txtListChild = convertView!!
            .findViewById<TextView>(R.id.lblListItem)

        txtListChild.text = childText

        // && binds first, so every item other than "Receber" is blue. "Receber" is blue only while
        // hasNewPreCaf is true, and gray otherwise.
        if(hasNewPreCaf && txtListChild.text == "Receber"
            || txtListChild.text != "Receber"){

            val blueColor: Int = ResourcesCompat.getColor(resources, R.color.reverse_collection_blue,
                null)

            txtListChild.setTextColor(blueColor)

        }else{
            val grayColor: Int = ResourcesCompat.getColor(resources, R.color.grayDark, null)

            txtListChild.setTextColor(grayColor)
        }
        return convertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
