package br.com.draririo.motorista.candidateRegistration.editRegistration.fieldsHelp

import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FieldsHelpDialogBinding

/**
 * Masks the document image except for the selected field, places includeHelp above or below the
 * tapped field, slides the image up by yOffset and optionally zooms on the field.
 */
fun Fragment.showHelpField(
    includeHelp: View,
    layout: ConstraintLayout,
    lastYoffSet: Float?,
    fieldClicked: View?,
    helpDialog: View,
    yOffset: Float,
    selection: Rect,
    duration: Long,
    applyZoom: Boolean? = true,
    isInTop: Boolean? = false
) {
    FieldsHelpDialogBinding.bind(helpDialog).let { binding ->
        val imageCropDrawable =
            HighlightableBitmapDrawable(resources, R.drawable.bg_document_crop)

        // The mask spans imgCropDocument's measured size, so that view needs to have been measured
        // by now.
        imageCropDrawable.selectRegion(
            0,
            0,
            binding.imgCropDocument.measuredWidth,
            binding.imgCropDocument.measuredHeight
        )
        imageCropDrawable.setOverlay(
            selection.left,
            selection.top,
            selection.right,
            selection.bottom
        )

        binding.imgMaskField.setImageDrawable(imageCropDrawable)

        binding.root.visibility = View.VISIBLE

        // onAnimationEnd leaves translationY at -yOffset, so this resets it before sliding again
        // and the shifts do not add up.
        lastYoffSet?.let {
            binding.imgCropDocument.translationY = 0f
        }

        val location = IntArray(2)
        fieldClicked?.getLocationInWindow(location)

        ConstraintSet().let { constraintSet ->
            constraintSet.clone(binding.root)

            constraintSet.connect(
                includeHelp.id, ConstraintSet.START, layout.id, ConstraintSet.START, 8
            )

            // fieldClicked must be non-null here. With isInTop the help sits below the field,
            // otherwise above it.
            if (isInTop == true)
                constraintSet.connect(
                    includeHelp.id, ConstraintSet.TOP, fieldClicked!!.id, ConstraintSet.BOTTOM, 8
                )
            else
                constraintSet.connect(
                    includeHelp.id, ConstraintSet.BOTTOM, fieldClicked!!.id, ConstraintSet.TOP, 8
                )

            constraintSet.applyTo(binding.root)
        }

        // Moves only vertically, in pixels: a yOffset of 300 slides the image 300 px up.
        val translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE,
            0.0f,
            Animation.ABSOLUTE,
            0.0f,
            Animation.ABSOLUTE,
            0.0f,
            Animation.ABSOLUTE,
            -yOffset
        ).apply {
            this.duration = duration
            repeatCount = 0
            interpolator = LinearInterpolator()
        }

        // Zooms from 1x to 1.5x around the field's centre. With 3 repeats in REVERSE it plays 4
        // passes of 2000 ms, 8 s in all, ending back at 1x.
        val scaleAnimation = ScaleAnimation(
            1f,
            1.5f,
            1f,
            1.5f,
            selection.exactCenterX(),
            selection.exactCenterY()
        ).apply {
            this.duration = 2000
            repeatCount = 3
            repeatMode = Animation.REVERSE
            interpolator = LinearInterpolator()
        }

        AnimationSet(true).apply {
            addAnimation(translateAnimation)
            addAnimation(scaleAnimation)
        }

        binding.imgCropDocument.startAnimation(translateAnimation)

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // A view animation only changes drawing, so the final offset is committed here;
                // without it the image would jump back before the zoom starts.
                binding.imgCropDocument.translationY = -yOffset
                if (applyZoom == true) binding.imgCropDocument.startAnimation(
                    scaleAnimation
                )
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
}
