// Local stand-in for FirebaseUI's firebase-ui-firestore (not its code): a RecyclerView adapter over
// the live documents of a query. With a lifecycle owner it listens from the owner's start to its
// stop; each document is parsed to the model handed to onBindViewHolder.
package com.firebase.ui.firestore

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException

abstract class FirestoreRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(
    options: FirestoreRecyclerOptions<T>
) : RecyclerView.Adapter<VH>(), ChangeEventListener, DefaultLifecycleObserver {

    var snapshots: ObservableSnapshotArray<T> = options.snapshots
        private set
    private var owner: LifecycleOwner? = options.owner

    init {
        owner?.lifecycle?.addObserver(this)
    }

    // Swaps the query (and lifecycle owner) the adapter shows; listening goes on over the new one.
    fun updateOptions(options: FirestoreRecyclerOptions<T>) {
        val wasListening = snapshots.isListening(this)
        owner?.lifecycle?.removeObserver(this)
        stopListening()
        snapshots = options.snapshots
        owner = options.owner
        owner?.lifecycle?.addObserver(this)
        if (wasListening) startListening()
    }

    fun startListening() {
        if (!snapshots.isListening(this)) snapshots.addChangeEventListener(this)
    }

    fun stopListening() {
        snapshots.removeChangeEventListener(this)
        notifyDataSetChanged()
    }

    override fun onStart(owner: LifecycleOwner) = startListening()

    override fun onStop(owner: LifecycleOwner) = stopListening()

    override fun onDestroy(owner: LifecycleOwner) = owner.lifecycle.removeObserver(this)

    override fun onChildChanged(type: ChangeEventType, snapshot: DocumentSnapshot, newIndex: Int, oldIndex: Int) {
        when (type) {
            ChangeEventType.ADDED -> notifyItemInserted(newIndex)
            ChangeEventType.CHANGED -> notifyItemChanged(newIndex)
            ChangeEventType.REMOVED -> notifyItemRemoved(oldIndex)
            ChangeEventType.MOVED -> notifyItemMoved(oldIndex, newIndex)
        }
    }

    override fun onDataChanged() {}

    override fun onError(e: FirebaseFirestoreException) {}

    fun getItem(position: Int): T = snapshots[position]

    override fun getItemCount(): Int = if (snapshots.isListening(this)) snapshots.size else 0

    override fun onBindViewHolder(holder: VH, position: Int) =
        onBindViewHolder(holder, position, getItem(position))

    protected abstract fun onBindViewHolder(holder: VH, position: Int, model: T)
}
