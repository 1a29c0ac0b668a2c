package br.com.draririo.motorista.home.menu

import android.content.res.Resources
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.draririo.motorista.home.R

class MenuAdapter(
    var res: Resources,
    var listMenu: ArrayList<MenuOption>,
    var mListener: ItemClickListener
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    interface ItemClickListener {

        fun navigateFromMenu(item: MenuOption)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val mainView = LayoutInflater.from(parent.context)
            .inflate(R.layout.menu_item_layout, parent, false)
        return MenuViewHolder(mainView)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // Positions index listMenu directly, so changes to the list need an adapter notification.
        holder.bindView(listMenu[position])
    }

    override fun getItemCount(): Int {
        return listMenu.size
    }

    inner class MenuViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        var optionText: TextView = view.findViewById(R.id.menu_item_text)
        var optionIcon: ImageView = view.findViewById(R.id.menu_item_icon)
        var notificationNumber: TextView = view.findViewById(R.id.new_deliveries_red_icon)
        var notificationWarning: TextView =
            view.findViewById(R.id.new_deliveries_red_warning)

        var warningMenu: ImageView = view.findViewById(R.id.new_deliveries_red_warning_icon)

        fun bindView(item: MenuOption) {
            optionText.text = item.text
            val vectorId = item.icon
            vectorId?.let {
                optionIcon.visibility = View.VISIBLE
                // Strictly above N, so API N itself takes the setImageResource branch.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
                    optionIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(res,
                            vectorId,
                            null))

                else
                    optionIcon.setImageResource(vectorId)
            } ?: run {
                // A null icon hides the view rather than showing an empty image.
                optionIcon.visibility = View.GONE
            }

            val notificationText = item.notificationQuantity
            notificationNumber.let {
                // The count appears only while alert is true; a null quantity shows as empty text.
                if(item.alert){
                    it.text = notificationText
                    it.visibility = View.VISIBLE
                } else{
                    it.visibility = View.GONE
                }
            }
           notificationWarning.visibility= if(item.alert) View.VISIBLE else View.GONE

            // A null warningMenu counts as false and hides the icon.
            warningMenu?.visibility = if(item.warningMenu == true) View.VISIBLE else View.GONE

            // Set on each bind so a recycled view reports the item it now shows.
            view.setOnClickListener { mListener.navigateFromMenu(item) }
        }
    }
}
