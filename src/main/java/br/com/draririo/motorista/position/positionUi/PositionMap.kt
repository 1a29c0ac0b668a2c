package br.com.draririo.motorista.position.positionUi

import android.view.View

import androidx.core.content.ContextCompat

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.position.NewPositionActivity
import br.com.draririo.motorista.position.databinding.PositionToolbarBinding
import br.com.draririo.motorista.position.databinding.SignalPositionBinding

class PositionMap(activity: BaseActivity) : PositionUi(activity) {
    private val binding = (activity as NewPositionActivity).activityPositionBinding
    private val bindingToolbar = PositionToolbarBinding.bind(binding.root.findViewById(br.com.draririo.motorista.position.R.id.toolbar_position_root))
    private val bindingSignal = SignalPositionBinding.inflate(activity.layoutInflater, binding.root, true)

    override fun setToolbarPadding(height: Int) {
        bindingToolbar.toolbarPositionRoot.setPadding(0, height, 0, 0)
    }

    override fun setButton(saveLocation: () -> Unit) {
        binding.bntPosition.setOnClickListener {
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
            binding.acessLinkPosition.visibility = View.VISIBLE

            binding.bntMoreInformation.setOnClickListener { openTabNewWindow(url) }
        }
    }

    override fun setContinueVisibility(visibility: Int) {
        binding.bntPosition.visibility = visibility
    }

    override fun showButton() {
        binding.bntPosition.visibility = View.VISIBLE
    }

    override fun changeSignalProgress(
        accuracy: Float,
        accuracyValues: List<Int>,
        messages: List<String>
    ) {

        val barras = arrayOf(
            bindingSignal.barra80,
            bindingSignal.barra60,
            bindingSignal.barra40,
            bindingSignal.barra20,
            bindingSignal.barra00,
        ).toList()
        val colorsInt = listOf(
            br.com.draririo.motorista.position.R.color.barra_100,
            br.com.draririo.motorista.position.R.color.barra_80,
            br.com.draririo.motorista.position.R.color.barra_60,
            br.com.draririo.motorista.position.R.color.barra_40,
            br.com.draririo.motorista.position.R.color.barra_20,
            br.com.draririo.motorista.position.R.color.barra_00
        ).map {
            ContextCompat.getColor(
                activity.applicationContext,
                it
            )
        }
        // Clears every bar first, so colors from an earlier call don't linger on bars that are now
        // outside the colored range.
        barras.forEach {
            it.clearColorFilter()
        }

        // The !! throws if accuracyValues is empty.
        val higher = accuracyValues.maxOrNull()!!
        // Clamped so an accuracy above the highest reference value stays within the bar and message lists
        val percented = (accuracy / higher.toFloat()).coerceIn(0f, 1f)
        val index = (percented * barras.size).toInt()
        // i counts from 0 inside the sublist, so the first colored bar always gets barra_100. For
        // example, a ratio of 0.4 gives index 2: barra40, barra20 and barra00 get barra_100,
        // barra_80 and barra_60. A ratio of 1 gives index 5, and no bar is colored.
        barras.subList(index, barras.size).forEachIndexed { i, barra ->
            barra.setColorFilter(colorsInt[i])
        }

        // For example, 5 messages at 0.6 gives index 2. messages must be non-empty.
        val message = messages[((messages.size - 1) * percented).toInt()]
        binding.textSignal.apply {
            visibility = View.VISIBLE
            text = message
        }
        // The label runs from Signal0 to Signal5, from percented * 5 truncated.
        activity.trackEvent(
            activity.getString(br.com.draririo.motorista.position.R.string.change_signal_log),
            "Signal${(percented * 5).toInt()}",
            activity.getString(br.com.draririo.motorista.position.R.string.position)
        )
    }
}
