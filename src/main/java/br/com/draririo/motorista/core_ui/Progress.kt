package br.com.draririo.motorista.core_ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import br.com.draririo.motorista.core_ui.databinding.ProgressBinding

class Progress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    private lateinit var binding: ProgressBinding
    var tintColor: Int = DEFAULT_COLOR
        set(color) {
            field = color
            setColorProgress()
        }

    init {
        // The binding is inflated before the attributes are read because the tintColor setter uses
        // it, and an uninitialized lateinit would throw.
        binding = ProgressBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Progress)
        setAttributes(typedArray)
    }

    private fun setAttributes(typedArray: TypedArray) {
        try {
            // When the attribute is absent, the current tintColor is kept. Assigning through the
            // setter also applies the tint to the drawable.
            tintColor = typedArray.getColor(R.styleable.Progress_tint_color, this.tintColor)
        } finally {
            // The array is recycled in finally, so it is returned even if reading the colour
            // throws.
            typedArray.recycle()
        }
    }

    private fun setColorProgress() {
        binding.progress.indeterminateDrawable.setTint(tintColor)
    }

    private companion object {
        @Deprecated(
            message = """
            We will be deprectate default color. Wa need re-usability 
            for color progress. The design don't consider color for this 
            component.
        """
        )
        const val DEFAULT_COLOR = Color.GRAY
    }
}
