package br.com.draririo.motorista.texWay.model

import br.com.draririo.motorista.home.R

/**
 * routedStatus is the text matched by findByRoutedStatus, and equivalentView is the destination
 * id. All four waiting states share texWayInitializeFragment.
 */
enum class RoutedFlowStates(val title: String, val routedStatus: String, val equivalentView: Int) {
    INITIALIZED("Rota", "INITIALIZED", R.id.texWayPendingRoutedFragment),
    READY("Rota Pronta", "READY", R.id.texWayInProgressRoutedFragment),
    IN_PROGRESS("Rota Iniciada", "IN_PROGRESS", R.id.texWayInProgressRoutedFragment),
    FINISHED("Rota Concluída", "FINISHED", R.id.texWayConcludedRoutedFragment),
    EDITING("Rota em Edição", "EDITING", R.id.texWayEditRoutedFragment),
    WAITING_RESPONSE("Aguardando Resposta", "WAITING_RESPONSE", R.id.texWayInitializeFragment),
    WAITING_SEND("Aguardando Otimização", "WAITING_SEND", R.id.texWayInitializeFragment),
    WAITING_MANUALY_SEND("Aguardando Resposta Manual", "WAITING_MANUALY_SEND", R.id.texWayInitializeFragment),
    WAITING_MANUALY_OTIMIZATION("Aguardando Otimização Manual", "WAITING_MANUALY_OTIMIZATION", R.id.texWayInitializeFragment);

    companion object {
        /**
         * Matching ignores case, so "ready" finds READY. Any unknown status returns null.
         */
        fun findByRoutedStatus(routedStatus: String): RoutedFlowStates? {
            entries.forEach {
                if (routedStatus.uppercase() == it.routedStatus.uppercase()){
                    return  it
                }
            }
            return null
        }
    }


}
