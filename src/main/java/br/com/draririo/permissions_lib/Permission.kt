package br.com.draririo.permissions_lib

import br.com.draririo.permissions_lib.PermissionType.CAMERA
import br.com.draririo.permissions_lib.PermissionType.GPS
import br.com.draririo.permissions_lib.PermissionType.READ_PHONE_STATE
import br.com.draririo.permissions_lib.PermissionType.STORAGE

class Permission(
    val permissionType: PermissionType,
    val isEssential: Boolean /*caso seja essencial ira sempre exigir que o usuário aceite a permissão*/,
    val showWhyMessage: Boolean /*exibe uma mensagem explicando o motivo da permissão*/
) {

    /**
     * Picks the text by permission type; any type without its own text, such as WIFI, gets the
     * generic message. When isLocked, adds a hint to enable it in settings under permissionName,
     * e.g. "Câmera" for CAMERA.
     */
    fun getWhyDescription(isLocked: Boolean): String {
        val description: String

        description = if (GPS == permissionType) {
            "Precisamos de sua localização para indicar as entregas mais próximas de você."
        } else if (STORAGE == permissionType) {
            "Para poder acessar essa função, é necessário habilitar a permissão de armazenamento."
        } else if (CAMERA == permissionType) {
            "Precisamos acessar a câmera para escanear o código de barras."
        } else if (READ_PHONE_STATE == permissionType) {
            "Por questões de segurança, é necessário habilitar a permissão 'Telefone'."
        } else {
            "É necessário aceitar a permissão para utilizar esta função."
        }

        if (isLocked) {
            return "$description\nVá em suas configurações e habilite a permissão de ${permissionType.permissionName}"
        }

        return description
    }
}
