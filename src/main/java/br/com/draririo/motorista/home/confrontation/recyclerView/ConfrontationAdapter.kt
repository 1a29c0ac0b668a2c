package br.com.draririo.motorista.home.confrontation.recyclerView

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationRepository
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.filter.awbAddressMatch
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Confrontation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.StyleItem
import br.com.draririo.motorista.utils.hideNull
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query

class ConfrontationAdapter(
    lifecycleOwner: LifecycleOwner,
    query: Query,
    styleItems: Map<String, StyleItem>,
    private val awbCount: MutableLiveData<Int>?,
    getAction: (String) -> BaseAdapter.OnClickListener<Confrontation>?,
    private val onListEmpty: (() -> Unit)?
) : BaseAdapter<Confrontation, ConfrontationAdapter.ConfrontationBindViewHolder>(
    lifecycleOwner,
    query,
    Confrontation::class.java,
    ConfrontationBindingView(styleItems, getAction),
    R.layout.confrontation_item,
    { view -> ConfrontationAdapter.ConfrontationBindViewHolder(view) }
) {

    class ConfrontationBindViewHolder(view: View) : BaseAdapter.BaseBindViewHolder(view)

    // The deadline check runs on every bind, so scrolling repeats it for the same item.
    override fun onBindViewHolder(holder: ConfrontationBindViewHolder, position: Int, model: Confrontation) {
        super.onBindViewHolder(holder, position, model)
        // A cada item que eh bindado, verifica por meio de validateDeadlineExpired se esse confronto ja expirou
        ConfrontationRepository.validateDeadlineExpired(model)

    }

    private var predicate: ((DocumentSnapshot) -> Boolean)? = null

    fun getPredicate() = predicate

    // Posts through postValue, so this may be called from any thread.
    fun setPredicate(fn: ((DocumentSnapshot) -> Boolean)?) {
        fn?.let {
            val filteredList = snapshots
                .mapIndexed { index, _ -> snapshots.getSnapshot(index) }
                .filter(fn)
        }
        predicate = fn
        awbCount?.postValue(snapshots.size)
    }

    // The index from filterIndexed points into snapshots, so getSnapshot(index) is the document
    // for the same model. Items without a barcode are skipped.
    fun getBarCodesByAddress(address: String): List<String> {
        return snapshots
            .filterIndexed { index, it -> it.barcode != null && snapshots.getSnapshot(index).awbAddressMatch(address) }
            .map { hideNull(it.barcode.toString()) }
    }

    override fun onDataChanged() {
        super.onDataChanged()
        val newSize = snapshots.size
        // Writes only on a change, so observers are not notified again with the same count.
        if (awbCount?.value != newSize)
            awbCount?.value = newSize
        // Runs after every data change that leaves the list empty, including a first load with no
        // results.
        if (snapshots.size == 0)
            onListEmpty?.invoke()
    }
}
