package br.com.draririo.motorista.preferences

/**
 * All parameters have defaults, so Firestore's toObject can use a no-argument constructor.
 */
class UserPreferences(
    override val id: String? = null,
    override val clearAwbSearchBar: Boolean? = null,
    override val routeSortedBy: RouteOrderOption = RouteOrderOption.ROUTE_ORDER,
    override val showDocNumber: Boolean? = null,
) : IUserPreferences
