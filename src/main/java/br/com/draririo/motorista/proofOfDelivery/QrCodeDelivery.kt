package br.com.draririo.motorista.proofOfDelivery

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.firebase.firebaseDeliveries
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.QrcodeDeliveryBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

class QrCodeDelivery: BaseActivity() {
    private lateinit var binding: QrcodeDeliveryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = QrcodeDeliveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.qrcodeDeliver.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.qrcodeBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Comma-separated list; when it is absent nothing is loaded and only the two buttons act.
        val deliveryIds = bundle?.getString("data")
        deliveryIds?.let {
            firebaseDeliveries(it.split(",")) { value, _ ->
                // Close as soon as every delivery has been received
                if (value?.all { it.getBoolean("pudoReceived") == true } == true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }.addOnSuccessListener { value ->
                val counterDeliveries = value.filter { it.get("type") == Delivery.Types.ENTREGA_BALCAO || it.get("type") == Delivery.Types.ENTREGA_BALCAO_REDEPROPRIA }.apply {
                    fun getAwb(index: Int, awb: HashMap<String, Any>) = TextView(this@QrCodeDelivery).apply {
                        text = getString(R.string.qrcode_delivery_list, index, awb["barcode"])
                        gravity = Gravity.CENTER
                    }

                    val awbs = flatMap {
                        it.get("itens") as List<HashMap<String, Any>>
                    }
                    // The count shown is the items of all deliveries.
                    binding.qrcodeSummary.text = resources.getQuantityString(R.plurals.qrcode_delivery_summary, awbs.size, awbs.size)
                    // Numbering runs from 1 across the items of all deliveries.
                    awbs.forEachIndexed { index, awb ->
                        binding.qrcodeAwbList.addView(getAwb(index + 1, awb))
                    }
                }
                // Tokens "A" and "B" become the single payload "A,B".
                val codes = counterDeliveries.joinToString(",") { it.get("token") as String }
                // No counter delivery means there is nothing to show, so the screen closes as
                // delivered.
                if(codes.isEmpty()) {
                    Log.e("QrCodeDelivery", "Opa, qrCode nao deve ser gerado para nada")
                    crashlytics.recordException(Exception("Tentei entregar com codigo qr mas nenhuma entrega era de balcao"))
                    setResult(Activity.RESULT_OK)
                    finish()
                } else QRCodeWriter().encode(codes, BarcodeFormat.QR_CODE, 600, 600).also {
                    binding.qrcodeImage.setImageBitmap(BarcodeEncoder().createBitmap(it))
                }
            }
        }
    }
}
