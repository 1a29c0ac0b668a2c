package br.com.draririo.device_checker.hash

import com.google.common.hash.Hashing

class MD5Checksum {
    /**
     * MD5 of the text's UTF-8 bytes, as 32 lowercase hex characters.
     */
    fun getMD5(text: String): String = Hashing.md5().hashString(text, Charsets.UTF_8).toString()
}
