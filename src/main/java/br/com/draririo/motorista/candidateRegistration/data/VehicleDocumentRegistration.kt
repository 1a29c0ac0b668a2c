package br.com.draririo.motorista.candidateRegistration.data

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import br.com.draririo.motorista.home.R

/**
 * All entries share the same fragment and refused image. They differ only in the style returned by
 * theme().
 */
enum class VehicleDocumentRegistration(
    @IdRes val fragmentIdRes: Int,
    @DrawableRes val imageRefusedIdRes: Int
) {
    Car(R.id.crlvHubFragment3, R.drawable.ic_hold_document),
    Motorcycle(R.id.crlvHubFragment3, R.drawable.ic_hold_document),
    UtilitaryCar(R.id.crlvHubFragment3, R.drawable.ic_hold_document),
    CargoCar(R.id.crlvHubFragment3, R.drawable.ic_hold_document),
    Bike(R.id.crlvHubFragment3, R.drawable.ic_hold_document),
    VerifyngVehicle(R.id.crlvHubFragment3, R.drawable.ic_hold_document),
    RefusedVehicleDocument(R.id.crlvHubFragment3, R.drawable.ic_hold_document),
    AddVehicleDocument(R.id.crlvHubFragment3, R.drawable.ic_hold_document);

    /**
     * The when has no else, so a new entry will not compile until it is given a style here.
     */
    @StyleRes
    fun theme(): Int {
        return when (this) {
            Car -> R.style.CarRegistrationItem
            Bike -> R.style.BikeRegistrationItem
            Motorcycle -> R.style.MotorcycleRegistrationItem
            UtilitaryCar -> R.style.UtilitaryCarRegistrationItem
            CargoCar -> R.style.CargoCarRegistrationItem
            VerifyngVehicle -> R.style.VerifyngVehicleRegistrationItem
            // This deliberately shares the VerifyngVehicle style.
            RefusedVehicleDocument -> R.style.VerifyngVehicleRegistrationItem
            AddVehicleDocument -> R.style.AddVehicleRegistrationItem
        }
    }
}
