/*
 * Drives DeliveryFlowActivity through the success path of each delivery type on route1, seeded by
 * the harness with the eleven "T-" deliveries in ROUTE, and waits before each test until the
 * delivery cache holds them. Each test opens the activity with "sucesso" and one id, then checks
 * each screen by the class name that the nested navigation host shows. It fills forms, signs, and
 * answers the activities the flow launches (camera, barcode scanners, QR code) by building them
 * and passing their result back. It ends by asserting the activity result and the Firestore
 * document. Some tests first poll a type cache, because those caches fill on other threads and the
 * spinners read them.
 */
package br.com.draririo.motorista.deliveryFlow

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.deliveryFlow.fragment.refused.RefusedFragment
import br.com.draririo.motorista.deliveryFlow.hub.ReceiverInfoFragment
import br.com.draririo.motorista.deliveryFlow.hub.SignatureFragment
import br.com.draririo.motorista.home.databinding.RefusedFragmentBinding
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.home.R as HR
import br.com.draririo.motorista.proofOfDelivery.QrCodeDelivery
import br.com.draririo.motorista.storage_from_firebase.DeliveryUtilsTypeRepository
import br.com.draririo.motorista.storage_from_firebase.RefusedTypeRepository
import br.com.draririo.motorista.deliveryFlow.util.MultipleDeliveryBarcodeScanner
import br.com.draririo.motorista.deliveryFlow.util.SimpleDeliveryBarcodeScanner
import br.com.draririo.motorista.handDecodedCode
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Success of each delivery type the unified flow has, as the journal list opens it. */
@RunWith(AppTestRunner::class)
class DeliveryTypesFlowTest : DeliveryFlowHarness(ROUTE, "T-", TOTAL) {
    /** The new position step takes a fix, then the concluded screen returns RESULT_OK. */
    private fun DeliveryFlowActivity.concludeAt(newPosition: String, id: String, status: String = "concluida") {
        // The screen must still be the new position step here, because it waits for the fix that
        // comes next before it moves on.
        assertEquals(newPosition, screen().javaClass.simpleName)
        // The default point of 5 m accuracy is the same as the seeded geolocation of T-SPP2.
        fix()
        // Advances the looper clock by two seconds, so that delayed posts run, such as the
        // concluded screen setting the result; a plain idle runs only the tasks that are already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        // The result intent must carry isOver=true; a missing extra reads as false and fails the
        // test.
        assertTrue(shadowOf(this).resultIntent.getBooleanExtra("isOver", false))
        assertEquals(status, delivery(id)["status"])
    }

    /** With the fix already there, the new position step passes straight on to the concluded screen. */
    private fun DeliveryFlowActivity.concludedThrough(newPosition: String, id: String): Map<String, Any?> {
        // The fix was taken before the confirm, so navigation has already passed the new position
        // step. It is therefore matched by its label as the previous back stack entry, not as the
        // current screen.
        assertEquals(newPosition, navController.previousBackStackEntry?.destination?.label)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        // Returns the document map, so that callers can check more fields, as the B2B refusal test
        // does with deliveryEndInfo.
        return delivery(id).also { assertEquals("concluida", it["status"]) }
    }

    @Test
    fun spp2ConcludesThroughItsSignature() {
        // get() returns the activity after open has taken it through resume and visible.
        val activity = open("sucesso", "T-SPP2").get()
        idle()
        val receiver = activity.screen() as ReceiverInfoFragment
        assertEquals("ReceiverInfoSpp2Fragment", receiver.javaClass.simpleName)
        val form = receiver.binding!!
        // Position 1 rather than 0, to move past the first entry of the spinner.
        form.dfNameType.setSelection(1)
        form.dfCompleteName.setText("Maria Lima")
        form.dfRecDocument.setText("123456789")
        idle()
        // The confirm moves on from the receiver form to the SPP2 signature screen.
        form.reverseCollectionButtonConfirm.performClick()
        idle()
        val signature = activity.screen() as SignatureFragment
        assertEquals("SignatureSpp2Fragment", signature.javaClass.simpleName)
        // sign draws a stroke, presses confirm and accepts the positive button of the dialog.
        signature.sign()
        activity.concludeAt("NewPositionSpp2Fragment", "T-SPP2")
    }

