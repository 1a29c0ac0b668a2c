package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Marker interface with no members; it only gives implementers a shared type.
 */
interface IRoute
