package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RegisterConfirmationCardBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RegisterConfirmationItem
import br.com.draririo.motorista.utils.hideNull
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth

/**
 * The context must be a RegistrationActivity, because the confirm button casts it to one.
 */
class RegistrationConfirmationCardAdapter(
	private val context: Context,
	private val dataSource: List<RegisterConfirmationItem?>,
	private val res: Resources
) :
	RecyclerView.Adapter<RegistrationConfirmationCardAdapter.ViewHolder>() {

	class ViewHolder(val binding: RegisterConfirmationCardBinding) :
		RecyclerView.ViewHolder(binding.root) {
		var title: TextView? = null
		var image: ImageView? = null
		var itemElements: LinearLayout? = null
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(RegisterConfirmationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		// Every bind appends new views to regItemValues and never removes them, so a recycled
		// holder would pile up rows from earlier items.
		holder.setIsRecyclable(false);
		val layoutBinding = holder.binding
		val item = dataSource[position]
		// A null item, or one without an icon, is drawn as the confirm-button footer instead of a
		// data card.
		if (item?.iconId == null) {
			layoutBinding.bottomLinearLayout.visibility = View.VISIBLE
			layoutBinding.topLinearLayout.visibility = View.GONE
			layoutBinding.btnConfirmDataRegistration.setOnClickListener {
				// Confirm and persist the registration data
				// This cast throws ClassCastException if the adapter was built with any other
				// context.
				val activity = context as RegistrationActivity
				activity.trackEvent("ButtonClick", "BtnConfirmRegister", "1")
				activity.confirmAndPersist()
			}

		} else {
			layoutBinding.bottomLinearLayout.visibility = View.GONE
			layoutBinding.topLinearLayout.visibility = View.VISIBLE
			layoutBinding.regItemTitle.setText(dataSource[position]?.title)
			layoutBinding.regItemImage.setImageResource(dataSource[position]?.iconId!!)

			// Only a title that is exactly "Selfie" shows the selfie status view.
			if (layoutBinding.regItemTitle.text == "Selfie") {
				holder.binding.selfieConfirmationStatus.visibility = View.VISIBLE
			} else {
				holder.binding.selfieConfirmationStatus.visibility = View.GONE
			}

			val linearLayoutImage =
				ImageView(context).apply {
					setBackground(
						ResourcesCompat.getDrawable(
							res,
							R.drawable.round_outline,
							null
						)
					)
					setClipToOutline(true);
					layoutParams = LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
					).also {
						// Margins are raw pixels, not dp, so their size changes with screen
						// density.
						it.setMargins(50, 0, 50, 0)
					}
				}

			if (dataSource[position]?.fileImageName != null) {
				//Download
				val storageReference = storage().getReference().child("signup")
				// This needs a signed-in user; with no user the !! throws. The file is read from
				// signup/<uid>/<fileImageName>.
				val userId = FirebaseAuth.getInstance().currentUser?.uid
				val imageRef = storageReference.child(userId!!).child(dataSource[position]?.fileImageName!!)

				// The URL is fetched asynchronously. The empty ImageView is added at once and
				// Glide fills it in only on success; a failure leaves it blank.
				imageRef.downloadUrl.addOnSuccessListener { uri ->
					Glide.with(context)
						.asDrawable()
						.load(uri.toString())
						.into(linearLayoutImage)
				}

				layoutBinding.regItemValues.addView(linearLayoutImage);
			}


			dataSource[position]?.items?.forEach { element ->
				val editText = EditText(context)
					.apply {
						// Fields are display-only; edits happen on the screen reached through the
						// end icon.
						isEnabled = false
						backgroundTintList = ColorStateList.valueOf(
							ResourcesCompat.getColor(
								res,
								if (element.value.isEmpty() && element.required) R.color.order_color else R.color.white,
								null
							)
						)
					}
				val editTextParams = LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT
				).also {
					it.marginStart = 50
					it.marginEnd = 50
				}
				val textInputLayout = TextInputLayout(
					ContextThemeWrapper(
						context,
						R.style.text_input_style
					)
				).apply {
					editText.setText(element.value.hideNull())
					if (element.endIconNavigateID != null) {
						setEndIconOnClickListener {
							// Navigation is posted so it runs after the current click dispatch
							// finishes.
							holder.itemView.post {
								holder.itemView.findNavController()
									.navigate(resId = element.endIconNavigateID!!, args = element.navBundle)
							}
						}
					}
					layoutParams = LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
					)
					hint = (if (element.required) "*" else "") + element.hint

					isEndIconVisible = element.endIconNavigateID != null
					endIconDrawable =
						ResourcesCompat.getDrawable(
							res,
							R.drawable.ic_hub_registration_status_edit,
							null
						)

					// The EditText must be attached before the code below reads its text.
					addView(editText, editTextParams)

					hint = (if (element.required) "*" else "") + element.hint

					// Empty values grey out both the edit icon and the hint.
					if (editText.text.toString().isEmpty()) {
						setEndIconTintList(ColorStateList.valueOf(
							ResourcesCompat.getColor(
								res,
								R.color.empty_field,
								null
							)
						))
						setTextInputLayoutHintColor(this, context, R.color.empty_field)
					}
				}

				layoutBinding.regItemValues.addView(textInputLayout)

			}
		}
	}

	/**
	 * Sets the hint (label) text color for a {@link TextInputLayout} using a color resource ID.
	 *
	 * @param textInputLayout The {@link TextInputLayout} whose hint color needs to be set.
	 * @param context The context used to access resources (such as colors).
	 * @param colorIdRes The resource ID of the color to be applied to the hint text.
	 */
	private fun setTextInputLayoutHintColor(
		textInputLayout: TextInputLayout,
		context: Context,
		@ColorRes colorIdRes: Int
	) {
		// Apply the color from the provided resource ID to the hint text of the TextInputLayout.
		textInputLayout.defaultHintTextColor = ColorStateList.valueOf(
			ContextCompat.getColor(context, colorIdRes)
		)
	}

	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	override fun getItemCount(): Int {
		return dataSource.size
	}
}
