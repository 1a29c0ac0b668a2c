package br.com.draririo.motorista.deliveryFlow.position

/**
 * Implementations return one entry of messages, so callers must pass at least one.
 */
interface PositionUI {

    /*
        After obtaining the current signal strength, calculate it relative to its range limit, and according its value, return one of the predefined
        messages
     */

    fun changeSignalProgress(
        accuracy: Float,
        accuracyValues: List<Int>,
        messages: List<String>
    ): String

}
