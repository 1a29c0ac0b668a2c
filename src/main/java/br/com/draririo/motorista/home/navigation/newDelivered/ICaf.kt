package br.com.draririo.motorista.home.navigation.newDelivered

/**
 * Common shape for CAF entries; total may be null and goes unchanged into the list label.
 */
interface ICaf {
    val id: String
    val total: Int?
}
