package br.com.draririo.motorista.ticketNotification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.TicketActivityBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.ticketNotification.adapter.TabNotificationAdapter
import br.com.draririo.motorista.ticketNotification.data.TicketNotificationViewModel
import com.google.android.material.tabs.TabLayout

const val AWB_ID = "awb_id"

private const val REQUEST_RECORD_AUDIO_PERMISSION = 200

class TicketActivity : BaseActivity(){

    lateinit var binding: TicketActivityBinding
    private val ticketNotificationViewModel: TicketNotificationViewModel by viewModels()
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * From Android 13 on, media reading is requested as three separate permissions in place of
     * READ_EXTERNAL_STORAGE. RECORD_AUDIO stays first in both lists because hasPermissions looks
     * only at the first entry.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
        )
    } else {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    // Only the first permission of the list is checked; WRITE_EXTERNAL_STORAGE counts as granted from Android 11 on
    private fun hasPermissions(context: Context, permissions: List<String>): Boolean {
        val permission = permissions.firstOrNull() ?: return true
        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result array follows the order of the requested array, so this tests RECORD_AUDIO. A
        // denial, or any other request code, leads to the settings dialog.
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION && hasPermissions(this, permissions.toList())){
            setup()
        }else{
            showDialogOfNegatedPermission()
        }
    }

    private fun showDialogOfNegatedPermission(){
        DefaultInfoDialog.newInstance(
            "Precisamos de sua permissão para prosseguir com o suporte",
            R.drawable.ic_alert_triangle,
            "Ao continuar você será redirecionado as configurações de seu APP para habilitar as permissões necessárias",
            ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null), "Continuar", false
        ).show(object : DefaultInfoDialogAction{
            override fun onClickButton(view: View) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
                // The screen closes after opening the app settings. The permission check runs
                // again the next time it is opened.
                finish()
            }
        }, supportFragmentManager, "DefaultInfoDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TicketActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Permissions are requested only when the feature is enabled both for the driver and in
        // remote config. In every other case the screen either sets up or closes without asking.
        if (!hasPermissions(this, permissions.toList()) && DriverRepository.driverCache.enableTicketNotification == true && remoteConfig.getBoolean(RemoteConfigKeys.ticketNotification)==true){
            ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD_AUDIO_PERMISSION)
        }else{
            if (DriverRepository.driverCache.enableTicketNotification == true && remoteConfig.getBoolean(RemoteConfigKeys.ticketNotification)==true){
                if (hasPermissions(this, permissions.toList())){
                    setup()
                }else{
                    finish()
                }
            }else{
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Iterates over a snapshot so that removing listeners does not change the list being
        // walked.
        ticketNotificationViewModel.getListeners().toList().forEach { listener ->
            listener?.remove()
        }
        ticketNotificationViewModel.cleanNotifications()
    }

    private fun setup(){
        setStatusBarColor()
        setReturnImage()
        // Without an AWB_ID extra nothing is observed. The screen then shows only the status bar
        // styling and the back button.
        val deliveryId = intent.extras?.getString(AWB_ID)
        if (deliveryId != null) {
            observeDeliveryData()
            ticketNotificationViewModel.deliveryId = deliveryId
            ticketNotificationViewModel.initObserverTicket(deliveryId)
        }
    }

    private fun setReturnImage(){
        binding.imageReturnTicket.setOnClickListener {
            // The caller receives RESULT_CANCELED with an empty intent when leaving through the
            // back image.
            setResult(RESULT_CANCELED, Intent())
            finish()
        }
    }

    private fun observeDeliveryData(){
        ticketNotificationViewModel.deliveryData?.observe(this) {
            if (it != null) {
                binding.awbNtfClient.text = Html.fromHtml(resources.getString(R.string.notification_client, it.client?.name ?: ""))
                binding.awbNtfInfo.text = Html.fromHtml(resources.getString(R.string.notification_info, it.companyName ?: "", it.product ?: ""))
                binding.awbNtfAwb.text = Html.fromHtml(resources.getString(R.string.notification_awb, it.barcode ?: ""))
                binding.awbNtfAddress.text = Html.fromHtml(resources.getString(R.string.notification_address, it.address?.toStringShortAddress()))
                // Shows the type of the last refused attempt. The fixed status text is used when
                // there is no end info or no attempts list.
                binding.awbNtfStatus.text = Html.fromHtml(resources.getString(R.string.notification_status, it.deliveryEndInfo?.refusedInfoTries?.lastOrNull()?.refusedTypeReference?.name ?: "104 - EM PROCESSO DE ENTREGA" ))
                setTabLayout()
                // Tab 0 is the ticket tab and tab 1 is the solution central tab, matching the
                // titles set in setTabLayout.
                if (Delivery.NotificationTypes.TICKET == it.notificationType.toString()) {
                    binding.tabLayoutNotification.getTabAt(0)?.select()
                }else{
                    binding.tabLayoutNotification.getTabAt(1)?.select()
                }
            }
        }
    }

    private fun setTabLayout(){
        val adapter = TabNotificationAdapter(this, supportFragmentManager, 2 )
        binding.notificationPager.adapter = adapter
        binding.ticketTittleBar.text = resources.getString(R.string.tn_ticket)
        // setupWithViewPager rebuilds the tabs from the adapter, so icons and texts must be set
        // after this call.
        binding.tabLayoutNotification.setupWithViewPager(binding.notificationPager, true)
        val tab1 = binding.tabLayoutNotification.getTabAt(0)
        tab1?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_outline_info, null))
        tab1?.text = resources.getString(R.string.tab1_tittle)
        val tab2 = binding.tabLayoutNotification.getTabAt(1)
        if (tab2 != null) {
            // With no tickets, the title starts as solution central, whichever tab is selected
            // afterwards.
            if (ticketNotificationViewModel.deliveryData?.value?.tickets.isNullOrEmpty()){
                binding.ticketTittleBar.text = resources.getString(R.string.tn_solution_central)
            }
            tab2.text = resources.getString(R.string.tab2_tittle)
            tab2.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_headset, null))
        }
        tabSelectedListener?.let { binding.tabLayoutNotification.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when(tab?.position){
                    0 -> binding.ticketTittleBar.text = resources.getString(R.string.tn_ticket)
                    1 -> binding.ticketTittleBar.text = resources.getString(R.string.tn_solution_central)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        }
        tabSelectedListener = listener
        binding.tabLayoutNotification.addOnTabSelectedListener(listener)
    }

    private fun setStatusBarColor(){
        // The layout is drawn behind the status bar, which is then made transparent.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
