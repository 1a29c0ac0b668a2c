package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentPhoneBinding
import br.com.draririo.motorista.home.phoneValidation.PhoneInformationActivity
import br.com.draririo.motorista.home.phoneValidation.VERIFICATION_FOR_REGISTER
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class PhoneFragment : Fragment() {

    private var _binding: FragmentPhoneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    val registration by activityViewModels<RegistrationViewModel>()
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image's drawable must implement Animatable, or the cast below throws a
        // ClassCastException.
        (binding.imgLoadRegisterPhone.drawable as Animatable).start()

        // Any status other than "válido", including null data, opens PhoneInformationActivity with
        // request code 66. Each new emission repeats this while the view is alive.
        registration.drivers.observe(viewLifecycleOwner) { data ->
            if (data?.registration?.phone?.status != "válido") {
                val intent = Intent(
                    requireActivity(),
                    PhoneInformationActivity::class.java
                )
                intent.putExtra("verificationType", VERIFICATION_FOR_REGISTER)
                startActivityForResult(intent, VERIFICATION_FOR_REGISTER)
            } else {
                if (data?.registration?.phone?.status == "válido") {
                    navigate()
                }
            }
        }

        // With no driver data yet, this goes straight to the stepper instead of waiting for the
        // observer.
        if (registration.drivers.value == null) {
            navigate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        _binding = null
    }

    private fun navigate() {
        navigateSafe(R.id.steperFragment)
    }
}
