package br.com.draririo.motorista.home.navigation.newDelivered

/**
 * A model class to store the cafs details
 */
class Caf (
    override val id: String,
    override val total: Int?
) : ICaf
