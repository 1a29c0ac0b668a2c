// Local stand-in for FirebaseUI's FirestoreRecyclerAdapter (com.firebaseui:firebase-ui-firestore;
// not its code; see FirestoreRecyclerOptions): listens to the options' query while the lifecycle
// owner is started (or between startListening and stopListening), keeps the documents mapped to
// the model class and redraws the list on every snapshot.
package com.firebase.ui.firestore

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ListenerRegistration

abstract class FirestoreRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(
    private val options: FirestoreRecyclerOptions<T>
) : RecyclerView.Adapter<VH>(), DefaultLifecycleObserver {

    private var registration: ListenerRegistration? = null

    /** The documents of the last snapshot, as model objects. */
    var snapshots: List<T> = emptyList()
        private set

    init {
        options.owner?.lifecycle?.addObserver(this)
    }

    fun startListening() {
        if (registration != null) return
        registration = options.query.addSnapshotListener { value, error ->
            if (error != null) {
                onError(error)
                return@addSnapshotListener
            }
            snapshots = value?.toObjects(options.modelClass) ?: emptyList()
            notifyDataSetChanged()
            onDataChanged()
        }
    }

    fun stopListening() {
        registration?.remove()
        registration = null
        snapshots = emptyList()
        notifyDataSetChanged()
    }

    override fun onStart(owner: LifecycleOwner) = startListening()

    override fun onStop(owner: LifecycleOwner) = stopListening()

    override fun onDestroy(owner: LifecycleOwner) = owner.lifecycle.removeObserver(this)

    fun getItem(position: Int): T = snapshots[position]

    override fun getItemCount(): Int = if (registration != null) snapshots.size else 0

    override fun onBindViewHolder(holder: VH, position: Int) =
        onBindViewHolder(holder, position, getItem(position))

    protected abstract fun onBindViewHolder(holder: VH, position: Int, model: T)

    open fun onDataChanged() {}

    open fun onError(e: Exception) {}
}
