package br.com.draririo.motorista.deliverytypes.Types

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Pair
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.deliverytypes.databinding.DeliveryTypesListItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Color
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType

/**
 * Caches no state of its own, so a recycled holder shows exactly what the last bind call wrote.
 */
class ItemHolder(private val binding: DeliveryTypesListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * The click reports the position captured at bind time, an index into the adapter's list.
     */
    fun bind(position: Int, deliveryMode:  Pair<DeliveryType, List<Delivery>>, onClick: (Int) -> Unit) {
        binding.apply {
            deliveryTypesListItemText.text = deliveryMode.first.namePlural
            deliveryTypesListItemText.background = getCornerRadiusItem(deliveryMode.first.color)
            deliveryTypesCount.text = deliveryMode.second.size.toString()
            // parseColor only accepts strings like #RRGGBB or #AARRGGBB and throws on anything
            // else.
            deliveryMode.first.color?.primaryHex?.let {
                deliveryTypesCount.setTextColor(android.graphics.Color.parseColor(it))
            }
            root.setOnClickListener {
                onClick(position)
            }
        }
    }

    private fun getCornerRadiusItem(color: Color?): Drawable {
        val startHex = color?.gradient?.startHex
        val endHex = color?.gradient?.endHex
        return GradientDrawable().apply {
            // These are four x,y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so the left corners stay square and the right corners get 30 by 100 px
            // elliptical curves.
            cornerRadii = floatArrayOf(0f,0f,30f,100f,30f,100f,0f,0f)
            gradientType = GradientDrawable.LINEAR_GRADIENT
            if (startHex != null && endHex != null) {
                setColors(
                    intArrayOf(
                        android.graphics.Color.parseColor(startHex),
                        android.graphics.Color.parseColor(endHex)
                    )
                )
            }
            // The gradient runs from the start hex on the left to the end hex on the right.
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

}
