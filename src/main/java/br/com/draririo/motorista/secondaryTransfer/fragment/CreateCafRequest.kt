package br.com.draririo.motorista.secondaryTransfer.fragment

/**
 * Request body for CreateCaf.send, holding the AWB codes to include.
 */
class CreateCafRequest(var awbs : ArrayList<String>)
