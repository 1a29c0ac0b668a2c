package br.com.draririo.motorista.cafDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.CafDetailListItemBinding
import br.com.draririo.motorista.home.databinding.CafDetailsFragmentBinding

class CafDetailsFragment : Fragment() {

    private var _binding: CafDetailsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding: CafDetailsFragmentBinding get() = this._binding!!

    private val vm: CafDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        this._binding = CafDetailsFragmentBinding.inflate(inflater, container, false)

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no caf or no data, the title stays as is and the list stays empty.
        vm.caf?.also { caf ->
            caf.data?.also { hash ->
                (activity as AppCompatActivity).supportActionBar?.also {
                    // "id" must be a String; null or another type throws.
                    it.title = getString(R.string.title_caf_detail, hash["id"] as String)
                }
                (hash["summary"] as List<Map<String, Any>>?)?.also {
                    it.forEach { element ->
                        CafDetailListItemBinding.inflate(layoutInflater).also { detail ->
                            detail.detailCafDetails.text = element["name"] as String
                            detail.amountCafDetails.text = (element["amount"] as Long).toString()
                            // Rows are appended to a freshly inflated binding, so a recreated view
                            // does not duplicate them.
                            this.binding.itemListCafDetailsFragment.addView(detail.root)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no reference to the destroyed view.
        _binding = null
    }
}
