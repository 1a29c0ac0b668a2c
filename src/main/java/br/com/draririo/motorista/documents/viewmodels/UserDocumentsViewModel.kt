package br.com.draririo.motorista.documents.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.draririo.motorista.candidateRegistration.data.DriversCategory
import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum
import br.com.draririo.motorista.documents.models.AnttDocumentsRequirements
import br.com.draririo.motorista.documents.models.CnhDocumentsRequirements
import br.com.draririo.motorista.documents.models.ContratoDocumentsRequirements
import br.com.draririo.motorista.documents.models.CrlvDocumentsRequirements
import br.com.draririo.motorista.documents.models.CursoMotofreteDocumentsRequirements
import br.com.draririo.motorista.documents.models.CursoTacDocumentsRequirements
import br.com.draririo.motorista.documents.models.DadosBancariosDocumentsRequirements
import br.com.draririo.motorista.documents.models.NisNitDocumentsRequirements
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.storage_from_firebase.UserProfileFieldsEnableEditRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.DateUtils
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.motorista.utils.removeNonAlphanumeric

import java.util.Calendar

/**
 * Every validator reads userData.value at call time and rebuilds its result from it. Nothing is
 * cached between calls, so the results follow the latest snapshot delivered by initDriverListener.
 */
class UserDocumentsViewModel : ViewModel() {
    val userData = MutableLiveData<Driver?>()


    fun initDriverListener() {
        firebaseDriver { snapshot, e ->
            if (e != null) {
                // On a listener error, userData keeps its last value.
                crashlythics().recordException(e)
                return@firebaseDriver
            }
            // postValue hands the value to the main thread later, so a validate call made right
            // after may still read the previous snapshot. A null snapshot posts null, after which
            // every validator falls back to its empty or PENDING result.
            userData.postValue(snapshot?.toObject(Driver::class.java))
        }
    }


    /**
     * Determina a categoria do motorista com base aos veiculos cadastrados.
     *
     * @return O valor do enum [DriversCategory] que indica a categoria do motorista.
     * Retorna [DriversCategory.AGREGADO] se algum dos veículos não for da categoria "Motorcycle".
     * Retorna [DriversCategory.MOTOFRETE] se todos os veículos forem da categoria "Motorcycle"
     * ou se não houver veículos cadastrados.
     */
    fun getDriverCategory(): DriversCategory {
        // A single vehicle whose category is not "Motorcycle" makes the driver AGREGADO. A vehicle
        // with a null value or category also counts, because null != "Motorcycle". For example,
        // [Motorcycle, Truck] gives AGREGADO, while an empty or null list gives MOTOFRETE.
        return if(!userData.value?.registration?.vehicles?.value.isNullOrEmpty()) {

            var category: DriversCategory = DriversCategory.MOTOFRETE

            userData.value?.registration?.vehicles?.value?.forEach{ vehicle ->
                if (vehicle.value?.vehicleCategory != "Motorcycle") category = DriversCategory.AGREGADO
            }

            category
        }else {
            DriversCategory.MOTOFRETE
        }
    }

    /**
     * Obtém a lista de campos que estão habilitados para edição nas configurações
     *
     * @return A lista de campos que estão habilitados para edição.
     * Retorna uma lista de chaves dos campos que podem ser editados.
     */
    private fun getFieldEnableEdit(): List<String>? {
        // A null list means no field is editable. In the CNH and CRLV checks this makes send
        // VALID.
        return UserProfileFieldsEnableEditRepository.userProfileFieldsEnableEditCache.fields
    }

