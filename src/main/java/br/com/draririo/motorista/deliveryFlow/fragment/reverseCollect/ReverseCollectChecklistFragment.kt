package br.com.draririo.motorista.deliveryFlow.fragment.reverseCollect

import android.content.pm.ActivityInfo
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.DeliveriesFailure
import br.com.draririo.motorista.deliveryFlow.util.openCamera
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DialogRegisterReverseUnsuccessBinding
import br.com.draririo.motorista.home.databinding.ReverseCollectChecklistLayoutBinding
import br.com.draririo.motorista.storage_from_firebase.RefusedTypeRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedType
import br.com.draririo.motorista.utils.safeNavigate

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Checklist screen for a reverse collection, with three exits: register unsuccessful, take a
 * signature or photograph a document.
 */
class ReverseCollectChecklistFragment : Fragment() {

    private var _binding: ReverseCollectChecklistLayoutBinding? = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private val refusedList = arrayListOf<RefusedType>()
    private val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()
    private val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReverseCollectChecklistLayoutBinding.inflate(inflater, container, false)
        // Forced back to portrait here because the signature step switches to landscape before
        // leaving this screen.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Throws if the fragment has no context at this point.
        mFusedLocationClient = context?.let { LocationServices.getFusedLocationProviderClient(it) }!!

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.gpsSignalChecklistLayout.drawable as Animatable).start()
        // Takes a copy of the cache when the view is created, so later cache changes are not seen
        // here.
        refusedList.addAll(RefusedTypeRepository.refusedTypeCache)
        observeLocationUpdates()
        registerUnsuccess()
        digitalSignature()
        documentPhoto()
        showChecklist()

        binding.deliveryFlowTitleIconBackReverseCollect.setOnClickListener {
            (requireActivity() as BaseActivity).onBackPressed()
        }
    }

    private fun showChecklist() {
        // Each entry overwrites the text, so only the last value in the map's iteration order is
        // shown. A checklist "a;b" is shown as two lines, "a" and "b".
        deliveryFlowViewModel.deliveriesCheckedHashMap.values.forEach {
            binding.reverseCollectionChecklistItems.text =
                it.checklist.toString().split(";").joinToString("\n")
        }
    }

    /**
    Enviar o motivo (9) e a opção de "sem evidência" selecionando o motivo correspondente
     */
    private fun registerUnsuccess() {
        binding.checklistUnsuccessfulButton.setOnClickListener {
            val dialogView =
                DialogRegisterReverseUnsuccessBinding.inflate(LayoutInflater.from(context))
            val dialogBuilder =
                AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)
            dialogBuilder.setView(dialogView.root)
            val dialog = dialogBuilder.create()
            // Not cancelable, so only the two dialog buttons can close it.
            dialog.setCancelable(false)
            dialog.show()

            dialogView.dlgRegisterUnsuccessGoBack.setOnClickListener { dialog.dismiss() }

            dialogView.dlgRegisterUnsuccessYes.setOnClickListener {
                dialog.dismiss()
                // These fields are reset so the failure report carries no photo or signature from
                // earlier steps.
                deliveryFlowViewModel.operationType = "insucesso"
                deliveryFlowViewModel.imageDirectoryPath = null
                deliveryFlowViewModel.evidenceType = "notEvidence"
                deliveryFlowViewModel.signatureFileExtension = null
                deliveryFlowViewModel.imageName = null
                deliveryFlowViewModel.imageFileNames = null
                // Throws NoSuchElementException if no refused type with id "9" is in the copied
                // list.
                deliveryFlowViewModel.refusedType = refusedList.first { it.id == "9" }
                // Built only after the view model fields above are set, since it receives that
                // view model.
                DeliveriesFailure(requireContext(), requireActivity(), remote, deliveryFlowViewModel)
                //navega para tela de coleta reversa concluida
                findNavController().safeNavigate(R.id.action_reverseCollectionChecklistFragment_to_concludedReverseCollect)
            }

        }
    }

    private fun digitalSignature() {
        binding.checklistSignatureButton.setOnClickListener {
            (requireActivity() as BaseActivity).trackEvent(
                getString(R.string.button_click),
                "reverse_collection_signature_button",
                getString(
                    R.string.df_value_one
                )
            )
            // Landscape is requested before navigating, and onCreateView restores portrait when
            // this screen's view is created again.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            findNavController().safeNavigate(
                R.id.action_reverseCollectionChecklistFragment_to_signatureReverseCollection
            )
        }
    }

    private fun documentPhoto() =
        binding.reverseCollectionDocumentPhotoButton.setOnClickListener {
            // Set before the camera opens so the capture is recorded as a document photo.
            deliveryFlowViewModel.evidenceType = "docPhoto"
            // Posted so the camera is opened after the click has been handled.
            view?.post {
                (activity as DeliveryFlowActivity?)?.openCamera(
                    R.id.action_reverseCollectionChecklistFragment_to_reverseCollectBarcodeFragment,
                    "reverse_collection"
                )
            }
        }

    /**
     * Tied to the view lifecycle, so no update touches the binding after onDestroyView. A null
     * accuracy is passed as Float.MAX_VALUE.
     */
    private fun observeLocationUpdates() =
        deliveryFlowViewModel.accuracy.observe(viewLifecycleOwner) { value ->
            (activity as DeliveryFlowActivity?)?.changeSignalProgress(
                binding.deliveryFlowGPSTextReverse, value ?: Float.MAX_VALUE
            )
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view is not kept alive.
        _binding = null
    }
}
