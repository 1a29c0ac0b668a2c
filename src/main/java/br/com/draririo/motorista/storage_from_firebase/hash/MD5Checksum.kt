package br.com.draririo.motorista.storage_from_firebase.hash

import com.google.common.hash.Hashing
import com.google.common.io.Files
import java.io.File
import java.io.IOException

class MD5Checksum {
    /**
     * Reads the whole file and throws IOException if it cannot be read.
     */
    @Throws(IOException::class)
    fun getMD5(file: File): String {
        val source = Files.asByteSource(file)
        @Suppress("UnstableApiUsage", "GuavaInternals")
        val hashCode = source.hash(Hashing.md5())

        // HashCode.toString gives 32 lowercase hex characters.
        return hashCode.toString()
    }

    /**
     * MD5 of the text's UTF-8 bytes, as 32 lowercase hex characters.
     */
    fun getMD5(text: String): String = Hashing.md5().hashString(text, Charsets.UTF_8).toString()
}
