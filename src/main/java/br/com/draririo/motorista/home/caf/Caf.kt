package br.com.draririo.motorista.home.caf

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Person
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VolumeInfo
import kotlin.random.Random

/**
 * Letters for randomString; one from here, then one from vowel.
 */
const val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
const val vowel = "AEIOU"
val deliveryStatus = listOf(
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Status.BARRADA,
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Status.ENTREGAR,
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Status.CONCLUIDA,
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Status.INSUCESSO,
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Status.BLOQUEADA,
)
val deliveryCategory = listOf(
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Categories.COLETA,
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery.Categories.ENTREGA,
)
val special_messages = listOf(
    "Super expresso", null
)
/**
 * Builds 1 to 5 letter pairs, because Random.nextInt(5) gives 0..4 and 0..l is inclusive. With l =
 * 2 it gives three pairs, six characters, such as "BAKOTE".
 */
fun randomString(): String {
    val l = Random.nextInt(5)
    val string = StringBuilder()
    for (i in 0..l) {
        string.append(alphabet.random())
        string.append(vowel.random())
    }
    return string.toString()
}

fun randomWord(): String {
    return randomString()
}

fun randomName(): String {
    return "${randomWord()} ${randomWord()}"
}

/**
 * Produces size + 1 digits, because size downTo 0 is inclusive. With size 3 it gives four digits.
 * Leading zeros can appear.
 */
fun randomNumberString(): String {
    val size = (3..5).random()
    return (size downTo 0)
        .joinToString("") { Random.nextInt(10).toString() }
}

fun randomUri(): String? {
    // Returns null about half the time, so callers must handle a missing photo.
    return listOf("file://${randomString()}.png", null).random()
}

/**
 * Six digits at most, so toInt cannot overflow. Leading zeros are dropped, so "0123" becomes 123.
 */
fun randomNumber(): Int = randomNumberString().toInt()
fun randomNumberDouble(): Double = randomNumberString().toDouble()
/**
 * Either "Super expresso" or null, with equal odds.
 */
fun randomSpecialMessage(): String? {
    return special_messages.random()
}

fun randomStatus() = deliveryStatus.random()
fun randomCategory() = deliveryCategory.random()
/**
 * The loop over 0..200 is inclusive, so the list always holds 201 random deliveries.
 */
fun randomCaf(): List<Delivery> {
    val resultList = mutableListOf<Delivery>()
    for (i in 0..200) {
        val deliveryResult = Delivery(
            //guia
            guia = randomNumberString(),
            volumeInfo = VolumeInfo(
                property = randomNumberString(), //property
                volume = randomNumberString()
            ),
            name = randomName(),
            category = randomCategory(),
            scannedInLabel = randomNumberString(),
            person = Person(
                image = randomNumberString(),
                name = randomName()
            ),
            status = randomStatus(),
            photoUrl = randomUri(),
            deliveryAddress = DeliveryAddress(
                addressText = randomWord(),
                streetName = randomWord(),
                zipCode = randomNumberString(),
                state = randomNumberString()
            ),
            volumes = randomNumber(),
            paymentSlipImage = randomSpecialMessage(),
        )
        resultList.add(deliveryResult)
    }
    return resultList
}