    /**
     * Valida os requisitos da CNH.
     *
     * @return Um objeto CnhDocumentsRequirements contendo o resultado da validação.
     */
    fun validateCNHRequirements(): CnhDocumentsRequirements {
        val fieldsEnableEdit = getFieldEnableEdit()

        var send = DocumentStatusEnum.PENDING

        var userHasEar = DocumentStatusEnum.PENDING
        var userHas21Years = DocumentStatusEnum.PENDING
        var userHasCNH2Years = DocumentStatusEnum.PENDING


        // A missing or unrecognised status string maps to PENDING. This raw document status, not
        // the requirement results, is what checkMotofreteDocumentRequirements and
        // checkAgregateDocumentRequirements test.
        val status: DocumentStatusEnum = when (userData.value?.registration?.cnh?.status){
            DocumentStatusEnum.VALID.value -> DocumentStatusEnum.VALID
            DocumentStatusEnum.VERIFYING.value -> DocumentStatusEnum.VERIFYING
            DocumentStatusEnum.REJECTED.value -> DocumentStatusEnum.REJECTED
            else -> DocumentStatusEnum.PENDING
        }

        // CNH em verificação: todos os requisitos ficam como VERIFYING
        if(status == DocumentStatusEnum.VERIFYING){

            return CnhDocumentsRequirements(
                userHasEar = DocumentStatusEnum.VERIFYING,
                userHas21Years = DocumentStatusEnum.VERIFYING,
                userHasCNH2Years = DocumentStatusEnum.VERIFYING,
                send = DocumentStatusEnum.VERIFYING,
                status = DocumentStatusEnum.VERIFYING,
                refusedCount = userData.value?.registration?.cnh?.refusedCount
            )
        }

        // A missing or false ear flag gives REJECTED, not PENDING, unlike the two date checks
        // below.
        userHasEar = if(userData.value?.registration?.cnh?.value?.ear == true){
            DocumentStatusEnum.VALID
        }else{
            DocumentStatusEnum.REJECTED
        }

        // The age threshold is inclusive: a getAge result of 21 is VALID and 20 is REJECTED. A
        // missing birth date stays PENDING.
        userHas21Years =userData.value?.registration?.cnh?.value?.birthDate?.let { birthDate ->
            val age = DateUtils().getAge(birthDate)
            if(age >= 21){
                DocumentStatusEnum.VALID
            }else{
                DocumentStatusEnum.REJECTED
            }
        } ?: DocumentStatusEnum.PENDING

        // getAge here gives the years since the first licence. A result of 2 is VALID and 1 is
        // REJECTED, and a missing date stays PENDING.
        userHasCNH2Years =userData.value?.registration?.cnh?.value?.firstLicenseDate?.let {firstLicenseDate->
            val age = DateUtils().getAge(firstLicenseDate)
            if(age >= 2){
                DocumentStatusEnum.VALID
            }else{
                DocumentStatusEnum.REJECTED
            }
        } ?: DocumentStatusEnum.PENDING

        var requirements = CnhDocumentsRequirements(
            userHasEar = userHasEar,
            userHas21Years = userHas21Years,
            userHasCNH2Years = userHasCNH2Years,
            send = DocumentStatusEnum.VALID,
            status = status,
            refusedCount = userData.value?.registration?.cnh?.refusedCount
        )

        // This is computed from the first object, which was built with send as a VALID placeholder. That is
        // why the object is built twice: send can only be set once the other three requirements
        // are known.
        var statusValidationRequirements = DocumentStatusEnum.PENDING
        if(isAllRequirementCnhValid(requirements)){
            statusValidationRequirements  =  DocumentStatusEnum.VALID
        }else if(isExistRequirementCnhRejected(requirements)){
            statusValidationRequirements  =  DocumentStatusEnum.REJECTED
        }

        // Send only reflects the requirement checks when the cached edit list contains "edit_cnh".
        // When the list is null or lacks the key, send is forced to VALID whatever the other
        // requirements say.
        send = if(fieldsEnableEdit?.contains("edit_cnh") == true){
            statusValidationRequirements
        }else{
            DocumentStatusEnum.VALID
        }

        requirements = CnhDocumentsRequirements(
            userHasEar = userHasEar,
            userHas21Years = userHas21Years,
            userHasCNH2Years = userHasCNH2Years,
            send = send,
            status = status,
            refusedCount = userData.value?.registration?.cnh?.refusedCount
        )



        return requirements
    }

