package br.com.draririo.motorista.position.positionUi

import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.position.NewPositionActivity

class PositionAntenna(activity: BaseActivity) : PositionUi(activity) {
    private val binding = (activity as NewPositionActivity).activityPositionAntenaBinding
    private val bindingHaste = binding.include3

    override fun setToolbarPadding(height: Int) {
        binding.includeToolbar.root.setPadding(0, height, 0, 0)
    }

    override fun setButton(saveLocation: () -> Unit) {
        binding.bntPositionAntena.setOnClickListener {
            activity.trackEvent(
                activity.getString(br.com.draririo.motorista.position.R.string.button_click),
                activity.getString(br.com.draririo.motorista.position.R.string.button_confirm_position),
                activity.getString(br.com.draririo.motorista.position.R.string.value_one)
            )
            saveLocation()
        }
    }

    /**
     * A null URL leaves the link section untouched and attaches no click listener.
     */
    override fun setMoreInformationButton(showMore: String?) {
        showMore?.let { url ->
            binding.acessLinkPositionAntena.visibility = View.VISIBLE

            binding.bntMoreInformationAntena.setOnClickListener { openTabNewWindow(url) }
        }
    }


    override fun showButton() {
        binding.bntPositionAntena.visibility = View.VISIBLE
    }

    override fun setContinueVisibility(visibility: Int) {
        binding.bntPositionAntena.visibility = visibility
    }

    override fun changeSignalProgress(
        accuracy: Float,
        accuracyValues: List<Int>,
        messages: List<String>
    ) {

        val barras = arrayOf(
            bindingHaste.barra4,
            bindingHaste.barra2,
            bindingHaste.barra0,
        ).toList()
        val clickedColor = ContextCompat.getColor(
            activity.applicationContext,
            br.com.draririo.motorista.position.R.color.barra_fixed
        )

        // Clears every bar first, so bars colored by an earlier call don't stay colored when fewer
        // are colored now.
        barras.forEach {
            it.clearColorFilter()
        }

        // The !! throws if accuracyValues is empty.
        val higher = accuracyValues.maxOrNull()!!
        val percented = (accuracy / higher.toFloat()).coerceIn(0f, 1f)
        // With 3 bars, a ratio of 0.5 gives index 1, so barra2 and barra0 are colored. A ratio of
        // 1 gives index 3, so no bar is colored. A ratio of 0 colors all three.
        val index = (barras.size * percented).toInt()
        barras.subList(index, barras.size).forEach { it.setColorFilter(clickedColor) }

        // Maps the ratio onto the message list. For example, 4 messages at 0.5 gives index 1.
        // messages must be non-empty.
        val message = messages[(percented * (messages.size - 1)).toInt()]

        bindingHaste.antennaTextSignal.apply {
            visibility = View.VISIBLE
            text = message
        }

        Log.d("POSITION_ANTENA", "message: $message")


        // The label runs from Signal0 to Signal5. For example, 0.5 * 5 = 2.5 logs "Signal2".
        activity.trackEvent(
            activity.getString(br.com.draririo.motorista.position.R.string.change_signal_log),
            "Signal${(percented * 5).toInt()}",
            activity.getString(br.com.draririo.motorista.position.R.string.position)
        )
    }

}
