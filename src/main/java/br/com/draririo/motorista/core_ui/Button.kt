package br.com.draririo.motorista.core_ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import br.com.draririo.motorista.core_ui.databinding.ButtonBinding

import kotlin.math.roundToInt

/**
 * Wraps an inflated inner button; every appearance property below rebuilds its background when
 * set.
 */
class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private lateinit var binding: ButtonBinding

    enum class ButtonType(val index: Int) {
        HOLLOW(0), FILLED(1), GRADIENT(2), HYPERLINK(3)
    }

    var title: String
        get() = binding.button.text.toString()
        set(text) {
            binding.button.text = text
        }

    var description: String?
        get() = binding.button.contentDescription?.toString()
        set(description) {
            binding.button.contentDescription = description
        }

    var textColor: Int
        get() = binding.button.currentTextColor
        set(color) {
            binding.button.setTextColor(color)
        }

    private fun setAttributes(typedArray: TypedArray) {
        typedArray.run {
            try {
                // Order matters: colorPrimary re-applies buttonType, and gradientColors reads
                // buttonType, so both must come after the values they depend on.
                title = getString(R.styleable.Button_title) ?: title
                colorPrimary = getColor(R.styleable.Button_color_primary, colorPrimary)
                // The attribute must be 0..3; any other value throws an out-of-bounds exception.
                buttonType = ButtonType.values()[getInt(R.styleable.Button_button_type, buttonType.index)]
                buttonRadius = getDimension(R.styleable.Button_radius, buttonRadius)
                getResourceId(R.styleable.Button_colors, 0).takeIf { it != 0 }?.let { gradientColors = resources.getIntArray(it).toList() }
                gradientOrientationType = GradientOrientationType.values()[getInt(R.styleable.Button_gradient_orientation_type, gradientOrientationType.index)]
                textColor = getColor(R.styleable.Button_title_color, textColor)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Listeners go to the inner button, which receives the touches instead of this FrameLayout.
     */
    fun setOnClickListener(listener: (View) -> Unit) {
        binding.button.setOnClickListener { view -> listener(view) }
    }

    fun setOnLongClickListener(listener: (View) -> Unit) {
        // Always returns true, so every long press is consumed even after the listener runs.
        binding.button.setOnLongClickListener { view -> listener(view)
            true
        }
    }

    override fun setOnTouchListener(vi: View.OnTouchListener) {
        binding.button.setOnTouchListener(vi)
    }

    var active: Boolean = true
        set(isActive) {
            field = isActive
            binding.button.isEnabled = isActive
        }

    var buttonRadius: Float = DEFAULT_RADIUS
        set(radius) {
            field = radius
            setButtonSelector(colorPrimary)
        }

    var colorPrimary: Int = DEFAULT_COLOR
        set(color) {
            field = color
            setButtonSelector(color)
            // Self-assignment reruns the buttonType setter so the text color follows the new
            // primary color.
            buttonType = buttonType
        }

    var buttonType: ButtonType = ButtonType.FILLED
        set(type) {
            field = type
            // Outline and link styles draw the text in the primary color; filled and gradient
            // styles draw it in hollowColor against the fill.
            textColor = when (type) {
                ButtonType.HOLLOW, ButtonType.HYPERLINK -> this.colorPrimary
                ButtonType.FILLED -> hollowColor
                ButtonType.GRADIENT -> hollowColor
            }
            setButtonSelector(this.colorPrimary)
        }

    var hollowColor: Int = Color.WHITE
        set(value) {
            field = value
            setButtonSelector(colorPrimary)
        }

    var strokeSize: Int = 3
        set(stroke) {
            field = stroke
            setButtonSelector(colorPrimary)
        }

    var gradientOrientationType: GradientOrientationType = GradientOrientationType.LEFT
        set(type) {
            field = type
            setButtonSelector(colorPrimary)
        }

    var gradientColors: List<Int> = listOf()
        set(colors) {
            field = colors
            // In GRADIENT mode the first gradient color becomes colorPrimary, which also sets the
            // ripple's pressed and disabled colors.
            if (colors.isNotEmpty() && buttonType == ButtonType.GRADIENT)
                colorPrimary = colors.first()
            setButtonSelector(colorPrimary)
        }

    /**
     * Initializers above assign backing fields without calling setters, so nothing touches binding
     * before this inflate.
     */
    init {
        binding = ButtonBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.Button)
        setAttributes(typedArray)
    }

    enum class GradientOrientationType(val index: Int, val orientation: GradientDrawable.Orientation) {
        LEFT(0, GradientDrawable.Orientation.LEFT_RIGHT),
        BOTTOM_LEFT(1, GradientDrawable.Orientation.BL_TR),
        BOTTOM(2, GradientDrawable.Orientation.BOTTOM_TOP),
        BOTTOM_RIGHT(3, GradientDrawable.Orientation.BR_TL),
        RIGHT(4, GradientDrawable.Orientation.RIGHT_LEFT),
        TOP_RIGHT(5, GradientDrawable.Orientation.TR_BL),
        TOP(6, GradientDrawable.Orientation.TOP_BOTTOM),
        TOP_LEFT(7, GradientDrawable.Orientation.TL_BR)
    }

    private fun setButtonSelector(color: Int) {
        binding.button.background = getColorRipple(color)
        // Removes the default press and elevation animation so only the ripple shows feedback.
        binding.button.stateListAnimator = null
    }


    /**
     * StateListDrawable uses the first matching entry, so the DEFAULT entry must stay last.
     */
    private fun getButtonBackgroundColor(color: Int): StateListDrawable {
        val states = StateListDrawable()
        states.setExitFadeDuration(PRESS_DURATION)
        states.addState(ViewState.DISABLED.state, getRoundedTintedDrawable(getColorWithAlpha(color)))
        states.addState(ViewState.PRESSED.state, getRoundedTintedDrawable(getDarkerColor(color)))
        states.addState(ViewState.DEFAULT.state, getRoundedTintedDrawable(color))

        return states
    }


    private fun getRoundedTintedDrawable(color: Int): Drawable =
        GradientDrawable().apply {
            cornerRadius = buttonRadius
            when (buttonType) {
                ButtonType.HOLLOW -> {
                    setColor(hollowColor)
                    // The stroke width is in pixels, not dp.
                    setStroke(strokeSize, color)
                }
                ButtonType.FILLED -> {
                    setColor(color)
                }
                ButtonType.GRADIENT -> {
                    // With no gradient colors, the button falls back to a solid fill of the given
                    // color.
                    if (gradientColors.isNotEmpty()) {
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        orientation = gradientOrientationType.orientation
                        colors = gradientColors.toIntArray()
                    } else
                        setColor(color)
                }
                ButtonType.HYPERLINK -> {
                    setColor(Color.TRANSPARENT)
                }
            }
        }


    // Sets the plain rounded background first, then wraps it as the ripple's content.
    private fun getColorRipple(color: Int): RippleDrawable {
        binding.button.background = getRoundedTintedDrawable(color)
        return RippleDrawable(
                ColorStateList(
                        arrayOf(
                            ViewState.PRESSED.state,
                            ViewState.DISABLED.state
                        ),
                        intArrayOf(getDarkerColor(color), getColorWithAlpha(color))
                ),
                binding.button.background, null
        )
    }

    private fun getDarkerColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Scales HSV brightness, e.g. 1.0 becomes 0.8; hue and saturation are kept.
        hsv[2] *= BRIGHTNESS_REDUCTION
        return Color.HSVToColor(hsv)
    }

    private fun getColorWithAlpha(color: Int, ratio: Float = ALPHA_FADE_DISABLE): Int =
        Color.argb(
                (Color.alpha(color) * ratio).roundToInt(), Color.red(color),
                Color.green(color), Color.blue(color)
        )

    private companion object {
        const val PRESS_DURATION = 200
        const val ALPHA_FADE_DISABLE = 0.4f
        const val BRIGHTNESS_REDUCTION = 0.8f
        const val DEFAULT_RADIUS = 30f
        const val DEFAULT_COLOR = Color.GRAY
    }
}
