package br.com.draririo.motorista.documents

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum
import br.com.draririo.motorista.documents.viewmodels.UserDocumentsViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.UserProfileFieldsEnableEditRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DocumentItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class UserDocumentsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    @Before
    fun setUp() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun tearDown() {
        UserProfileFieldsEnableEditRepository.clean()
        FirebaseFirestore.clearLocalStore()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aCrlvOfAPastYearIsRejectedAndTheCurrentOneIsValid() {
        AppHost.seed("""{
            "Drivers/{uid}": {"id": "{uid}", "cpf": "123.456.789-01", "registration": {"vehicles": {"status": "válido", "value": [
                {"id": 1, "status": "válido", "value": {"licensePlate": "ABC1D23", "cpfCnpj": "12345678901", "renavamYear": "${year - 1}", "categoryRent": true}},
                {"id": 2, "status": "válido", "value": {"licensePlate": "XYZ9K88", "cpfCnpj": "12345678901", "renavamYear": "$year", "categoryRent": true}}]}}},
            "Settings/userProfileFieldsEnableEdit": {"fields": ["edit_crlv"]}}""")
        UserProfileFieldsEnableEditRepository.init()
        val viewModel = UserDocumentsViewModel()
        viewModel.initDriverListener()
        shadowOf(Looper.getMainLooper()).idle()

        val (past, current) = viewModel.validateCRLVRequirements()
        assertEquals("ABC1D23", past.vehicleLicensePlate)
        assertEquals(1, past.idVehicle)
        assertEquals(DocumentStatusEnum.REJECTED, past.vehicleValidated)
        assertEquals(DocumentStatusEnum.REJECTED, past.send)
        assertEquals(DocumentStatusEnum.VALID, current.vehicleValidated)
    }

    @Test
    fun theListShowsEachDocumentWithItsStatus() {
        val header = DocumentItem("CRLV - ABC1D23", DocumentStatusEnum.REJECTED.value)
        val adapter = UserDocumentsExpandableListAdapter(app, listOf(header),
            hashMapOf(header to listOf(DocumentItem("Enviar novamente", DocumentStatusEnum.VALID.value))))
        val parent = FrameLayout(app)

        val group = adapter.getGroupView(0, false, null, parent)
        assertEquals("Recusado", group.findViewById<TextView>(R.id.item_status)!!.text.toString())
        val row = adapter.getChildView(0, 0, true, null, parent)
        assertEquals("Válido", row.findViewById<TextView>(R.id.item_status)!!.text.toString())
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.item_status)!!.visibility)
    }
}
