package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.view.View

import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.steps.LoadingHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R

class LicenseLoadingHubFragment : LoadingHubFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Leaves for the stepper once the license status is anything but "verificando",
            // including when no license is recorded; a driver without registration stays here.
            registration.drivers.observe(viewLifecycleOwner) { driver ->
                driver?.registration?.let { registration ->
                    if (registration.cnh?.status != "verificando") {
                        navigateSafe(R.id.steperFragment)
                    }
                }
            }
            // With no driver loaded yet, goes straight to the stepper.
            if (registration.drivers.value == null) {
                navigateSafe(R.id.steperFragment)
            }
        } catch (e: Exception) {
            crashlythics().recordException(e)
            activity?.finish()
        }
    }
}
