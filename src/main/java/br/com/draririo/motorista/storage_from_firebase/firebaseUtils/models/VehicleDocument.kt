package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

class VehicleDocument(
    var type: DocumentType? = null,
    var model: String? = null,
    var licensePlate: String? = null,
    @JvmField var isBycicle: Boolean? = null,
    var categoryOcr: Boolean? = null,
    var categoryRent: Boolean? = null,
    var capacityPower: String? = null,
    var cpfCnpj: String? = null,
    var renavamYear: String? = null,
    var renavam: String? = null,
    var vehicleType: String? = null,
    var category: String? = null,
    var brand: String? = null,
    var color: String? = null,
    var vehicleCategory: String? = null,
    var yearModel: String? = null,
    var ownerName: String? = null,
    var yearManifacturing: String? = null,
    var chassi: String? = null,
    var uf: String? = null,
    @JvmField var isOwn: Boolean? = null
)
