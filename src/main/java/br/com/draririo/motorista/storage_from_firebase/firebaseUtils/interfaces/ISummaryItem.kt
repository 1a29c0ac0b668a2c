package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * quantity is a nullable Int, so summing items must skip or default nulls.
 */
interface ISummaryItem {
    var edition : String?
    var name : String?
    var quantity : Int?
}
