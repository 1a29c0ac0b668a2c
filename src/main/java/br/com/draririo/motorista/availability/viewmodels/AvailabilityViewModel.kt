package br.com.draririo.motorista.availability.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.draririo.motorista.availability.data.DriverBasesByCodeRepository
import br.com.draririo.motorista.availability.enums.CheckInError
import br.com.draririo.motorista.availability.enums.CheckInStatus
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.PositionParamRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.BasesByCodeDriver

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference

class AvailabilityViewModel : ViewModel() {
    val checkInStatusObserver: MutableLiveData<CheckInStatus?> = MutableLiveData()
    val geoLocation: MutableLiveData<Geolocation?> = MutableLiveData()
    val accuracy: MutableLiveData<Float> = MutableLiveData()
    val checkIn: MutableLiveData<BasesByCodeDriver?> = MutableLiveData()
    val reference: MutableLiveData<DocumentReference?> = MutableLiveData(null)
    /**
     * This is read once, when the ViewModel is created.
     */
    val paramsAccuracy = PositionParamRepository.getPositionParamCache().paramters

    fun initCheckReferente(): MutableLiveData<Result<DocumentReference>> {

        val cpf = DriverRepository.getDriverCache().cpf
        val baseList = DriverRepository.getDriverCache().base

        // Both cpf and base are required. On failure an already-filled LiveData is returned, so
        // callers observe every outcome the same way, and no repository call is made.
        if (cpf.isNullOrEmpty()) {
            return MutableLiveData(Result.Error(Exception("Ocorreu um erro ao tentar realizar o check-in.")))
        }
        if (baseList.isNullOrEmpty()) {
            return MutableLiveData(Result.Error(Exception("Nenhuma base selecionada.")))
        }

        return DriverBasesByCodeRepository.getActualCheckIn(cpf, baseList)
    }

    fun createCheckInObject(): MutableLiveData<Result<DocumentReference>> {

        val cpf = DriverRepository.getDriverCache().cpf
        val baseList = DriverRepository.getDriverCache().base


        if (cpf.isNullOrEmpty()) {
            // The detailed cause goes only to Crashlytics. The caller receives just the
            // GENERIC_ERROR code.
            crashlythics().recordException(Exception("O motorista não possui cpf em seu registro"))
            return MutableLiveData(
                Result.Error(
                    Exception(
                        CheckInError.GENERIC_ERROR.errorCode
                    )
                )
            )
        }
        if (baseList.isNullOrEmpty()) {
            crashlythics().recordException(Exception("O motorista não possui bases em seu registro"))
            return MutableLiveData(
                Result.Error(
                    Exception(
                        CheckInError.GENERIC_ERROR.errorCode
                    )
                )
            )
        }
        // This may be null if no location has arrived yet, and it is stored as null.
        val geolocation = geoLocation.value

        val newDriver = BasesByCodeDriver(
            cpf,
            geolocation,
            Timestamp.now(),
            null,
            null,
            checkin = CheckInStatus.WAITING_QUEUE.firebaseValue
        )

        return DriverBasesByCodeRepository.checkIn(cpf, baseList, newDriver)
    }

    fun initCheckInStatusObserver(reference: DocumentReference) {
        DriverBasesByCodeRepository.firebaseBaseCheckIn(reference) { snapshot, e ->
            if (e != null) {
                crashlythics().recordException(e)
                return@firebaseBaseCheckIn;
            }

            val basesByCodeDriver = snapshot?.toObject(BasesByCodeDriver::class.java)
            // postValue is used because it may be called from any thread.
            checkIn.postValue(basesByCodeDriver)

            val checkin = basesByCodeDriver?.checkin
            // A missing document or status clears the observer to null. An unrecognised status
            // string also ends up as null through fromFirebaseValue.
            if (checkin == null) {
                checkInStatusObserver.postValue(null)
            } else {
                checkInStatusObserver.postValue(CheckInStatus.fromFirebaseValue(checkin))
            }

            Unit
        }
    }

    fun cancelCkeckin(): MutableLiveData<Result<Unit>> {
        val cpf = DriverRepository.getDriverCache().cpf
        val baseList = DriverRepository.getDriverCache().base

        if (cpf.isNullOrEmpty()) {
            return MutableLiveData(Result.Error(Exception("Ocorreu um erro ao tentar realizar o check-in.")))
        }
        if (baseList.isNullOrEmpty()) {
            return MutableLiveData(Result.Error(Exception("Nenhuma base selecionada.")))
        }

        return DriverBasesByCodeRepository.cancelCheckIn(cpf, baseList)
    }

}
