@file:JvmName("GroupedListFragmentKt")

package br.com.draririo.motorista.grouped_delivery.ui.main

/**
 * Remote config key. If it is absent and no default is set, getBoolean returns false and the
 * summary is hidden.
 */
const val GROUPED_LIST_SUMMARY = "grouped_list_summary"
