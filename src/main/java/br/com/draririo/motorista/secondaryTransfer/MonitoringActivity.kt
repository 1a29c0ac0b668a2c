package br.com.draririo.motorista.secondaryTransfer

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivitySecondaryTransferMonitoringBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository

class MonitoringActivity : BaseActivity() {
    /**
     * Scoped to this activity, so its count is not shared with SecondaryTransferActivity.
     */
    private val secondaryTransferViewModel: SecondaryTransferViewModel by viewModels()

    lateinit var binding: ActivitySecondaryTransferMonitoringBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivitySecondaryTransferMonitoringBinding.inflate(layoutInflater)
        val view = this.binding.root
        setContentView(view)

        val driver = DriverRepository.driverCache
        // A null cafOwner is treated like false, so the activity closes without a result.
        if (driver.cafOwner == true) {
            val monitorDeliveriesCountObserver = Observer<Int?> { count ->
                if (count != null) {
                    // While the title bar shows the track-deliveries text, the counter keeps its
                    // old value.
                    if (binding.stTittleBarTvMonitoring.text != getString(R.string.track_deliveries))
                        binding.preDeliveriesCountMonitoring.text = count.toString()
                }
            }
            // Tied to this activity's lifecycle, so updates stop once it is destroyed.
            secondaryTransferViewModel.awbCount.observe(this, monitorDeliveriesCountObserver)

        } else {
            finish()
        }
    }

}
