package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IReportTypes

/**
 * Fields are fixed once built and default to null. ReportTypesRepository sorts by days, and a null
 * days sorts before every number.
 */
class ReportTypes(
    override val days: Int? = null,
    override val id: String? = null,
    override val title: String? = null
) : IReportTypes
