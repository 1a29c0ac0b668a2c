package br.com.draririo.permissions_lib

/**
 * manifestValue is passed to TedPermission and checkSelfPermission and serves as the preference
 * key. WIFI and NETWORK_STATE are not in the observers' lists.
 */
enum class PermissionType(val manifestValue: String, override val permissionName: String,
                          override val namePreposition:String) : PermissionTypeName{

    STORAGE("android.permission.WRITE_EXTERNAL_STORAGE","Armazenamento","o"),
    CAMERA("android.permission.CAMERA","Câmera","a"),
    GPS("android.permission.ACCESS_FINE_LOCATION","Localização","a"),
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE","Telefone","o"),
    WIFI("android.permission.ACCESS_WIFI_STATE","WIFI","o"),
    NETWORK_STATE("android.permission.ACCESS_NETWORK_STATE","Rede","a")
}