    /**
     * Verifica se todos os requisitos da CNH são válidos.
     *
     * @param requirements Os requisitos da CNH a serem verificados.
     * @return True se todos os requisitos são válidos, False caso contrário.
     */
    fun isAllRequirementCnhValid(requirements: CnhDocumentsRequirements): Boolean {
        // send is part of the all-valid rule, so a requirement set whose send is not VALID never
        // passes.
        return requirements.send == DocumentStatusEnum.VALID &&
                requirements.userHasEar == DocumentStatusEnum.VALID &&
                requirements.userHas21Years == DocumentStatusEnum.VALID &&
                requirements.userHasCNH2Years == DocumentStatusEnum.VALID

    }

    /**
     * Verifica se existe algum requisito da CNH que foi rejeitado.
     *
     * @param requirements Os requisitos da CNH a serem verificados.
     * @return True se algum requisito foi rejeitado, False caso contrário.
     */
    fun isExistRequirementCnhRejected(requirements: CnhDocumentsRequirements): Boolean {
        return requirements.send == DocumentStatusEnum.REJECTED ||
                requirements.userHasEar == DocumentStatusEnum.REJECTED ||
                requirements.userHas21Years == DocumentStatusEnum.REJECTED ||
                requirements.userHasCNH2Years == DocumentStatusEnum.REJECTED
    }

    /**
     * Verifica se todos os requisitos do CRLV são válidos.
     *
     * @param requirements Os requisitos do CRLV a serem verificados.
     * @return True se todos os requisitos são válidos, False caso contrário.
     */
    fun isAllRequirementCrlvValid(requirements: CrlvDocumentsRequirements): Boolean {
        var isValid = false

        // The third-party authorization only counts for a vehicle the driver does not own.
        if(requirements.vehicleIsOwn){
            isValid =   requirements.vehicleValidated == DocumentStatusEnum.VALID &&
                    requirements.vehicleCategory == DocumentStatusEnum.VALID &&
                    requirements.send == DocumentStatusEnum.VALID
        }else{
            isValid =   requirements.vehicleValidated == DocumentStatusEnum.VALID &&
                    requirements.vehicleCategory == DocumentStatusEnum.VALID &&
                    requirements.thirdPartyAuthorization == DocumentStatusEnum.VALID &&
                    requirements.send == DocumentStatusEnum.VALID
        }
        return isValid
    }

    /**
     * Verifica se existe algum requisito do CRLV que foi rejeitado.
     *
     * @param requirements Os requisitos do CRLV a serem verificados.
     * @return True se algum requisito foi rejeitado, False caso contrário.
     */
    fun isExistRequirementCrlvRejected(requirements: CrlvDocumentsRequirements): Boolean {
        // Mirrors isAllRequirementCrlvValid: the authorization is only checked when the vehicle is
        // not owned.
        return if(requirements.vehicleIsOwn){
            requirements.vehicleValidated == DocumentStatusEnum.REJECTED ||
                    requirements.vehicleCategory == DocumentStatusEnum.REJECTED ||
                    requirements.send == DocumentStatusEnum.REJECTED
        }else{
            requirements.vehicleValidated == DocumentStatusEnum.REJECTED ||
                    requirements.vehicleCategory == DocumentStatusEnum.REJECTED ||
                    requirements.thirdPartyAuthorization == DocumentStatusEnum.REJECTED ||
                    requirements.send == DocumentStatusEnum.REJECTED
        }
    }

