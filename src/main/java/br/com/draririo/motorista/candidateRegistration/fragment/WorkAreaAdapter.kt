/*
 * Shows work areas as "locality / radiusKm" rows, where each row's button deletes its area from
 * the very list the caller passed in. After the deletion the listener is told, so the caller can
 * react to the shorter list.
 */
package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import br.com.draririo.motorista.home.databinding.LayoutItemWorkAreaBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WorkArea

/** The chosen work areas, each with a button that takes it off the list. */
class WorkAreaAdapter(
    context: Context,
    private val areas: MutableList<WorkArea>,
    private val listener: ItemAreaListener
) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)

    interface ItemAreaListener {
        fun onExcludeArea()
    }

    override fun getCount(): Int = areas.size

    override fun getItem(position: Int): Any = areas[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is rebound rather than inflated again; only a fresh row is inflated,
        // unattached, under the parent.
        val binding = convertView?.let { LayoutItemWorkAreaBinding.bind(it) }
            ?: LayoutItemWorkAreaBinding.inflate(inflater, parent, false)
        val area = areas[position]
        binding.workAreaNameItem.text = "${area.locality} / ${area.radius}Km"
        binding.btExcludeRegionItem.setOnClickListener {
            // Removes the first element equal to this area from the shared list, which the caller
            // sees because no copy is held.
            areas.remove(area)
            notifyDataSetChanged()
            listener.onExcludeArea()
        }
        return binding.root
    }
}
