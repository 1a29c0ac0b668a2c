package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IConfig

class Config(
    override var id: String? = null,
    override var itens: List<ConfigValue>? = null,
): IConfig {
    /**
     * Every entry is checked, and if several match, the last one wins. The result is null when the
     * list is null, nothing matches, or the value is null. A non-numeric value throws
     * NumberFormatException.
     */
    fun getLong(text: String): Long? {
        if (this.itens == null) return null
        var result: Long? = null
        this.itens?.forEach {
            if (it.text == text && it.type == "Long") {
                result = it.value?.toLong()
                return@forEach
            }
        }
        return result
    }

    /**
     * Only entries whose type is exactly "String" are used. The same last-match and null rules
     * apply.
     */
    fun getString(text: String): String? {
        if (this.itens == null) return null
        var result: String? = null
        this.itens?.forEach {
            if (it.text == text && it.type == "String") {
                result = it.value
                return@forEach
            }
        }
        return result
    }

    fun getBoolean(text: String): Boolean? {
        if (this.itens == null) return null
        var result: Boolean? = null
        this.itens?.forEach {
            if (it.text == text && it.type == "Boolean") {
                // toBoolean() gives true only for "true" in any letter case. Any other text gives
                // false, not null.
                result = it.value?.toBoolean()
                return@forEach
            }
        }
        return result
    }
}