    /**
     * Valida os requisitos dos CRLVs de cada veículo.
     *
     * @return Uma lista de CrlvDocumentsRequirements contendo o resultado da validação para cada veículo.
     */
    fun validateCRLVRequirements(): List<CrlvDocumentsRequirements> {
        val vehicleList = userData.value?.registration?.vehicles?.value
        val fieldsEnableEdit = getFieldEnableEdit()

        return buildList {
            vehicleList?.forEach { vehicle ->
                val vehicleCpfCnpj = removeNonAlphanumeric(hideNull(vehicle?.value?.cpfCnpj.toString()))
                val profileCpf = removeNonAlphanumeric(hideNull(userData.value?.cpf.toString()))

                // Ownership compares the CPF/CNPJ only after stripping non-alphanumerics, so
                // "123.456.789-01" on the vehicle matches "12345678901" on the profile.
                val isVehicleIsOwn = vehicleCpfCnpj == profileCpf
                val thiPartyLicensePlate = hideNull(vehicle?.value?.licensePlate.toString())

                // status do documento do veículo
                val status: DocumentStatusEnum = vehicle?.let { crlvDocument ->
                    crlvDocument.status.let { status ->
                        when (status) {
                            DocumentStatusEnum.VALID.value -> DocumentStatusEnum.VALID
                            DocumentStatusEnum.VERIFYING.value -> DocumentStatusEnum.VERIFYING
                            DocumentStatusEnum.REJECTED.value -> DocumentStatusEnum.REJECTED
                            else -> DocumentStatusEnum.PENDING
                        }
                    }
                }?:DocumentStatusEnum.PENDING

                // While the CRLV is under verification, vehicleIsOwn is forced to true, so the
                // third-party authorization is left out of the valid and rejected checks.
                if (status == DocumentStatusEnum.VERIFYING) {
                    add(CrlvDocumentsRequirements(
                        vehicle.value?.licensePlate,
                        vehicleValidated = DocumentStatusEnum.VERIFYING,
                        vehicleCategory = DocumentStatusEnum.VERIFYING,
                        thirdPartyAuthorization = DocumentStatusEnum.VERIFYING,
                        vehicleIsOwn = true,
                        idVehicle = vehicle.id,
                        refusedCount = vehicle.refusedCount,
                        status = DocumentStatusEnum.VERIFYING,
                        send = DocumentStatusEnum.VERIFYING
                    ))
                } else {

                    // Only a VALID CRLV gets the detailed checks. PENDING, REJECTED and any
                    // unknown status all go to the last branch, where every requirement is marked
                    // REJECTED, so a vehicle with no status shows as rejected.
                    if(status == DocumentStatusEnum.VALID) {

                        val isCategoryRent = vehicle?.value?.categoryRent
                        val categoryRent = when{
                            isCategoryRent == true -> DocumentStatusEnum.VALID
                            isCategoryRent == false -> DocumentStatusEnum.REJECTED
                            else -> DocumentStatusEnum.PENDING
                        }

                        // The current year is taken from the device calendar and compared as a
                        // string. renavamYear must equal it exactly.
                        val yearNow = Calendar.getInstance().get(Calendar.YEAR).toString()

                        // A missing renavamYear is PENDING. Any other year, earlier or later, is
                        // REJECTED.
                        val validatedRenavTerminatesWithCurrentYear = when(vehicle?.value?.renavamYear) {
                            yearNow -> DocumentStatusEnum.VALID
                            null -> DocumentStatusEnum.PENDING
                            else -> DocumentStatusEnum.REJECTED
                        }

                        var thirdPartyAuthStatus = DocumentStatusEnum.PENDING
                        // thirdPartyAuthStatus stays PENDING for an owned vehicle, and when no
                        // authorization matches the plate. Only the first matching authorization
                        // is used, and a VERIFYING authorization maps to PENDING.
                        if (!isVehicleIsOwn) {
                            val thirdPartyAuthorization = userData.value?.registration?.thirdPartyVehicleAuthorizations?.value?.find {
                                // An empty authorization value is skipped, so a vehicle with no
                                // plate cannot match an empty authorization entry.
                                hideNull(it?.value.toString()).isNotEmpty() && hideNull(it?.value.toString()) == thiPartyLicensePlate
                            }

                            thirdPartyAuthorization?.let { thirdPartyAuthorization ->
                                thirdPartyAuthStatus = when (
                                    thirdPartyAuthorization.status
                                ) {
                                    DocumentStatusEnum.VALID.value -> DocumentStatusEnum.VALID
                                    DocumentStatusEnum.REJECTED.value -> DocumentStatusEnum.REJECTED
                                    else -> DocumentStatusEnum.PENDING
                                }
                            }
                        }

                        var requirements = CrlvDocumentsRequirements(
                            vehicleLicensePlate = thiPartyLicensePlate,
                            vehicleValidated = validatedRenavTerminatesWithCurrentYear,
                            vehicleCategory = categoryRent,
                            thirdPartyAuthorization = thirdPartyAuthStatus,
                            vehicleIsOwn = isVehicleIsOwn,
                            idVehicle = vehicle?.id,
                            refusedCount = vehicle?.refusedCount,
                            status = status,
                            send = DocumentStatusEnum.VALID
                        )

                        // This is evaluated on the object built with send as a VALID placeholder. The final
                        // object below copies every field and only replaces send.
                        val statusValidationRequirements = if (isAllRequirementCrlvValid(requirements)){
                            DocumentStatusEnum.VALID
                        }else if(isExistRequirementCrlvRejected(requirements)){
                            DocumentStatusEnum.REJECTED
                        }else{
                            DocumentStatusEnum.PENDING
                        }

                        requirements = CrlvDocumentsRequirements(
                            vehicleLicensePlate = thiPartyLicensePlate,
                            vehicleValidated = validatedRenavTerminatesWithCurrentYear,
                            vehicleCategory = categoryRent,
                            thirdPartyAuthorization = thirdPartyAuthStatus,
                            vehicleIsOwn = isVehicleIsOwn,
                            idVehicle = vehicle?.id,
                            refusedCount = vehicle?.refusedCount,
                            status = status,
                            send = if (fieldsEnableEdit?.contains("edit_crlv") == true){
                                statusValidationRequirements
                            }else{
                                DocumentStatusEnum.VALID
                            }
                        )

                        add(requirements)
                    } else{
                        add(CrlvDocumentsRequirements(
                            vehicle.value?.licensePlate,
                            vehicleValidated = DocumentStatusEnum.REJECTED,
                            vehicleCategory = DocumentStatusEnum.REJECTED,
                            thirdPartyAuthorization = DocumentStatusEnum.REJECTED,
                            vehicleIsOwn = true,
                            idVehicle = vehicle?.id,
                            refusedCount = vehicle?.refusedCount,
                            status = DocumentStatusEnum.REJECTED,
                            send = DocumentStatusEnum.REJECTED
                        ))
                    }
                }

            }

        }
    }

