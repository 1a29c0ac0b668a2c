package br.com.draririo.motorista.preferences

interface IUserPreferences {
    val id: String?
    val clearAwbSearchBar: Boolean?
    val routeSortedBy: RouteOrderOption
    val showDocNumber: Boolean?
}
