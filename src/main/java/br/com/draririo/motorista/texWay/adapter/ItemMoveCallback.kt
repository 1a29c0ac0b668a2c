/*
 * Hooks ItemTouchHelper up to the edit list so rows are reordered only by long-press drag. Each
 * step of a drag goes to an ItemTouchListener as a pair of adapter positions, and the listener
 * also hears when a row is picked up and when it is dropped.
 */
package br.com.draririo.motorista.texWay.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drags the edit list's rows up and down (no swipe) and tells the listener of each move.
 */
class ItemMoveCallback(private val listener: ItemTouchListener) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled() = true

    override fun isItemViewSwipeEnabled() = false

    /**
     * Up and down drag flags with zero swipe flags.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // ItemTouchHelper calls onMove again for each row the dragged one passes. Returning true
        // accepts every step.
        listener.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // On drop the state is IDLE and viewHolder is null, so only a pick-up is reported.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
            listener.onRowSelected(viewHolder as? TexWayEditAdapter.ViewHolder)
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Called once the drop animation ends, after super has reset the row's default drag look.
        listener.onRowClear(viewHolder as? TexWayEditAdapter.ViewHolder)
    }

    interface ItemTouchListener {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: TexWayEditAdapter.ViewHolder?)
        fun onRowClear(myViewHolder: TexWayEditAdapter.ViewHolder?)
    }
}
