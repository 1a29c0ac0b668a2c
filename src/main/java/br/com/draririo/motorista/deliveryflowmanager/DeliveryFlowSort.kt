package br.com.draririo.motorista.deliveryflowmanager

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery

/**
 * Groups deliveries by module flow. Each item holds the id and endPath of every delivery whose
 * flow type includes that module.
 */
class DeliveryFlowSort(
    private val deliveries: List<Delivery>
)
{
    fun sortFlow(): MutableList<FlowManagerItem>{
        val flows = mutableListOf<FlowManagerItem>()
        // Modules that are null or belong to a flow type without endPath are skipped. delivery.id
        // must be non-null here.
        deliveries.forEach { delivery ->
            delivery.deliveryFlowType?.let { flowType ->
                flowType.deliveryFlow?.forEach { moduleFlow ->
                    if (moduleFlow != null &&
                        flowType.endPath != null &&
                        !flows.contains(FlowManagerItem(moduleFlow))
                    ) {
                        val deliveriesId = arrayListOf<DeliveryIdManager>()

                        deliveriesId.add(
                            DeliveryIdManager(delivery.id!!,
                                flowType.endPath!!))

                        flows.add(
                            FlowManagerItem(
                                moduleFlow,
                                deliveriesId = deliveriesId
                            )
                        )
                    }else if (moduleFlow != null &&
                        flowType.endPath != null &&
                        flows.contains(FlowManagerItem(moduleFlow))){
                        // The lookup relies on FlowManagerItem equality, which ignores
                        // deliveriesId.
                        val index = flows.indexOf(FlowManagerItem(moduleFlow))
                        flows[index].deliveriesId.add(
                            DeliveryIdManager(
                                deliveryId = delivery.id!!,
                                endPath = flowType.endPath!!
                            )
                        )
                    }
                }
            }
            // The result ends in ascending priority order, e.g. priorities 3, 1 give 1, 3.
            if (flows.size > 1) {
                flows.sortBy { it.deliveryModuleFlow.priority }
            }
        }

        return flows
    }
}