    /**
     * Valida os requisitos do ANTT.
     *
     * @return Um objeto AnttDocumentsRequirements contendo o resultado da validação.
     */
    fun validateANTTRequirements(): AnttDocumentsRequirements {
        val validRntrc =validRntrc(userData.value?.registration?.rntrc)
        val validANTT =validAntt(userData.value?.registration?.antt)

        var requirements: AnttDocumentsRequirements

        // Both numbers must pass together. If either fails, the default object is returned and
        // neither field is set individually.
        if(validRntrc && validANTT) {
            requirements = AnttDocumentsRequirements(
                send = DocumentStatusEnum.VALID,
                status = DocumentStatusEnum.VALID
            )
        }else {
            requirements = AnttDocumentsRequirements()
        }
        return requirements
    }

    /**
     * Verifica a validade do RNTRC.
     *
     * @param rntrc O objeto WithStatus contendo o RNTRC a ser verificado.
     * @return True se o RNTRC é válido, False caso contrário.
     */
    private fun validRntrc(rntrc: WithStatus<String>?): Boolean {
        var isRntrcValid = false
        rntrc?.let { rntrc->
            if(rntrc.value?.isNotEmpty() == true){
                if (rntrc.status == DocumentStatusEnum.VALID.value){
                    isRntrcValid = true
                }
            }

        }
        return isRntrcValid
    }

    /**
     * Verifica a validade do ANTT.
     *
     * @param antt O objeto WithStatus contendo o ANTT a ser verificado.
     * @return True se o ANTT é válido, False caso contrário.
     */
    private fun validAntt(antt: WithStatus<String>?): Boolean {
        var isAnttValid = false
        antt?.let { antt->
            if(antt.imageLink?.isNotEmpty() == true){
                if (antt.status == DocumentStatusEnum.VALID.value){
                    isAnttValid = true
                }
            }
        }
        return isAnttValid
    }

