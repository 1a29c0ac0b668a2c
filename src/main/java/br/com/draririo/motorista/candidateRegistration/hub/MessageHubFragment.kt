/*
 * Base fragment for registration steps that show a single text with an optional icon. Subclasses
 * either pass the resources to the constructor or override the two open properties, which are read
 * only when the view is created.
 */
package br.com.draririo.motorista.candidateRegistration.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import br.com.draririo.motorista.home.databinding.FragmentHubRegistrationMessageBinding

/**
 * A registration step that only shows a message with an icon (-1: no icon) while its subclass
 * works.
 */
open class MessageHubFragment(
    @StringRes message: Int,
    @DrawableRes iconDrawableId: Int
) : Fragment() {
    open val messageResourceId: Int = message
    open val drawableResourceId: Int = iconDrawableId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHubRegistrationMessageBinding.inflate(inflater, container, false)
        binding.message.setText(messageResourceId)
        // With -1 the image view is set to GONE, so it takes no space in the layout.
        if (drawableResourceId != -1) binding.imageTextRegistration.setImageResource(drawableResourceId)
        else binding.imageTextRegistration.visibility = View.GONE
        return binding.root
    }
}
