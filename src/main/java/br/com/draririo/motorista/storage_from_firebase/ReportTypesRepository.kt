package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ReportTypes
import io.reactivex.subjects.BehaviorSubject

object ReportTypesRepository {

    var reportTypesCache: List<ReportTypes> = emptyList()
        set(value) {
            field = value
            reportTypesObservable.onNext(value)
        }
    val reportTypesObservable: BehaviorSubject<List<ReportTypes>> =
        BehaviorSubject.createDefault(reportTypesCache)

    fun init() {
        FirebaseUtils.getWithBase().getCollection("ReportTypes") { result ->
            result
                ?.toObjects(ReportTypes::class.java)
                ?.let {
                    reportTypesCache = filterReportList(it)
                } ?: run {
                // A null result replaces any previous list with an empty one instead of keeping
                // it.
                reportTypesCache = emptyList()
            }
        }
    }

    /**
     * Filtra a lista recebida do firebase para que ela esteja ordenada
     */
    internal fun filterReportList(rawReportList: List<ReportTypes>): List<ReportTypes> {
        // Re-sorting after every add leaves the result ordered by days ascending, and sortBy is
        // stable. For example, days 5, 1, 3 give 1, 3, 5. Empty input returns an empty list.
        val newReportList = arrayListOf<ReportTypes>()
        rawReportList.forEach {
            newReportList.add(it)
            if (newReportList.size > 1) {
                newReportList.sortBy { reportType -> reportType.days }
            }
        }
        return newReportList
    }

    /**
     * Limpa a lista dos tipos de reportes.
     */
    fun clean(){
        reportTypesCache = emptyList()
    }
}