    /**
     * Valida os requisitos do curso de motofrete.
     *
     * @return Um objeto CursoMotofreteDocumentsRequirements contendo o resultado da validação.
     */
    fun validateCursoMotofreteRequirements(): CursoMotofreteDocumentsRequirements {
        var requirements: CursoMotofreteDocumentsRequirements
        // Only VALID counts. VERIFYING, REJECTED and missing statuses all collapse to the default
        // object.
        val status : DocumentStatusEnum? = when (userData.value?.registration?.motofreteCourse?.status) {
            DocumentStatusEnum.VALID.value -> DocumentStatusEnum.VALID
            else -> null
        }

        if(status == DocumentStatusEnum.VALID) {
            requirements = CursoMotofreteDocumentsRequirements(
                send = DocumentStatusEnum.VALID,
                status = DocumentStatusEnum.VALID
            )
        }else {
            requirements = CursoMotofreteDocumentsRequirements()
        }
        return requirements
    }

    /**
     * Valida os requisitos do curso TAC.
     *
     * @return Um objeto CursoTacDocumentsRequirements contendo o resultado da validação.
     */
    fun validateCursoTACRequirements(): CursoTacDocumentsRequirements {
        var requirements: CursoTacDocumentsRequirements
        val status: DocumentStatusEnum? = when (userData.value?.registration?.tacCourse?.status) {
            DocumentStatusEnum.VALID.value -> DocumentStatusEnum.VALID
            else -> null
        }

        if(status == DocumentStatusEnum.VALID) {
            requirements = CursoTacDocumentsRequirements(
                send = DocumentStatusEnum.VALID,
                status = DocumentStatusEnum.VALID
            )
        }else {
            requirements = CursoTacDocumentsRequirements()
        }
        return requirements
    }

    /**
     * Valida os requisitos do contrato.
     *
     * @return Um objeto ContratoDocumentsRequirements contendo o resultado da validação.
     */
    fun validateContratoRequirements(): ContratoDocumentsRequirements {

        var requirements: ContratoDocumentsRequirements


        // The contract is judged only by a non-empty value; its status is never read. A null value
        // makes the comparison null == false, which is false.
        if (userData.value?.registration?.contract?.value?.isNullOrEmpty() == false ) {
            requirements = ContratoDocumentsRequirements(
                send = DocumentStatusEnum.VALID,
                status = DocumentStatusEnum.VALID
            )
        }else {
            requirements = ContratoDocumentsRequirements()
        }
        return requirements
    }

    /**
     * Valida os requisitos do NIS/NIT.
     *
     * @return Um objeto NisNitDocumentsRequirements contendo o resultado da validação.
     */
    fun validateNisNitRequirements(): NisNitDocumentsRequirements {

        var requirements: NisNitDocumentsRequirements
        // As with the courses, only a VALID status yields a filled result.
        val status:DocumentStatusEnum? = when (userData.value?.registration?.pis?.status) {
            DocumentStatusEnum.VALID.value -> DocumentStatusEnum.VALID
            else  -> null
        }

        if(status == DocumentStatusEnum.VALID) {
            requirements = NisNitDocumentsRequirements(
                send = DocumentStatusEnum.VALID,
                status = DocumentStatusEnum.VALID
            )
        }else {
            requirements = NisNitDocumentsRequirements()
        }
        return requirements
    }

    /**
     * Valida os requisitos dos dados bancários.
     *
     * @return Um objeto DadosBancariosDocumentsRequirements contendo o resultado da validação.
     */
    fun validateDadosBancariosRequirements(): DadosBancariosDocumentsRequirements {

        var requirements: DadosBancariosDocumentsRequirements
        val status :DocumentStatusEnum? = when(userData.value?.registration?.financialData?.status) {
            DocumentStatusEnum.VALID.value -> DocumentStatusEnum.VALID
            else -> null
        }

        if(status == DocumentStatusEnum.VALID) {
             requirements = DadosBancariosDocumentsRequirements(
             send = DocumentStatusEnum.VALID,
             status = DocumentStatusEnum.VALID
            )
        }else {
            requirements = DadosBancariosDocumentsRequirements()
        }
        return requirements
    }

