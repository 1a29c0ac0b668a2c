package br.com.draririo.gpslib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

class BatteryInformation(private val context: Context) {

    var batLevel = 0

    private val mBatInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent) {
            // Raw EXTRA_LEVEL, not scaled by EXTRA_SCALE; 0 if the extra is missing.
            batLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        }
    }

    init {
        initBatteryLevelBroadcast()
    }

    fun initBatteryLevelBroadcast() {
        // The battery broadcast is sticky, so registering delivers the current level at once.
        context.registerReceiver(mBatInfoReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun destroyBatteryLevelBroadcast() {
        context.unregisterReceiver(mBatInfoReceiver)
    }
}