    /**
     * Fills the receiver form with the same values that the SPP2 test types in itself; the later
     * receiver tests share it.
     */
    private fun ReceiverInfoFragment.fill() {
        val form = binding!!
        form.dfNameType.setSelection(1)
        form.dfCompleteName.setText("Maria Lima")
        form.dfRecDocument.setText("123456789")
        idle()
    }

    /** Clicks the view [id], or the button a core_ui.Button wraps. */
    private fun Fragment.click(id: Int) {
        // Returns this view if it has click listeners, else the first descendant with listeners
        // found depth first, else null. A null result makes the !! below fail the test.
        fun android.view.View.listening(): android.view.View? = if (hasOnClickListeners()) this
            else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).listening() } }
        // Both !! fail the test when the id is not on the current screen or nothing under it
        // listens for clicks.
        requireView().findViewById<android.view.View>(id)!!.listening()!!.performClick()
        idle()
    }

    @Test
    fun spp3ConcludesWithTheConferenceTypeAndQuantity() {
        // Polls up to 300 times with a 10 ms sleep until the "conferido" type reaches the cache.
        // The loop does not break, so the remaining rounds only test the condition.
        repeat(300) {
            if (DeliveryUtilsTypeRepository.deliveryConferenceTypeCache.none { it.id == "conferido" }) { idle(); Thread.sleep(10) }
        }
        val activity = open("sucesso", "T-SPP3").get()
        idle()
        val receiver = activity.screen() as ReceiverInfoFragment
        assertEquals("ReceiverInfoSpp3Fragment", receiver.javaClass.simpleName)
        receiver.fill()
        // Position 1 selects the entry after the first; the quantity field is typed after an idle,
        // so the selection has settled first.
        receiver.binding!!.dfSpinnerConference.setSelection(1)
        idle()
        receiver.binding!!.dfConferenceQuantity.setText("2")
        receiver.binding!!.reverseCollectionButtonConfirm.performClick()
        idle()
        // The view model holds the chosen conference type and the typed "2" as the Int 2.
        assertEquals("conferido", activity.deliveryFlowViewModel.conferenceType?.id)
        assertEquals(2, activity.deliveryFlowViewModel.conferenceQuantity)
        val signature = activity.screen() as SignatureFragment
        assertEquals("SignatureSpp3Fragment", signature.javaClass.simpleName)
        signature.sign()
        activity.concludeAt("NewPositionSpp3Fragment", "T-SPP3")
    }

    @Test
    fun goBackTakesTheProductPhotoThenTheSignature() {
        val activity = open("sucesso", "T-GOBACK").get()
        idle()
        assertEquals("ReceiverInfoGobackFragment", activity.screen().javaClass.simpleName)
        // The goBack receiver screen starts the camera first; answerCamera asserts that CameraX
        // was launched and returns a 4x4 JPEG.
        activity.answerCamera()
        val notice = activity.screen()
        assertEquals("NoticeProductCollected", notice.javaClass.simpleName)
        notice.click(HR.id.df_i_know)
        val receiver = activity.screen() as ReceiverInfoFragment
        assertEquals("ReceiverInfoGobackFragment", receiver.javaClass.simpleName)
        receiver.fill()
        receiver.binding!!.btnReceiverSignature.performClick()
        idle()
        val signature = activity.screen() as SignatureFragment
        assertEquals("SignatureGobackFragment", signature.javaClass.simpleName)
        signature.sign()
        activity.concludeAt("NewPositionGobackFragment", "T-GOBACK")
        // After both the product photo and the signature, the view model marks the images as
        // concatenated.
        assertTrue(activity.deliveryFlowViewModel.isConcatImages)
    }

    @Test
    fun simplifiedDeliveriesConcludeOnTheNewPosition() {
        // T-ENTREGA is a plain "entregas" delivery opened with baixa_simplificada set; T-SIMPLES
        // has the simplified type itself with the flag off. Both must reach
        // NewPositionSimpleNormal.
        val flagged = open("sucesso", "T-ENTREGA", simplified = true).get()
        idle()
        flagged.concludeAt("NewPositionSimpleNormal", "T-ENTREGA")
        val simplified = open("sucesso", "T-SIMPLES").get()
        idle()
        simplified.concludeAt("NewPositionSimpleNormal", "T-SIMPLES")
    }

    /** Confirms the grouped list once the fix is good, then takes the new position. */
    private fun groupedConcludes(id: String, list: String, newPosition: String) {
        val activity = open("sucesso", id).get()
        idle()
        val screen = activity.screen()
        assertEquals(list, screen.javaClass.simpleName)
        // Waits for the recycler to list at least two items, matching the two itens seeded on
        // T-GROUPED and T-B2B; the exact count is asserted after the wait.
        repeat(300) {
            if ((screen.requireView().findViewById<RecyclerView>(HR.id.df_grouped_list_recycler).adapter?.itemCount ?: 0) < 2) {
                idle(); Thread.sleep(10)
            }
        }
        assertEquals(2, screen.requireView().findViewById<RecyclerView>(HR.id.df_grouped_list_recycler).adapter?.itemCount)
        // The fix is taken before the confirm, which is why concludedThrough expects the new
        // position step to be behind it already.
        fix()
        screen.click(HR.id.df_grouped_confirm_btn)
        activity.concludedThrough(newPosition, id)
    }

    @Test
    fun groupedSimpleAndB2bConcludeFromTheirLists() {
        // The two grouped types run one after the other in the same test, each through its own
        // activity.
        groupedConcludes("T-GROUPED", "ListSimpleGrouped", "NewPositionSimpleGrouped")
        groupedConcludes("T-B2B", "ListSimpleGroupedB2B", "NewPositionSimpleGroupedB2B")
    }

    @Test
    fun b2bPartialRefusalScansTheRefusedItemsAndConcludes() {
        // The scanner activity needs the camera permission granted before it is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Waits for refused type "3", the one seeded with partialRefused=true, before the flow
        // reads the refused types.
        repeat(300) { if (RefusedTypeRepository.refusedTypeCache.none { it.id == "3" }) { idle(); Thread.sleep(10) } }
        val activity = open("sucesso", "T-B2B").get()
        idle()
        val list = activity.screen()
        repeat(300) {
            if ((list.requireView().findViewById<RecyclerView>(HR.id.df_grouped_list_recycler).adapter?.itemCount ?: 0) < 2) {
                idle(); Thread.sleep(10)
            }
        }
        fix()
        list.click(HR.id.df_grouped_partial_refused_btn)
        // The partial refusal button launches MultipleDeliveryBarcodeScanner for a result, not
        // another fragment.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MultipleDeliveryBarcodeScanner::class.java.name, started.intent.component?.className)
        // The scanner is built from the very intent the flow started, so that it sees the same
        // extras; setup() takes it through create, start and resume.
        val scanner = Robolectric.buildActivity(MultipleDeliveryBarcodeScanner::class.java, started.intent).setup().get()
        idle()
        // Feeds "B1", one of the two seeded items, as if the camera had decoded it.
        scanner.findViewById<DecoratedBarcodeView>(HR.id.barcode_delivery_simple)!!.handDecodedCode("B1")
        idle()
        scanner.findViewById<android.view.View>(HR.id.btn_simple_delivery_scan_barcode)!!.performClick()
        assertTrue(scanner.isFinishing)
        // Hands the result code and intent of the scanner back to the flow, as the platform would
        // on finish.
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle()
        val refused = activity.screen() as RefusedFragment
        // Only the scanned barcode is held as partially refused.
        assertEquals(arrayListOf("B1"), activity.deliveryFlowViewModel.partialRefusedList)
        // The fragment keeps its binding in the private _binding field, so it is read by
        // reflection.
        val binding = RefusedFragment::class.java.getDeclaredField("_binding")
            .apply { isAccessible = true }.get(refused) as RefusedFragmentBinding
        // Position 1 selects the entry after the first in the refused reason spinner.
        binding.dfSpinnerRefused.setSelection(1)
        idle()
        binding.dfRefusedButton.performClick()
        idle()
        // The default writer records the success without evidence; the refused barcodes stay in the flow's model.
        assertEquals("notEvidence", (activity.concludedThrough("NewPositionSimpleGroupedB2B", "T-B2B")["deliveryEndInfo"] as Map<*, *>)["evidenceType"])
    }

    @Test
    fun theSimpleScannerTakesATypedCodeOnlyWhenItIsTheWholeCode() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(app, SimpleDeliveryBarcodeScanner::class.java)
            .putExtra("deliveryBarcode", "XA123").putExtra("deliveryType", "entregas")
        // The scanner expects the barcode XA123 for a delivery of the type "entregas".
        val scanner = Robolectric.buildActivity(SimpleDeliveryBarcodeScanner::class.java, intent).setup().get()
        idle()
        val input = scanner.findViewById<android.widget.EditText>(HR.id.simp_dlv_barcode_input)!!
        // "a12" is only part of the expected code, so the press must leave the scanner open.
        input.setText("a12")
        scanner.findViewById<android.view.View>(HR.id.btn_simple_delivery_scan_barcode)!!.performClick()
        idle()
        assertFalse(scanner.isFinishing)
        // "xa123" differs from XA123 only in case; the scanner finishing shows that the comparison
        // ignores case.
        input.setText("xa123")
        scanner.findViewById<android.view.View>(HR.id.btn_simple_delivery_scan_barcode)!!.performClick()
        assertTrue(scanner.isFinishing)
        // A match is reported to the caller as scanned=true in the result intent.
        assertTrue(shadowOf(scanner).resultIntent.getBooleanExtra("scanned", false))
    }

    @Test
    fun balcaoGoesFromThePudoDetailsToTheReceiversSignature() {
        val activity = open("sucesso", "T-BALCAO").get()
        idle()
        val details = activity.screen()
        assertEquals("PudoDetailsBalcao", details.javaClass.simpleName)
        // Confirming the collection on the PUDO details leads to the receiver form of the counter
        // delivery.
        details.click(HR.id.df_bnt_conf_coleta)
        val receiver = activity.screen() as ReceiverInfoFragment
        assertEquals("ReceiverInfoBalcao", receiver.javaClass.simpleName)
        receiver.fill()
        receiver.binding!!.btnReceiverSignature.performClick()
        idle()
        val signature = activity.screen() as SignatureFragment
        assertEquals("SignatureBalcao", signature.javaClass.simpleName)
        signature.sign()
        activity.concludeAt("NewPositionBalcao", "T-BALCAO")
    }

    @Test
    fun balcaoPudoShowsTheQrCodeThenTakesTheSignature() {
        val activity = open("sucesso", "T-PUDO").get()
        idle()
        assertEquals("QrCodeFragment", activity.screen().javaClass.simpleName)
        // The QR code screen launches QrCodeDelivery on its own as soon as it shows, with no
        // click.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QrCodeDelivery::class.java.name, started.intent.component?.className)
        val qr = Robolectric.buildActivity(QrCodeDelivery::class.java, started.intent).setup().get()
        qr.findViewById<android.view.View>(HR.id.qrcode_deliver)!!.performClick()
        assertTrue(qr.isFinishing)
        // Only the result code of the QR activity is passed back, with an empty intent as its
        // data.
        shadowOf(activity).receiveResult(started.intent, shadowOf(qr).resultCode, Intent())
        idle()
        val receiver = activity.screen() as ReceiverInfoFragment
        assertEquals("ReceiverInfoBalcaoPudo", receiver.javaClass.simpleName)
        receiver.fill()
        receiver.binding!!.btnReceiverSignature.performClick()
        idle()
        val signature = activity.screen() as SignatureFragment
        assertEquals("SignatureBalcaoPudo", signature.javaClass.simpleName)
        signature.sign()
        activity.concludeAt("NewPositionBalcaoPudo", "T-PUDO")
    }

    @Test
    fun lockerConcludesWithAPhotoFromThePudoDetails() {
        val activity = open("sucesso", "T-LOCKER").get()
        idle()
        val details = activity.screen()
        assertEquals("PudoDetailsLocker", details.javaClass.simpleName)
        // For a locker, the confirm on the details opens the camera directly; the photo then leads
        // straight to the new position step.
        details.click(HR.id.df_bnt_conf_coleta)
        activity.answerCamera()
        activity.concludeAt("NewPositionLocker", "T-LOCKER")
    }

    @Test
    fun reverseCollectionUnsuccessFromTheChecklistIsWrittenAndReturned() {
        // Waits for refused type "9", which the unsuccess path on the checklist relies on.
        repeat(300) { if (RefusedTypeRepository.refusedTypeCache.none { it.id == "9" }) { idle(); Thread.sleep(10) } }
        val activity = open("sucesso", "T-REVERSE").get()
        idle()
        val receiver = activity.screen() as ReceiverInfoFragment
        assertEquals("ReceiverInfoReverseCollect", receiver.javaClass.simpleName)
        receiver.fill()
        receiver.binding!!.reverseCollectionButtonConfirm.performClick()
        idle()
        val checklist = activity.screen()
        assertEquals("ReverseCollectChecklistFragment", checklist.javaClass.simpleName)
        checklist.click(HR.id.checklist_unsuccessful_button)
        // The unsuccess button opens a dialog, and its yes button records the failure.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(HR.id.dlg_register_unsuccess_yes)!!.performClick()
        idle()
        // The unsuccess path goes straight to the concluded screen, with no new position step.
        assertEquals("ConcludedReverseCollect", activity.screen().javaClass.simpleName)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The delivery is written with the status "insucesso" even though the flow was opened as
        // "sucesso".
        assertEquals("insucesso", delivery("T-REVERSE")["status"])
    }


    @Test
    fun reverseCollectionSuccessTakesTheSignatureThenReadsThePutTag() {
        // T-REVERSE is used again by the previous test; the harness seeds the route again and
        // clears the local store around each test.
        val activity = open("sucesso", "T-REVERSE").get()
        idle()
        val receiver = activity.screen() as ReceiverInfoFragment
        receiver.fill()
        receiver.binding!!.reverseCollectionButtonConfirm.performClick()
        idle()
        val checklist = activity.screen()
        assertEquals("ReverseCollectChecklistFragment", checklist.javaClass.simpleName)
        checklist.click(HR.id.checklist_signature_button)
        val signature = activity.screen() as SignatureFragment
        assertEquals("SignatureReverseCollection", signature.javaClass.simpleName)
        signature.sign()
        val tag = activity.screen()
        assertEquals("PutTagReverseCollectFragment", tag.javaClass.simpleName)
        // Acknowledging the put-tag notice moves on to the reverse barcode reader.
        tag.click(HR.id.put_tag_understood)
        val reader = activity.screen()
        assertEquals("ReverseCollectBarcodeFragment", reader.javaClass.simpleName)
        reader.requireView().findViewById<android.widget.EditText>(HR.id.reverse_barcode_input)!!.setText("TAG-0001")
        // Sends the typed tag by hand instead of scanning it; the view model keeps it as
        // reverseBarcode.
        reader.click(HR.id.send_manual_code)
        assertEquals("TAG-0001", activity.deliveryFlowViewModel.reverseBarcode)
        activity.concludeAt("NewPositionReverseCollection", "T-REVERSE")
    }

    companion object {
        /**
         * Must match the number of "T-" deliveries in ROUTE (eleven); the harness waits until the
         * cache holds at least this many.
         */
        private const val TOTAL = 11
        /**
         * Documents keyed by their Firestore path: fence settings, the receiver, document,
         * neighbor, conference and refused types, and the eleven deliveries ordered 11 to 21. Only
         * T-SPP2 carries a geolocation, at the point that fix() uses by default.
         */
        private val ROUTE = """
        {
          "Settings/ElectricFenceConfigs": {"default": 100.0, "defaultNc": 400.0, "defaultAccuracy": 50.0, "defaultRequestPhoto": 200.0},
          "DeliveryReceiverTypes/none": {"id": "none", "name": "Selecione", "order": 0},
          "DeliveryReceiverTypes/self": {"id": "self", "name": "Destinatário", "order": 1},
          "DocumentTypes/rg": {"id": "rg", "type": "RG", "order": 0},
          "DocumentTypes/cpf": {"id": "cpf", "type": "CPF", "order": 1},
          "DeliveryNeighborTypes/none": {"id": "none", "name": "Selecione"},
          "DeliveryNeighborTypes/neighbor": {"id": "neighbor", "name": "Vizinho"},
          "DeliveryConferenceTypes/conferido": {"id": "conferido", "name": "Conferido", "quantity": true},
          "DeliveryConferenceTypes/selecione": {"id": "selecione", "name": "Selecione"},
          "Routes/route1/deliveries/T-SPP3": {"id": "T-SPP3", "type": "SPP3", "order": 12, "status": "pendente"},
          "Routes/route1/deliveries/T-GOBACK": {"id": "T-GOBACK", "type": "goBack", "order": 13, "status": "pendente"},
          "Routes/route1/deliveries/T-ENTREGA": {"id": "T-ENTREGA", "type": "entregas", "order": 14, "status": "pendente"},
          "Routes/route1/deliveries/T-SIMPLES": {"id": "T-SIMPLES", "type": "baixa_simplificada", "order": 15, "status": "pendente"},
          "Routes/route1/deliveries/T-GROUPED": {"id": "T-GROUPED", "type": "delivery_grouped_simple", "order": 16, "status": "pendente",
             "itens": [{"id": "G1", "barcode": "G1"}, {"id": "G2", "barcode": "G2"}]},
          "Routes/route1/deliveries/T-B2B": {"id": "T-B2B", "type": "delivery_grouped_b2b", "order": 17, "status": "pendente",
             "itens": [{"id": "B1", "barcode": "B1"}, {"id": "B2", "barcode": "B2"}]},
          "Routes/route1/deliveries/T-BALCAO": {"id": "T-BALCAO", "type": "entrega_balcao_redepropria", "order": 18, "status": "pendente"},
          "Routes/route1/deliveries/T-PUDO": {"id": "T-PUDO", "type": "entrega_balcao", "order": 19, "status": "pendente",
             "token": "TK1", "itens": [{"barcode": "P1"}]},
          "Routes/route1/deliveries/T-LOCKER": {"id": "T-LOCKER", "type": "entrega_locker", "order": 20, "status": "pendente"},
          "RefusedTypes/0": {"id": "0", "name": "Selecione o motivo"},
          "RefusedTypes/3": {"id": "3", "name": "Avaria", "partialRefused": true},
          "RefusedTypes/9": {"id": "9", "name": "Coleta não realizada"},
          "Routes/route1/deliveries/T-REVERSE": {"id": "T-REVERSE", "type": "coleta_reversa", "order": 21, "status": "pendente",
             "checklist": "Caixa;Nota fiscal"},
          "Routes/route1/deliveries/T-SPP2": {"id": "T-SPP2", "type": "SPP2", "order": 11, "status": "pendente",
             "address": {"geolocation": {"lat": -23.55, "long": -46.63}}}
        }
        """
    }
}
