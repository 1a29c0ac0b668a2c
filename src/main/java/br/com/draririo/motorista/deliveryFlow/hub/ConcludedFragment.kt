package br.com.draririo.motorista.deliveryFlow.hub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentConcludedBinding

/**
 * `text` is a string resource id; when it is null, the screen shows the new-deliveries message
 * built from the "quantity" argument instead.
 */
open class ConcludedFragment(
    val text: Int?,
    private var quantity: Int? = null,
    private val newCaf: Boolean = false
) : Fragment() {
    private var _binding: FragmentConcludedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConcludedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) { }
        if (text != null) {
            binding.dfConfirm.text = resources.getString(text)
        } else {
            // With arguments present but no "quantity" key this yields 0; with no arguments it
            // yields null.
            quantity = arguments?.getInt("quantity")
            binding.dfConfirm.visibility = View.GONE
            binding.concludedNewDeliveriesAdded.visibility = View.VISIBLE
            binding.newDeliveriesAddedText.visibility = View.VISIBLE
            if (!newCaf) {
                // A quantity of 3, for example, is passed as the format argument of
                // new_deliveries_added.
                binding.newDeliveriesAddedText.text =
                    resources.getString(R.string.new_deliveries_added, quantity)
            } else {
                binding.newDeliveriesAddedText.text =
                    resources.getString(R.string.new_caf_created, quantity)
                binding.concludedNewDeliveriesAdded.text =
                    resources.getString(R.string.caf_sent)
            }
        }
        // The activity closes when the icon's bounce animation ends, not on any user action.
        animateConfirmation()
    }

    /**
     * Returns "isOver" = true to the caller with RESULT_OK, then ends the activity.
     */
    private fun closeConfirmation() {
        val data = Intent()
        data.putExtra("isOver", true)
        if (arguments?.getString("barcode") != null) {
            data.putExtra("barcodeReaded", arguments?.getString("barcode"))
        }
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    private fun animateConfirmation() {
        val animationFade = AnimationUtils.loadAnimation(context, R.anim.bounce_background)
        binding.dfCheckBackground.startAnimation(animationFade)
        animationFade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation) {
            }

            override fun onAnimationEnd(anim: Animation) {
            }

            override fun onAnimationRepeat(anim: Animation) {
            }

        })


        val animation = AnimationUtils.loadAnimation(context, R.anim.bounce_animation)

        binding.dfImgActionConfirm.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation) {
            }

            override fun onAnimationEnd(anim: Animation) {
                if (newCaf) {
                    // For a new CAF, the message stays on screen for 3500 ms after the bounce
                    // ends, giving time to read it before the activity finishes.
                    Handler().postDelayed({ closeConfirmation() }, 3500)
                } else {
                    closeConfirmation()
                }
            }

            override fun onAnimationRepeat(anim: Animation) {
            }

        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }
}
