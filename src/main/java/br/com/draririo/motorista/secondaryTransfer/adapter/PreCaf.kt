package br.com.draririo.motorista.secondaryTransfer.adapter

import com.google.firebase.Timestamp

/**
 * Every property defaults to null, which gives a no-argument constructor, so any field may be
 * missing.
 */
data class PreCaf(
    var id: String? = null,
    var monitoringSummary: List<MonitoringSummary>? = null,
    var readed: Boolean? = null,
    var startTime: Timestamp? = null,
    var summary: List<Summary>? = null,
    var total: Int? = null
)
