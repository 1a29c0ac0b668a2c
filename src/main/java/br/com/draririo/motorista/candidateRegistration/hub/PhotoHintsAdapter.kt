/*
 * Feeds a list view with one row per photo hint. Each row is filled with the hint's drawable and
 * the string its text id names, looked up through the given Resources.
 */
package br.com.draririo.motorista.candidateRegistration.hub

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import br.com.draririo.motorista.home.databinding.PhotoHintItemBinding

/** The hints of a photo step, one row each: icon and text. */
class PhotoHintsAdapter(
    context: Context,
    private val hints: List<RequestPhotoHubFragment.PhotoHint>,
    private val res: Resources,
    private val approvedDriver: Boolean
) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = hints.size

    override fun getItem(position: Int): Any = hints[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is rebound rather than inflated again; only a fresh row is inflated,
        // unattached, under the parent.
        val binding = convertView?.let { PhotoHintItemBinding.bind(it) }
            ?: PhotoHintItemBinding.inflate(inflater, parent, false)
        binding.imgPhIcon.setImageResource(hints[position].imageid)
        binding.txtPhDescription.text = res.getString(hints[position].textId)
        return binding.root
    }
}
