/*
 * Drives the delivery flow activity end to end on route1, whose six deliveries and lookup tables
 * are seeded through the ROUTE JSON given to DeliveryFlowHarness with the "R1-" prefix and a count
 * of 6. The UI tests open the flow for an operation string and a delivery id, and fill fragment
 * forms through their bindings. They answer the camera, and after each position screen they make
 * the harness call that takes an optional latitude. They then advance the main looper two seconds
 * before checking the activity result, the delivery document and the recorded upload paths. Other
 * tests call the view model, sendDeliveriesSuccess and verifyElectronicFence directly, switching
 * remote flags with AppHost.flags between calls.
 */
package br.com.draririo.motorista.deliveryFlow

import android.app.Activity
import android.os.Looper
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.deliveryFlow.fragment.refused.RefusedFragment
import br.com.draririo.motorista.deliveryFlow.hub.ReceiverInfoFragment
import br.com.draririo.motorista.deliveryFlow.hub.SignatureFragment
import br.com.draririo.motorista.deliveryFlow.util.sendDeliveriesSuccess
import br.com.draririo.motorista.deliveryFlow.util.verifyElectronicFence
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.ElectricFenceConfigsRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.home.databinding.RefusedFragmentBinding
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The delivery flow as the journal list opens it, on a seeded route. */
@RunWith(AppTestRunner::class)
class DeliveryFlowActivityTest : DeliveryFlowHarness(ROUTE, "R1-", 6) {
    @Test
    fun successOfANormalDeliveryWithADocumentPhotoIsWrittenAndReturned() {
        val activity = open("sucesso", "R1-1").get()
        idle()
        val receiver = activity.screen()
        // R1-1 is of type entregas, which opens the normal receiver screen; screens are told apart
        // by their class's simple name.
        assertEquals("ReceiverInfoNormal", receiver.javaClass.simpleName)
        val form = (receiver as ReceiverInfoFragment).binding!!
        // Position 1 is used to move off the first entry of the receiver types, where the seeded
        // "Selecione" placeholder has order 0.
        form.dfNameType.setSelection(1)
        form.dfCompleteName.setText("Maria Lima")
        form.dfRecDocument.setText("123456789")
        idle()
        // The document button leads to the camera, which answerCamera then answers.
        form.btnReceiverDoc.performClick()
        idle()
        activity.answerCamera()
        assertEquals("NewPositionNormal", activity.screen().javaClass.simpleName)

        fix()
        // Advances the paused main-looper clock by two seconds, so that delayed work posted after
        // the position step runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent must carry isOver set to true.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("isOver", false))
        assertEquals("concluida", delivery("R1-1")["status"])
        // The uploaded photo path must sit under the route's folder and end in .jpeg.
        assertTrue(runUploadWork().any { it.contains("ICS-Delivery/route1/R1/") && it.endsWith(".jpeg") })
    }

