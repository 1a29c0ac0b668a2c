package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentRegistrationFinishBinding
import com.google.firebase.Timestamp

class RegistrationHubFinishFragment : Fragment() {
	private var _binding: FragmentRegistrationFinishBinding? = null

	/**
	 * Scoped to the activity, so every registration fragment shares this RegistrationViewModel.
	 */
	val registration: RegistrationViewModel by activityViewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This runs once per new fragment, not on view recreation or state restore, and writes
		// confirmedAt. The value is a Date.toString() string in the device time zone,
		// not a Timestamp.
		if (savedInstanceState == null) {
			registration.uploadField(
				mapOf("registration" to mapOf("confirmedAt" to Timestamp.now().toDate().toString()))
			)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_registration_finish, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
}
