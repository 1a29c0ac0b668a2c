package br.com.draririo.motorista.home.enum_

/**
 * Each value is lowercase snake_case text. An entry name may differ from its value.
 */
enum class QualifiesAddress (val value: String) {
    RESIDENCIAL_SEM_PORTARIA ("residencial_sem_portaria"),
    RESIDENCIAL_COM_PORTARIA ("residencial_com_portaria"),
    COMENCIAL_INDUSTRIAL ("comercial_industrial"),
    AREA_RURAL ("area_rural")
}
