package br.com.draririo.motorista.secondaryTransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.SearchView
import android.widget.SearchView.OnQueryTextListener

import androidx.activity.viewModels

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.databinding.DashboardActivityBinding
import br.com.draririo.motorista.home.filter.BarcodeSearch
import br.com.draririo.motorista.secondaryTransfer.adapter.PreCaf
import br.com.draririo.motorista.storage_from_firebase.DriverRepository

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * Request code for the transfer screen, matched in onActivityResult to decide whether to reload
 * the counts.
 */
const val SCAN_CAF = 1000

class DashboardActivity: BaseActivity() {

    private lateinit var binding: DashboardActivityBinding

    private lateinit var filter: OnQueryTextListener


    private var preCafCount = 0

    private var trackedDeliveries = 0
    private var untrackedDeliveries = 0



    private val secondaryTransferViewModel: SecondaryTransferViewModel by viewModels()


    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {

            // only the last 9 characters of the scanned code are searched
            binding.includeDashboardHeader.searchDashboard.setQuery(
                result.text.run {
                    // For example, "ABC123456789" is searched as "123456789"; codes of 9 or fewer
                    // characters are searched whole.
                    if (this.length > 9) {
                        this.substring(this.length - 9)
                    } else {
                        this
                    }
                },
                true
            )

            // Expands the search view so the scanned query is visible.
            binding.includeDashboardHeader.searchDashboard.isIconified = false
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DashboardActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // Closes the screen unless cafOwner is exactly true; null and false both finish before any
        // listener is set.
        if (DriverRepository.driverCache.cafOwner != true || DriverRepository.driverCache.cafOwner == null) {

            finish()

        } else {


            updatePreCafList()
            updateMonitoringSummaries()

            binding.includeDashboardHeader.searchDashboard.isIconified = true
            binding.includeDashboardHeader.pbProcessTextDashboard.visibility = View.GONE



            binding.includeDashboardHeader.dashboardScannerButton.setOnClickListener {

                // start scanner
                val search = BarcodeSearch(this)
                search.scan(barcodeCallback)

            }

            binding.dashboardItemCardviewNd.setOnClickListener {

                // Opens the transfer list only when at least one pre-CAF is pending.
                if(preCafCount != 0) {
                    val i = Intent(baseContext, SecondaryTransferActivity::class.java)
                    startActivityForResult(i, SCAN_CAF)
                }
            }

            binding.dashboardItemCardviewTd.setOnClickListener {
                val i = Intent(baseContext, MonitoringActivity::class.java)
                // Counts are read at click time, so they may still be zero if the queries have not
                // returned.
                i.putExtra("deliveriesTotal", trackedDeliveries + untrackedDeliveries)
                i.putExtra("untracked", untrackedDeliveries)
                startActivity(i)
            }


            binding.includeDashboardHeader.dashboardHeaderGoBack.setOnClickListener {
                onBackPressed()
            }


            filter = object : OnQueryTextListener {

                // Holds the latest text so each delayed check can tell whether typing continued.
                var searchQuery = ""

                override fun onQueryTextSubmit(query: String): Boolean {
                    binding.includeDashboardHeader.searchDashboard.clearFocus()
                    hideSoftKeyboard()

                    return true
                }


                override fun onQueryTextChange(newText: String): Boolean {
                    searchQuery = newText
                    binding.includeDashboardHeader.pbProcessTextDashboard.visibility = View.VISIBLE

                    // search only once the text has stayed unchanged for 3 seconds
                    Handler().postDelayed({

                        // Each keystroke posts its own callback, and only the one whose text still
                        // matches runs. For example, typing "ab" then "abc" within 3 seconds
                        // searches only "abc".
                        if (newText == searchQuery) {

                            binding.includeDashboardHeader.pbProcessTextDashboard.visibility =
                                View.GONE

                            // Blank text hides the progress bar but opens nothing.
                            if (searchQuery.isNotBlank()) {
                                val i = Intent(baseContext, MonitoringActivity::class.java)
                                i.putExtra("deliveriesTotal", trackedDeliveries + untrackedDeliveries)
                                i.putExtra("untracked", untrackedDeliveries)
                                i.putExtra("searchQuery", searchQuery)

                                binding.includeDashboardHeader.searchDashboard.clearFocus()
                                hideSoftKeyboard()
                                startActivity(i)
                            }
                        }

                    }, 3000)

                    return true
                }

            }
            binding.includeDashboardHeader.searchDashboard.setOnQueryTextListener(filter)

        }
    }




    private fun updateMonitoringSummaries() {

        // Counters are reset before the asynchronous query so a refresh does not build on old
        // totals.
        untrackedDeliveries = 0
        trackedDeliveries = 0

        secondaryTransferViewModel.preCafMonitoringSummaries.addOnSuccessListener { query ->

            for (document in query.documents) {
                // Documents that cannot be mapped are skipped.
                val caf = document.toObject(PreCaf::class.java) ?: continue

                if (caf.monitoringSummary != null) {

                    for (summary in caf.monitoringSummary!!) {
                        // Summaries with a driverAwbOwner add to trackedDeliveries, and those
                        // without one add to untrackedDeliveries. Summaries with a null amount are
                        // ignored.
                        if (summary.driverAwbOwner != null && summary.amount != null) {
                            trackedDeliveries += summary.amount!!
                        }
                        if (summary.driverAwbOwner == null && summary.amount != null) {
                            untrackedDeliveries += summary.amount!!
                        }
                    }
                }


            }

            binding.dashboardTextCountTd.text = (trackedDeliveries + untrackedDeliveries).toString()
            // Both queries call this when they finish, so the header shows a partial sum until the
            // second returns.
            updateDashboardCount()
        }

    }


    private fun updatePreCafList() {
        preCafCount = 0

        secondaryTransferViewModel.preCafList.addOnSuccessListener { query ->
            for (document in query.documents) {

                val preCaf = document.toObject(PreCaf::class.java) ?: continue
                // Every mapped document must have a total; a null total throws here.
                this.preCafCount += preCaf.total!!
            }
            binding.dashboardTextCountNd.text = this.preCafCount.toString()
            updateDashboardCount()
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_CAF) {
                // Counts are reloaded only on RESULT_OK with a barcodeReaded extra.
                if (data?.extras?.get("barcodeReaded") != null) {
                    updateMonitoringSummaries()
                    updatePreCafList()
                }
            }
        }
    }


    private fun updateDashboardCount() {

        // For example, 4 pre-CAFs, 10 tracked and 2 untracked show 16.
        binding.includeDashboardHeader.dashboardHeaderCount.text =
            ((preCafCount + trackedDeliveries + untrackedDeliveries)
                .toString())
    }


}