    /** Picks the reason at [position] on the refused screen and confirms it with a new position. */
    private fun refuse(operation: String, concluded: String) {
        val activity = open(operation, "R1-1").get()
        idle()
        val refused = activity.screen() as RefusedFragment
        // RefusedFragment keeps its binding in the private field _binding, so it is read through
        // reflection; a renamed field throws NoSuchFieldException.
        val binding = RefusedFragment::class.java.getDeclaredField("_binding")
            .apply { isAccessible = true }.get(refused) as RefusedFragmentBinding
        binding.dfSpinnerRefused.setSelection(1)
        idle()
        binding.dfRefusedButton.performClick()
        idle()
        assertEquals("NewPositionRefused", activity.screen().javaClass.simpleName)
        fix()
        // The concluded screen depends on the operation: ConcludedRefused for insucesso and
        // ConcludedBlocked for bloqueada.
        assertEquals(concluded, activity.screen().javaClass.simpleName)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun successWithASignatureSavesItAsPng() {
        val activity = open("sucesso", "R1-1").get()
        idle()
        val form = (activity.screen() as ReceiverInfoFragment).binding!!
        form.dfNameType.setSelection(1)
        form.dfCompleteName.setText("Maria Lima")
        form.dfRecDocument.setText("123456789")
        idle()
        form.btnReceiverSignature.performClick()
        idle()
        val signature = activity.screen() as SignatureFragment
        assertEquals("SignatureNormal", signature.javaClass.simpleName)
        // Signing on the signature screen must set the png extension and the signature evidence
        // type, and move the flow to the position screen.
        signature.sign()
        assertEquals("png", activity.deliveryFlowViewModel.signatureFileExtension)
        assertEquals("signature", activity.deliveryFlowViewModel.evidenceType)
        assertEquals("NewPositionNormal", activity.screen().javaClass.simpleName)
        fix()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("concluida", delivery("R1-1")["status"])
        assertTrue(runUploadWork().any { it.contains("ICS-Delivery/route1/R1/") && it.endsWith(".png") })
    }

    @Test
    fun failureRecordsTheReasonAndMarksTheDeliveryFailed() {
        refuse("insucesso", "ConcludedRefused")
        val delivery = delivery("R1-1")
        assertEquals("insucesso", delivery["status"])
        @Suppress("UNCHECKED_CAST")
        val tries = (delivery["deliveryEndInfo"] as Map<String, Any?>)["refusedInfoTries"] as List<Map<String, Any?>>
        assertEquals("Ausente", (tries.single()["refusedTypeReference"] as Map<*, *>)["name"])
    }

    /** A fence status list with no entry for this case leaves the default fence data. */
    @Test
    fun aFenceStatusListWithoutAMatchingEntryStillRecordsTheFailure() {
        // Reseeds the fence configuration with a status list whose only entry is fora_da_cerca.
        AppHost.seed("""{"Settings/ElectricFenceConfigs": {"default": 100.0, "defaultNc": 400.0, "defaultAccuracy": 50.0,
            "defaultRequestPhoto": 200.0, "status": [{"name": "fora_da_cerca", "distance": false}]}}""")
        // Reloads the configuration, then polls up to 250 times 20 ms, about 5 seconds, until the
        // status list has arrived.
        ElectricFenceConfigsRepository.init()
        repeat(250) { if (ElectricFenceConfigsRepository.electricFenceConfigsCache.status == null) { idle(); Thread.sleep(20) } }
        refuse("insucesso", "ConcludedRefused")
        assertEquals("insucesso", delivery("R1-1")["status"])
    }

    @Test
    fun blockMarksTheDeliveryBlocked() {
        refuse("bloqueada", "ConcludedBlocked")
        // A block is written as bloqueada_baixada.
        assertEquals("bloqueada_baixada", delivery("R1-1")["status"])
    }

    @Test
    fun cardsRefusedAtTheDoorAreConcludedInTheMailbox() {
        // R1-5 is a cards delivery; the update allows it to be concluded in the mailbox.
        FirebaseFirestore.getInstance().document("Routes/route1/deliveries/R1-5").update("postalAuthorization", true)
        // The flow reads the delivery from the route's cache, which the update reaches on another thread.
        repeat(500) {
            // The check reads the route's unified cache, so the loop waits until the cached copy
            // of R1-5 shows postalAuthorization.
            if (DeliveryRepository.deliveriesUnifiedCache.none { it.id == "R1-5" && it.postalAuthorization == true }) {
                idle(); Thread.sleep(20)
            }
        }
        val activity = open("insucesso", "R1-5").get()
        idle()
        val refused = activity.screen() as RefusedFragment
        val binding = RefusedFragment::class.java.getDeclaredField("_binding")
            .apply { isAccessible = true }.get(refused) as RefusedFragmentBinding
        // Position 2 targets the refusal type with postalAuthorization true, the mailbox reason.
        binding.dfSpinnerRefused.setSelection(2)
        idle()
        binding.dfRefusedButton.performClick()
        val fragments = refused.requireActivity().supportFragmentManager
        // The confirmation dialog is added asynchronously under the tag DefaultInfoDialog, so the
        // test polls for up to about 10 seconds.
        repeat(500) { if (fragments.findFragmentByTag("DefaultInfoDialog") == null) { Thread.sleep(20); idle() } }
        val dialog = fragments.findFragmentByTag("DefaultInfoDialog")
            as br.com.draririo.motorista.dialogs.DefaultOptionDialog
        // The dialog's top option leads the flow into the mailbox conclusion screen.
        dialog.requireView().findViewById<android.view.View>(br.com.draririo.motorista.home.R.id.default_option_top)!!.performClick()
        idle()
        val mailbox = activity.screen()
        assertEquals("ConcludeInMailBoxFragment", mailbox.javaClass.simpleName)
        mailbox.requireView().findViewById<android.view.View>(br.com.draririo.motorista.home.R.id.df_success_mail_box_button)!!.performClick()
        idle()
        // Concluding in the mailbox asks for a photo, which answerCamera answers.
        activity.answerCamera()
        assertEquals("NewPositionConcludeInMainBox", activity.screen().javaClass.simpleName)
        fix()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("concluida", delivery("R1-5")["status"])
    }

    @Test
    fun typeSelectionTakesOneTypeForTheWholeSelection() {
        val model = open("sucesso", "R1-1").get().deliveryFlowViewModel
        // Each type becomes a Delivery keyed by its index. type is reset to null on every call, so
        // a result cannot carry over from the previous call, and the helper returns null when
        // identifyDeliveryType reports false.
        fun typeOf(vararg types: String): String? {
            model.deliveriesCheckedHashMap = hashMapOf(*types.mapIndexed { i, type ->
                "$i" to Delivery(id = "$i", type = type)
            }.toTypedArray())
            model.type = null
            return if (model.identifyDeliveryType()) model.type else null
        }
        // Observed rules: the same types give that type, entregas with cards gives cards, SPP2
        // with GeralNatura gives SPP2, and SPP1 with goBack is rejected.
        assertEquals("entregas", typeOf("entregas", "entregas"))
        assertEquals("cards", typeOf("entregas", "cards"))
        assertEquals("SPP2", typeOf("SPP2", "GeralNatura"))
        assertEquals(null, typeOf("SPP1", "goBack"))
    }

    @Test
    fun electricFenceHoldsTheOperationsDistanceAndTheAccuracy() {
        val activity = open("sucesso", "R1-2").get()
        val model = activity.deliveryFlowViewModel
        // Geolocation takes longitude first. north is added to R1-2's latitude, -23.55, and the
        // accuracy is set on the view model before each check.
        fun inside(north: Double, accuracy: Float): Boolean {
            model.accuracy.value = accuracy
            return activity.verifyElectronicFence(Geolocation(-46.63, -23.55 + north))
        }
        // With the seeded configuration, 0.002° of latitude is about 222 m. That is beyond the
        // default 100 m for success, and an accuracy of 80 exceeds defaultAccuracy 50, so both of
        // the next checks fail.
        assertTrue(inside(0.0, 5f))
        assertFalse(inside(0.002, 5f))
        assertFalse(inside(0.0, 80f))
        model.operationType = "insucesso"
        // For insucesso the distance limit is defaultNc, 400 m, so the same 222 m offset is
        // inside.
        assertTrue(inside(0.002, 5f))
        // A signature outside the photo fence asks for a photo instead.
        model.operationType = "sucesso"
        model.evidenceType = "signature"
        assertFalse(inside(0.002, 5f))
        // 222 m is beyond defaultRequestPhoto, 200 m, so the signature is refused and a photo is
        // requested instead.
        assertTrue(model.electricFenceRequestPhoto)
    }

    @Test
    fun outsideTheFenceTheDistanceWarningConcludesThroughTheAddressClassification() {
        // Turns on the fence and the address classification.
        AppHost.flags("electric_fence_enable" to "true", "enable_qualifies_address" to "true", "qualifies_address" to "100")
        val activity = open("sucesso", "R1-2").get()
        idle()
        // -23.553 is 0.003° south of R1-2's address, about 333 m, outside the 100 m success fence.
        fix(lat = -23.553)
        val notice = activity.screen()
        // R1-2 has warningBlock set, and the flow is expected to show the notice screen before the
        // receiver form.
        assertEquals("NoticeNormal", notice.javaClass.simpleName)
        notice.requireView().findViewById<android.view.View>(br.com.draririo.motorista.home.R.id.df_i_know)!!.performClick()
        idle()
        val form = (activity.screen() as ReceiverInfoFragment).binding!!
        form.dfNameType.setSelection(1)
        form.dfCompleteName.setText("Maria Lima")
        form.dfRecDocument.setText("123456789")
        idle()
        form.btnReceiverDoc.performClick()
        idle()
        activity.answerCamera()
        val warning = activity.screen()
        assertEquals("WarningNormal", warning.javaClass.simpleName)
        // Confirming the distance warning leads to the address classification, because
        // enable_qualifies_address is on.
        warning.requireView().findViewById<android.view.View>(br.com.draririo.motorista.home.R.id.button_warning_yes)!!.performClick()
        idle()
        val classification = activity.screen()
        assertEquals("ClassifiesAddressFragment", classification.javaClass.simpleName)
        classification.requireView().findViewById<android.view.View>(br.com.draririo.motorista.home.R.id.bnt_residencial_com_portaria)!!.performClick()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val written = delivery("R1-2")
        assertEquals("concluida", written["status"])
        // The chosen classification is written to deliveryEndInfo as classResidencial.
        assertEquals("residencial_com_portaria", (written["deliveryEndInfo"] as Map<*, *>)["classResidencial"])
    }

    @Test
    fun eachSyncMethodWritesTheEndInfo() {
        val activity = open("sucesso", "R1-1").get()
        val model = activity.deliveryFlowViewModel
        // Sets the given flags and puts a single delivery from the unified cache into the
        // selection. It then calls sendDeliveriesSuccess with this activity and reads the written
        // document back.
        fun conclude(id: String, vararg values: Pair<String, String>): Map<String, Any?> {
            AppHost.flags(*values)
            model.deliveriesCheckedHashMap = hashMapOf(id to DeliveryRepository.deliveriesUnifiedCache.first { it.id == id })
            sendDeliveriesSuccess(activity, activity, FirebaseRemoteConfig.getInstance(), model, null)
            idle()
            return delivery(id)
        }
        @Suppress("UNCHECKED_CAST")
        fun Map<String, Any?>.fingerprint() = (this["deliveryEndInfo"] as Map<String, Any?>?)?.get("deviceFingerprint")
        // The fingerprint expected in every written end info.
        val fingerprint = DeviceCheck(activity).fingerprint

        val together = conclude("R1-1", "delivery_sync_method" to "tudo_junto")
        // tudo_junto and separado leave the delivery pendente, while an empty sync method and the
        // new writer write concluida; every case records the device fingerprint.
        assertEquals("pendente", together["status"])
        assertEquals(fingerprint, together.fingerprint())
        val apart = conclude("R1-2", "delivery_sync_method" to "separado")
        assertEquals("pendente", apart["status"])
        assertEquals(fingerprint, apart.fingerprint())
        val other = conclude("R1-3", "delivery_sync_method" to "")
        assertEquals("concluida", other["status"])
        assertEquals(fingerprint, other.fingerprint())
        val newWriter = conclude("R1-4", "use_new_deliveries_success" to "true")
        assertEquals("concluida", newWriter["status"])
        assertEquals(fingerprint, newWriter.fingerprint())
    }

    @Test
    fun eitherWriterConcludesADeliveryWithoutAnActivity() {
        val model = open("sucesso", "R1-1").get().deliveryFlowViewModel
        AppHost.flags("use_new_deliveries_success" to "true")
        model.deliveriesCheckedHashMap = hashMapOf("R1-3" to DeliveryRepository.deliveriesUnifiedCache.first { it.id == "R1-3" })
        // Both writers are called with no activity or context, and must still conclude the
        // delivery.
        sendDeliveriesSuccess(null, null, FirebaseRemoteConfig.getInstance(), model, null)
        idle()
        assertEquals("concluida", delivery("R1-3")["status"])
        // The new writer also sets processCompleted on the view model.
        assertTrue(model.processCompleted)

        AppHost.flags("use_new_deliveries_success" to "false")
        model.deliveriesCheckedHashMap = hashMapOf("R1-2" to DeliveryRepository.deliveriesUnifiedCache.first { it.id == "R1-2" })
        sendDeliveriesSuccess(null, null, FirebaseRemoteConfig.getInstance(), model, null)
        idle()
        assertEquals("concluida", delivery("R1-2")["status"])
    }

    @Test
    fun theNewWriterUploadsTheWarningPhotoTakenNextToASignature() {
        val activity = open("sucesso", "R1-1").get()
        val model = activity.deliveryFlowViewModel
        AppHost.flags("use_new_deliveries_success" to "true")
        model.deliveriesCheckedHashMap = hashMapOf("R1-3" to DeliveryRepository.deliveriesUnifiedCache.first { it.id == "R1-3" })
        // The signature and the warning photo go in separate directories; the concat fields point
        // the writer at the photo.
        val signatures = java.io.File(app.filesDir, "signatures").apply { mkdirs() }
        java.io.File(signatures, "sign.png").writeBytes(byteArrayOf(1, 2, 3))
        val photos = java.io.File(app.filesDir, "photos").apply { mkdirs() }
        java.io.File(photos, "photo.jpeg").writeBytes(byteArrayOf(4, 5, 6))
        model.evidenceType = "signature"
        model.imageDirectoryPath = signatures.absolutePath
        model.imageName = "sign.png"
        model.concatImageDirectoryPath = photos.absolutePath
        model.concatImageName = "photo.jpeg"
        sendDeliveriesSuccess(activity, activity, FirebaseRemoteConfig.getInstance(), model, null)
        idle()
        // Both files, signature and photo, must be queued under the route's folder.
        assertEquals(2, runUploadWork().count { it.contains("ICS-Delivery/route1/R1/") })
    }

    @Test
    fun anSpp1DeliveryConcludesThroughItsOwnSignatureScreen() {
        val activity = open("sucesso", "R1-6").get()
        idle()
        val receiver = activity.screen() as ReceiverInfoFragment
        // R1-6 is of type SPP1, which opens its own receiver screen.
        assertEquals("ReceiverInfoSpp1Fragment", receiver.javaClass.simpleName)
        val form = receiver.binding!!
        form.dfNameType.setSelection(1)
        form.dfNeighborType.setSelection(1)
        form.dfCompleteName.setText("Maria Lima")
        form.dfRecDocument.setText("123456789")
        idle()
        // The SPP1 form's confirm button leads to the SPP1 signature screen.
        form.reverseCollectionButtonConfirm.performClick()
        idle()
        val signature = activity.screen() as SignatureFragment
        assertEquals("SignatureSpp1Fragment", signature.javaClass.simpleName)
        signature.sign()
        assertEquals("NewPositionSpp1Fragment", activity.screen().javaClass.simpleName)
        fix()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("concluida", delivery("R1-6")["status"])
        assertEquals("neighbor", activity.deliveryFlowViewModel.neighborType?.id)
    }

    companion object {
        /**
         * R1-1 and R1-2 have an address position for the fence checks, while R1-3 and R1-4 have
         * none. R1-5 is the cards delivery for the mailbox test, and R1-6 is the SPP1 delivery.
         * Each lookup table starts with a "Selecione" placeholder.
         */
        private val ROUTE = """
        {
          "Routes/route1/deliveries/R1-1": {"id": "R1-1", "type": "entregas", "order": 1, "status": "pendente",
             "client": {"name": "Maria Lima"},
             "address": {"geolocation": {"lat": -23.55, "long": -46.63}}},
          "Routes/route1/deliveries/R1-2": {"id": "R1-2", "type": "entregas", "order": 2, "status": "pendente",
             "warningBlock": true, "address": {"geolocation": {"lat": -23.55, "long": -46.63}}},
          "Routes/route1/deliveries/R1-3": {"id": "R1-3", "type": "entregas", "order": 3, "status": "pendente"},
          "Routes/route1/deliveries/R1-4": {"id": "R1-4", "type": "entregas", "order": 4, "status": "pendente"},
          "Settings/ElectricFenceConfigs": {"default": 100.0, "defaultNc": 400.0, "defaultAccuracy": 50.0, "defaultRequestPhoto": 200.0},
          "DeliveryReceiverTypes/none": {"id": "none", "name": "Selecione", "order": 0},
          "DeliveryReceiverTypes/self": {"id": "self", "name": "Destinatário", "order": 1},
          "DocumentTypes/rg": {"id": "rg", "type": "RG", "order": 0},
          "DocumentTypes/cpf": {"id": "cpf", "type": "CPF", "order": 1},
          "RefusedTypes/0": {"id": "0", "name": "Selecione o motivo"},
          "RefusedTypes/1": {"id": "1", "name": "Ausente"},
          "RefusedTypes/2": {"id": "2", "name": "Destinatário ausente, caixa de correio", "postalAuthorization": true},
          "Routes/route1/deliveries/R1-5": {"id": "R1-5", "type": "cards", "order": 5, "status": "pendente"},
          "Routes/route1/deliveries/R1-6": {"id": "R1-6", "type": "SPP1", "order": 6, "status": "pendente"},
          "DeliveryNeighborTypes/none": {"id": "none", "name": "Selecione"},
          "DeliveryNeighborTypes/neighbor": {"id": "neighbor", "name": "Vizinho"}
        }
        """
    }
}
