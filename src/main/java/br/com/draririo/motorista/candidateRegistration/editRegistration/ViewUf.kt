package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ViewUfBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration

/**
 * Compound view that inflates view_uf into itself and offers the list from UfRepository in a
 * spinner, keeping the chosen entry in selectedUf.
 */
class ViewUf @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val ufList : List<String> = UfRepository.provideListUf()

    private val binding = ViewUfBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_uf, this, true)
    )

    @get:JvmName("selectedUf")
    internal var selectedUf: String? = null
    fun getSelectedUf() = selectedUf

    init {
        // Must stay after the ufList and binding initializers, since Kotlin runs property
        // initializers and init blocks in declaration order.
        setSpinnerRg()
    }

    internal val textInput get() = binding.textInput

    internal fun configureHelperTouchListener(listener: View.OnTouchListener) = apply {
        binding.textInput.setOnTouchListener(listener)
    }

    internal fun withIconQuestion() = apply {
        this.binding.textInput.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_question_circle,
            0,
            0,
            0
        )
    }

    internal fun configureTextSpinner(text: Int) = apply {
        binding.textInput.text = context.getString(text)
    }

    internal fun configureSelectionByRegistration(registration: Registration) {
        try {
            // A null rg or issuedState becomes the text "NULL". A state absent from the list gives
            // -1, ufList[-1] then throws and is caught, and selectedUf keeps its previous value.
            val indexOf = ufList.indexOf(
                registration.rg?.value?.issuedState.toString().uppercase()
            )
            binding.inputSpinner.setSelection(indexOf)
            selectedUf = ufList[indexOf]
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setSpinnerRg() {
        val adapter = ArrayAdapter(
            context,
            R.layout.spinner_vehicle_category_item,
            ufList
        )

        binding.inputSpinner.adapter = adapter
        binding.inputSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Child 0 is the view showing the selected item, recoloured white once a choice is
                // made.
                selectedUf = ufList[position]
                (parent?.getChildAt(0) as? TextView)?.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
            }

            // Nothing to do: selectedUf keeps the last chosen value.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }
}
