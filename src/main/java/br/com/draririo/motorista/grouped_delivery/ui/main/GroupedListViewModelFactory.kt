package br.com.draririo.motorista.grouped_delivery.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the GroupedViewModel with the delivery type and CAF ids the fragment was given.
 */
class GroupedListViewModelFactory(private val deliveryTypeId: String?, private val deliveryCafId: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only GroupedViewModel or its supertypes can be built. Any other class throws.
        if (modelClass.isAssignableFrom(GroupedViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GroupedViewModel(deliveryTypeId, deliveryCafId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
