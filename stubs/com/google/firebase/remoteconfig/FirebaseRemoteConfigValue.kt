// Local stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not Google's code): one
// parameter value as text, readable as the usual types, with where it came from.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asLong(): Long
    fun asDouble(): Double
    fun asString(): String
    fun asBoolean(): Boolean
    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT or _REMOTE. */
    val source: Int
}

internal class LocalRemoteConfigValue(private val value: String, override val source: Int) : FirebaseRemoteConfigValue {

    private val isStatic get() = source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC

    /**
     * For a static source Firebase returns its default string instead of the value.
     */
    override fun asString(): String = value

    override fun asLong(): Long {
        if (isStatic) return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG
        return value.trim().toLongOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")
    }

    override fun asDouble(): Double {
        if (isStatic) return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE
        return value.trim().toDoubleOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a double.")
    }

    override fun asBoolean(): Boolean {
        if (isStatic) return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN
        // Firebase trims before matching, but here padded text such as " yes " throws.
        return parseBoolean(value) ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
    }

    override fun toString(): String = value

    companion object {
        private val TRUE = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)

        fun parseBoolean(text: String): Boolean? = when {
            TRUE.matches(text) -> true
            FALSE.matches(text) -> false
            else -> null
        }
    }
}