    /**
     * Verifica se o motorista tem documentos pendentes com base na categoria dele.
     *
     * @return True se o motorista tem documentos pendentes, False caso contrário.
     */
    fun haveDocumentsPending(): Boolean {
        // This is the inverse of the category check, so the same CNH, CRLV and other rules decide
        // it.
        return !checkValidDocumentsByDriverCategory()
    }

    /**
     * Verifica a validade dos documentos com base na categoria do motorista.
     *
     * @return True se os documentos são válidos, False caso contrário.
     */
    private fun checkValidDocumentsByDriverCategory(): Boolean {
        // The when has no else branch, so adding a DriversCategory value stops this from compiling
        // until it is handled.
        return when (getDriverCategory()) {
            DriversCategory.AGREGADO -> {
                checkAgregateDocumentRequirements()
            }

            DriversCategory.MOTOFRETE -> {
                checkMotofreteDocumentRequirements()
            }
        }
    }

    /**
     * Verifica os requisitos de documentos para a categoria de motofrete.
     *
     * @return True se todos os documentos de motofrete são válidos, False caso contrário.
     */
    private fun checkMotofreteDocumentRequirements(): Boolean {
        // Each validator re-reads userData, so a snapshot posted midway can mix old and new data.
        // The && chain stops at the first failing document.
        return validateCNHRequirements().status == DocumentStatusEnum.VALID &&
                validateCursoMotofreteRequirements().status == DocumentStatusEnum.VALID &&
                validateContratoRequirements().status == DocumentStatusEnum.VALID &&
                validateNisNitRequirements().status == DocumentStatusEnum.VALID &&
                validateDadosBancariosRequirements().status == DocumentStatusEnum.VALID &&
                !haveVehicleDocumentsPending()

    }

    /**
     * Verifica os requisitos de documentos para a categoria de agregado.
     *
     * @return True se todos os documentos de agregado são válidos, False caso contrário.
     */
    private fun checkAgregateDocumentRequirements(): Boolean {
        // AGREGADO adds ANTT and the TAC course, and drops the motofrete course.
        return validateCNHRequirements().status == DocumentStatusEnum.VALID &&
                validateANTTRequirements().status == DocumentStatusEnum.VALID &&
                validateCursoTACRequirements().status == DocumentStatusEnum.VALID &&
                validateContratoRequirements().status == DocumentStatusEnum.VALID &&
                validateNisNitRequirements().status == DocumentStatusEnum.VALID &&
                validateDadosBancariosRequirements().status == DocumentStatusEnum.VALID &&
                !haveVehicleDocumentsPending()
    }

    /**
     * Verifica os requisitos de documentos para ambas as categorias (motofrete e agregado).
     *
     * @return True se todos os documentos de ambas as categorias são válidos, False caso contrário.
     */
    private fun checkBothDocumentRequirements(): Boolean {
        return validateCNHRequirements().status == DocumentStatusEnum.VALID &&
                validateANTTRequirements().status == DocumentStatusEnum.VALID &&
                validateCursoMotofreteRequirements().status == DocumentStatusEnum.VALID &&
                validateCursoTACRequirements().status == DocumentStatusEnum.VALID &&
                validateContratoRequirements().status == DocumentStatusEnum.VALID &&
                validateNisNitRequirements().status == DocumentStatusEnum.VALID &&
                validateDadosBancariosRequirements().status == DocumentStatusEnum.VALID &&
                !haveVehicleDocumentsPending()
    }

    /**
     * Verifica se existem documentos de veículos pendentes.
     *
     * @return True se há documentos de veículos pendentes, False caso contrário.
     */
    private fun haveVehicleDocumentsPending(): Boolean {
        // Any vehicle whose status is not VALID counts as pending, including VERIFYING. With no
        // vehicles, or a null list, any() on the empty list is false, so vehicles never block.
        return validateCRLVRequirements().any {
            it.status != DocumentStatusEnum.VALID

        }
    }
}
