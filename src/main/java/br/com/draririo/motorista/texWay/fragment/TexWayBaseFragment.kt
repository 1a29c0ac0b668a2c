/*
 * Gives every TexWay screen the view model scoped to the host activity, so the screens share one
 * state. It also runs a back-button hook after the view is built and starts or stops animated
 * loading images.
 */
package br.com.draririo.motorista.texWay.fragment

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.texWay.viewModel.TexWayViewModel

/**
 * Base of the TexWay sheet's screens: they share TexWayActivity's view model.
 */
abstract class TexWayBaseFragment : Fragment() {

    val viewModel: TexWayViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so subclasses can find their views here.
        setupBackButton()
    }

    open fun setupBackButton() {}

    /**
     * A drawable that is not Animatable is left untouched.
     */
    fun startLoading(image: ImageView) {
        (image.drawable as? Animatable)?.start()
    }

    fun stopLoading(image: ImageView) {
        (image.drawable as? Animatable)?.stop()
    }
}
