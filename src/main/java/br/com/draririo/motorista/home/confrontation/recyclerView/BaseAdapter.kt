package br.com.draririo.motorista.home.confrontation.recyclerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.firebase.ui.firestore.ObservableSnapshotArray
import com.google.firebase.firestore.Query

open class BaseAdapter<T, Z : BaseAdapter.BaseBindViewHolder>(
    private val lifecycleOwner: LifecycleOwner,
    private val query: Query,
    private val modelClass: Class<T>,
    val bindingClass: BaseBindingView<T>,
    val resourceLayout: Int,
    private val factory: (View) -> Z

) : FirestoreRecyclerAdapter<T, Z>(getOptionDefault(lifecycleOwner, query, modelClass)) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Z {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(resourceLayout, parent, false)
        return factory(view)
    }

    override fun onBindViewHolder(holder: Z, position: Int, model: T) {
        bindingClass.bindToViewHolder(holder.view, model, position,)
    }

    /**
     * Reuses an existing snapshot array and keeps the same lifecycle owner for start and stop of
     * listening.
     */
    fun getOptionsFiltered(snapshots: ObservableSnapshotArray<T>): FirestoreRecyclerOptions<T> {
        return FirestoreRecyclerOptions.Builder<T>()
            .setLifecycleOwner(lifecycleOwner)
            .setSnapshotArray(snapshots)
            .build()
    }

    open class BaseBindViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Keeps the lifecycle owner, so the new query also stops listening when the owner stops.
     */
    fun updateQuery(query: Query) =
        updateOptions(
            FirestoreRecyclerOptions.Builder<T>()
                .setLifecycleOwner(lifecycleOwner)
                .setQuery(query, modelClass)
                .build()
        )

    interface BaseBindingView<T> {
        fun bindToViewHolder(view: View, model: T, position: Int)
    }

    interface OnClickListener<T> {
        fun onClick(item: T, view: View, position: Int)
    }

    companion object {

        /**
         * Binding to lifecycleOwner lets FirestoreUI start and stop the snapshot listener
         * automatically.
         */
        private fun <T> getOptionDefault(
            lifecycleOwner: LifecycleOwner,
            query: Query,
            modelClass: Class<T>
        ) = FirestoreRecyclerOptions.Builder<T>()
            .setLifecycleOwner(lifecycleOwner)
            .setQuery(query, modelClass)
            .build()


    }


}
