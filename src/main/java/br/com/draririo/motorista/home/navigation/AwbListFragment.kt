package br.com.draririo.motorista.home.navigation

/**
 * Log tag for this file; private, so other files define their own.
 */
private const val TAG = "AwbListFragment"
