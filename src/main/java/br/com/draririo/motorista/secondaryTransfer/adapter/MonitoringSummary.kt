package br.com.draririo.motorista.secondaryTransfer.adapter

/**
 * A null driverAwbOwner marks a row with no driver; the adapter picks its layout and click
 * arguments from that.
 */
data class MonitoringSummary(
    var preCaf: String? = null,
    var amount: Int? = null,
    var driverAwbOwner: DriverAwbOwner? = null
)
