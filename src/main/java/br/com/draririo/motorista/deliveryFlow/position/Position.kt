package br.com.draririo.motorista.deliveryFlow.position

class Position : PositionUI {

    override fun changeSignalProgress(
        accuracy: Float,
        accuracyValues: List<Int>,
        messages: List<String>
    ): String {

        // E.g. accuracy 250, max 500, five messages: 0.5 * 4 gives index 2.
        val index = ((accuracy / (accuracyValues.maxOrNull() ?: 500)) * (messages.size - 1)).toInt().coerceAtMost(messages.size - 1)

        return if (index in messages.indices) messages[index] else messages[0]

    }

}
