package br.com.draririo.motorista.preferences

/**
 * toString returns the description, which the spinner shows. fieldName values include dotted paths
 * such as address.postalCode.
 */
enum class RouteOrderOption(private val description: String, val fieldName: String) {
    ROUTE_ORDER("Ordem", "order"),
    COMPANY_NAME("Embarcador", "companyName"),
    POSTAL_CODE("CEP", "address.postalCode"),
    STREET_NAME("Rua", "address.street"),
    NAME("Nome", "client.name");

    override fun toString(): String {
        return description
    }
}
