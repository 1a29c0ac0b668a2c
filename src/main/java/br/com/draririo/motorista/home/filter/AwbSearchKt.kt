@file:JvmName("AwbSearchKt")

package br.com.draririo.motorista.home.filter

import br.com.draririo.motorista.organizeGoods.data.enum_.AllocationPosition
import br.com.draririo.motorista.utils.hideNull
import com.google.firebase.firestore.DocumentSnapshot
import java.text.Normalizer

private val matching_fields: List<String> = listOf("barcode", "client.name",
    "address.number", "address.street", "address.reference", "address.neighborhood", "address.complement",
    "address.postalCode", "companyName", "alertType.name"
)

private val matching_address_fields: List<String> = listOf("address.street",
    "address.number", "address.complement", "address.neighborhood", "address.city", "address.state",
    "address.postalCode", "address.reference"
)

private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * NFD splits accented letters into a base letter plus combining marks, and the regex then strips
 * the marks: "Ação" becomes "Acao".
 */
fun CharSequence.unaccent(): String {
    return REGEX_UNACCENT.replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")
}

fun DocumentSnapshot.awbAddressMatch(searchTerm: String): Boolean {
    // The fields are put in DeliveryAddress.toString's form (its order, empty parts dropped,
    // joined with ", ", upper case), the form the callers pass. A non-string throws on the cast.
    return matching_address_fields.map { field -> get(field) as String? }.filter { !it.isNullOrEmpty() }
        .joinToString(", ").trim().uppercase().equals(searchTerm)
}

fun DocumentSnapshot.awbMatch(searchTerm: String): Boolean {

    // @TODO DOCUMENTAR adicionar os campos que devem ser considerados na busca por texto ao filtrar encomendas por texto digitado pelo usuário

    /*
     * Find each search term (separated with space)
     * They must be present one by one to be a match
     */
    return searchTerm.split(" ").all { term ->
        /*
         * Any field containing the term is a match
         * hideNull to avoid "null" values
         */
        matching_fields.any { field ->
            val value = hideNull("${get(field)}").uppercase().unaccent()
            // Both sides are uppercased and unaccented, so "sao" matches "São Paulo".
            value.contains(term.uppercase().unaccent())
        }
    }
}

fun DocumentSnapshot.allocationMatch(allocationPosition: AllocationPosition): Boolean {
    // == uses equals, so the stored value must have the same type as position as well as the same
    // value.
    return get("allocation") == allocationPosition.position
}
