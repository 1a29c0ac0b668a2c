package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.PersonAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.VehicleType

data class Registration(
    var vehicleType: String? = null,
    var token: String? = null,
    var registerType: WithStatus<String>? = null,
    var phone: WithStatus<String>? = null,
    var email: WithStatus<String>? = null,
    var email_contact: WithStatus<String>? = null,
    var alias: WithStatus<String>? = null,
    var workAreas: WithStatus<List<WorkArea>>? = null,
    var address: WithStatus<PersonAddress>? = null,
    var cnh: WithStatus<CNHFields>? = null,
    var selfie: WithStatus<Selfie>? = null,
    var cpf: WithStatus<String>? = null,
    var rg: WithStatus<RgDocument>? = null,
    var crlv: WithStatus<VehicleDocument>? = null,
    var vehicles: WithStatus<List<WithStatus<VehicleDocument>>>? = null,
    var bike: WithStatus<String>? = null,
    var emergencyContact: WithStatus<String>? = null,
    var emergencyContactName: WithStatus<String>? = null,
    var status: String? = null,
    var antt: WithStatus<String>? = null,
    var rntrc: WithStatus<String>? = null,
    var tacCourse: WithStatus<TacCourse>? = null,
    var motofreteCourse: WithStatus<MotofreteCourse>? = null,
    var thirdPartyVehicleAuthorizations: WithStatus<List<WithStatus<String>>>? = null,
    var contract: WithStatus<String>? = null,
    var pis: WithStatus<String>? = null,
    var financialData: WithStatus<FinancialData>? = null,
    var confirmedAt: String? = null,
    var errors: List<RegistrationError>? = null,
) {
    fun isAllRegistrationValid(): Boolean {
        // Status strings are compared exactly, accent included. A valid CNH satisfies the document
        // check for every vehicle type, and a valid RG only when vehicleType is BIKE. Vehicles
        // must be valid, unless the type is BIKE and bike is valid.
        return if (phone?.status == "válido"
            && email?.status == "válido"
            && alias?.status == "válido"
            && workAreas?.status == "válido"
            && address?.status == "válido"

            && (    /* Condition to Bike */
                    (
                        (
                            (cnh?.status == "válido")
                                || (rg?.status == "válido")
                         )
                        && (vehicleType == VehicleType.BIKE.toString())
                    )
                    /* Condition to Others */
                    ||
                    (cnh?.status == "válido")
                )

            && (selfie?.status == "válido")
            && (
                    (vehicles?.status == "válido")
                    ||
                    ((vehicleType == VehicleType.BIKE.toString()) && (bike?.status == "válido"))
               )
        ) true
        else false
    }

    @Suppress("UNCHECKED_CAST")
    fun isRequireVehicleAuthorizations() : Boolean {
        // isOwn null counts as not owned, so such a vehicle requires authorization. Null vehicles
        // gives false.
        return vehicles?.value?.any { it.value?.isOwn != true } == true
    }

    @Suppress("UNCHECKED_CAST")
    fun isAllThirdPartyVehicleAuthorizationsValid() : Boolean {
        // A null vehicles list yields null, and "!= false" turns that into true, so no vehicles
        // means no pending authorization. An empty list is also true. A vehicle is covered when
        // any authorization value equals its licensePlate.
        return vehicles?.value?.all { vehicle ->
            vehicle.value?.isOwn == true
                    ||
            thirdPartyVehicleAuthorizations?.value?.any { it?.value == vehicle.value?.licensePlate } == true
        }  != false
    }

    @Suppress("UNCHECKED_CAST")
    fun findVehiclePedingAuthrorization() : WithStatus<VehicleDocument>? {
        // Only the first matching vehicle is returned; null when vehicles is null or nothing
        // matches.
        return vehicles?.value?.find {
            it.value?.isOwn != true && thirdPartyVehicleAuthorizations?.value?.any { v -> v?.value == it.value?.licensePlate } != true
        }
    }
    fun isPhoneNumberValid(): Boolean {
        // substring(1) drops the first character and the rest must parse as a number, e.g.
        // "+5511999999999" checks "5511999999999". A one-character phone leaves "", which fails.
        return if (phone?.value != null
            && phone!= null
            && phone!!.value != null
            && phone!!.value!!.isNotEmpty()
            && phone?.value?.substring(1)?.toDoubleOrNull() != null
            && phone?.status == "válido"
            ) true
        ; else false
    }

    fun isSecurityNumberValid(): Boolean {
        // Exactly 11 characters that parse as a number, e.g. "12345678901".
        return if (cnh?.value?.securityNumber != null
            && cnh?.value?.securityNumber?.isNotEmpty() == true
            && cnh?.value?.securityNumber?.length == 11
            && cnh?.value?.securityNumber?.toDoubleOrNull() != null
        ) true
        ; else false
    }

    fun isCnhValid(): Boolean {
        // Besides the CNH fields, a non-empty cpf from its own field is required here.
        return if (cnh?.value?.category != null
            && cnh?.value?.category?.isNotEmpty()  == true
            && cnh?.value?.birthDate != null
            && cnh?.value?.birthDate?.isNotEmpty() == true
            && cnh?.value?.firstLicenseDate != null
            && cnh?.value?.firstLicenseDate?.isNotEmpty() == true
            && isSecurityNumberValid()
            && cpf?.value != null
            && cpf?.value?.isNotEmpty() == true
        ) true
        ; else false
    }

    @Suppress("UNCHECKED_CAST")
    fun isAllVehicleValid(): Boolean {
        // Null vehicles gives false, but an empty list gives true, because all() on an empty list
        // is true.
        return vehicles?.value?.all { it.status == "válido" } == true
    }

    @Suppress("UNCHECKED_CAST")
    private fun isOnboardingValid(): Boolean {
        // Course status is not checked here; isOnboardingAgregadoValid and
        // isOnboardingMotofreteValid add tacCourse or motofreteCourse on top.
        return (rntrc?.status == "válido"
                && antt?.status == "válido"
                && pis?.status == "válido"
                && financialData?.status == "válido"
                && isAllThirdPartyVehicleAuthorizationsValid())
    }

    /**
     * Onboarding é considerado iniciado se algum dos itens estiver "válido" ou "absteve".
     */
    fun isOnboardingInitialized(): Boolean {
        // "absteve" counts as started as well as "válido". A missing status becomes "", which
        // never matches.
        val validStatesToOnboarding = listOf("válido", "absteve")
        return (validStatesToOnboarding.contains(tacCourse?.status ?: "")
                || validStatesToOnboarding.contains(motofreteCourse?.status ?: "")
                || validStatesToOnboarding.contains(rntrc?.status ?: "")
                || validStatesToOnboarding.contains(antt?.status ?: "")
                || validStatesToOnboarding.contains(pis?.status ?: "")
                || validStatesToOnboarding.contains(financialData?.status ?: "")
                || thirdPartyVehicleAuthorizations?.value?.any {
            validStatesToOnboarding.contains(it?.status ?: "")
        }  == true
        )
    }

    fun isOnboardingAgregadoValid(): Boolean {
        return (isOnboardingValid() && tacCourse?.status == "válido")
    }

    fun isOnboardingMotofreteValid(): Boolean {
        return (isOnboardingValid() && motofreteCourse?.status == "válido")
    }

    @Suppress("UNCHECKED_CAST")
    fun itemValues(doc: String): List<String>? {
        // Each entry is "label:value:flag". The flag is true for every field except the address
        // complement. Unknown doc names give an empty list.
        return when(doc) {
            "RegisterType" -> {
                // toString() on a null value gives the text "null", so these cases return a
                // one-item list instead of an empty one.
                listOf(hideSquareBrackets(registerType?.value.toString()))
            }
            "Phone" -> {
                listOf(hideSquareBrackets(phone?.value.toString()))
            }
            "Email" -> {
                listOf(hideSquareBrackets(email?.value.toString()))
            }
            "EmailContact" -> {
                // Unlike the cases above, a null value here gives an empty list.
                if (email_contact?.value == null) emptyList()
                else listOf("Email de Contato:" + hideSquareBrackets(email_contact?.value.toString()) + ":true")
            }
            "Address" -> {
                if (address?.value == null) emptyList()
                else listOf(
                    "CEP:" + hideSquareBrackets(address?.value?.postalCode.toString()) + ":true",
                    "Estado:" + hideSquareBrackets(address?.value?.state.toString()) + ":true",
                    "Cidade:" + hideSquareBrackets(address?.value?.city.toString()) + ":true",
                    "Bairro:" + hideSquareBrackets(address?.value?.neighborhood.toString()) + ":true",
                    "Logradouro:" + hideSquareBrackets(address?.value?.street.toString()) + ":true",
                    "Número:" + hideSquareBrackets(address?.value?.number.toString()) + ":true",
                    "Complemento:" + hideSquareBrackets(address?.value?.complement.toString()) + ":false",
                )
            }
            "WorkAreas" -> {
                // Each area renders as locality, " / ", then the radius with "Km", e.g. "Centro /
                // 10Km".
                if (workAreas?.value == null) emptyList()
                else workAreas?.value?.map { it.locality + " / " + it.radius + "Km" }
            }
            "CNH" -> {
                // Details stay hidden while the CNH status is "verificando" or "recusado", even
                // when a value exists.
                if (cnh?.value == null || listOf("verificando", "recusado").contains(cnh?.status)) emptyList()
                else listOf(
                    "Nome:" + hideSquareBrackets(cnh?.value?.name.toString()) + ":true",
                    "Nome da mãe:" + hideSquareBrackets(cnh?.value?.motherName.toString()) + ":true",
                    "Nome do pai:" + hideSquareBrackets(cnh?.value?.fatherName.toString()) + ":true",
                    "Nascimento:" + hideSquareBrackets(cnh?.value?.birthDate.toString()) + ":true",
                    "Validade:" + hideSquareBrackets(cnh?.value?.expirationDate.toString()) + ":true",
                    "Nº de registro:" + hideSquareBrackets(cnh?.value?.registrationNumber.toString()) + ":true",
                    "Código de Segurança:" + hideSquareBrackets(cnh?.value?.securityNumber.toString()) + ":true",
                    "Categoria:" + hideSquareBrackets(cnh?.value?.category.toString()) + ":true",
                    "1 ª habilitação:" + hideSquareBrackets(cnh?.value?.firstLicenseDate.toString()) + ":true",
                    "Exerce Atividade Remunerada:" +
                            if (cnh?.value?.ear == true) "SIM:true"
                            else if (earStringsList.contains(cnh?.value?.observation)) "SIM:true"
                            else "NÃO:true",
                    "CPF:" + hideSquareBrackets(cpf?.value.toString()) + ":true",
                    "RG:" + hideSquareBrackets(rg?.value?.number.toString()) + ":true",
                    "UF de Emissão do RG:" + hideSquareBrackets(rg?.value?.issuedState.toString()) + ":true",
                    "Data de Emissão da CNH:" + hideSquareBrackets(cnh?.value?.issuedDate.toString()) + ":true",
                    "UF de Emissão da CNH:" + hideSquareBrackets(cnh?.value?.issuedState.toString()) + ":true",
                )
            }
            "RG" -> {
                if (rg?.value == null) emptyList()
                else listOf(
                    "Nome:" + hideSquareBrackets(rg?.value?.name.toString()) + ":true",
                    "Número:" + hideSquareBrackets(rg?.value?.number.toString()) + ":true",
                    "Nascimento:" + hideSquareBrackets(rg?.value?.birthday.toString()) + ":true",
                    "Mãe:" + hideSquareBrackets(rg?.value?.nameMother.toString()) + ":true",
                    "Pai:" + hideSquareBrackets(rg?.value?.nameFather.toString()) + ":true",
                    "Nascido:" + hideSquareBrackets(rg?.value?.nationality.toString()) + ":true",
                    "Orgão Expedidor:" + hideSquareBrackets(rg?.value?.dispatcher.toString()) + ":true",
                    "CPF:" + cpf?.value?.let { hideSquareBrackets(it) } + ":true",
                )
            }
            else -> {
                emptyList()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun vehicleItems(): List<List<String>> {
        // Null and empty lists both give an empty result, so the later !! only runs on a non-null
        // list.
        return if (vehicles?.value.isNullOrEmpty()) emptyList()
        else vehicles?.value?.map { listOf(
                "Modelo:" + it.value?.model + ":true",
                "Marca:" + it.value?.brand + ":true",
                "Tipo:" + it.value?.vehicleCategory + ":true",
                "Cor:" + it.value?.color + ":true",
                "Ano Fabricação:" + it.value?.yearManifacturing + ":true",
                "Ano Modelo:" + it.value?.yearModel + ":true",
                "Ano Exercício: " + it.value?.renavamYear + ":true",
                "Placa:" + it.value?.licensePlate + ":true",
                "Renavam:" + it.value?.renavam + ":true",
                "Chassi:" + it.value?.chassi + ":true",
                "Nome do Proprietário:" + it.value?.ownerName + ":true",
            )
        }!!
    }

    companion object {
        /**
         * The observation must equal one of these strings exactly, case included, to count as paid
         * activity.
         */
        val earStringsList = listOf("EXERCE ATIVIDADE REMUNERADA", "EAR", "EXERCE ATIV REMUNERADA", "EXERCE ATIVIDADE REMUN")
    }

}

/**
 * Returns the input unchanged.
 */
fun hideSquareBrackets(value: String): String { return value }
