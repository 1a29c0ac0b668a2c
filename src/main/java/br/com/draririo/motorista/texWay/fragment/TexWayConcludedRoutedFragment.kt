package br.com.draririo.motorista.texWay.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.draririo.motorista.home.databinding.TexWayConcludedRoutedFragmentBinding

/**
 * The binding here is only a view reference and is never used beyond returning its root.
 */
class TexWayConcludedRoutedFragment : TexWayBaseFragment() {

    private var _binding: TexWayConcludedRoutedFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TexWayConcludedRoutedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the view reference is dropped here.
        _binding = null
    }
}
