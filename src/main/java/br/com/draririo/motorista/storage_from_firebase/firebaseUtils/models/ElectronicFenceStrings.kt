package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import androidx.annotation.Keep

/**
 * These texts are fixed initializers with no setter, so they cannot be changed per instance.
 */
@Keep
class ElectronicFenceStrings {
    val gpsLowAccuracyText =
        "O sinal de GPS do seu dispositivo não está com boa qualidade, experimente reiniciar o aparelho."
    val gpsLowAccuracyTitle = "Sinal de GPS com falhas"
    val hasGeolocationText = "Sua localização atual não confere com o endereço de entrega!"
    val hasGeolocationTitle = "Localização errada"
    /**
     * This text contains HTML bold tags, so it must be rendered as HTML or the tags show
     * literally.
     */
    val hasRequestPhotoText =
        "Para continuar, <b>tire uma foto da fachada do local de entrega.</b> Prosseguir?"
    val hasRequestPhotoTitle = "Localização errada"
}
