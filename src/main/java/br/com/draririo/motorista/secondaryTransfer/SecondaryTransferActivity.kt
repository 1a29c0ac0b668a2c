package br.com.draririo.motorista.secondaryTransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import br.com.draririo.motorista.home.databinding.ActivitySecondaryTransferBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository

class SecondaryTransferActivity : AppCompatActivity(){
    private val secondaryTransferViewModel: SecondaryTransferViewModel by viewModels()

    lateinit var binding: ActivitySecondaryTransferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivitySecondaryTransferBinding.inflate(layoutInflater)
        val view = this.binding.root
        setContentView(view)
        val driver = DriverRepository.driverCache
        // A null cafOwner is treated like false.
        if(driver.cafOwner == true){
            val deliveriesCountObserver = Observer<Int?> { count ->
                if (count != null) {
                    binding.preDeliveriesCount.text = count.toString()
                }
            }
            // Tied to this activity's lifecycle, so updates stop once it is destroyed.
            secondaryTransferViewModel.awbCount.observe(this, deliveriesCountObserver)
            // Goes through onBackPressed so it behaves the same as the system back action.
            binding.imgBackSecTransfer.setOnClickListener {
                onBackPressed()
            }
        } else {
            // A non-owner still returns RESULT_OK with an empty Intent, so the caller cannot tell
            // this apart from a normal exit.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }
}
