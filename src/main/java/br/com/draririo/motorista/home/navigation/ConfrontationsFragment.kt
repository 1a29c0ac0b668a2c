package br.com.draririo.motorista.home.navigation

/**
 * Private to this file, so it does not clash with JournalFragment.kt's constant.
 */
private const val KEY_RECYCLER_STATE = "recycler_state"
