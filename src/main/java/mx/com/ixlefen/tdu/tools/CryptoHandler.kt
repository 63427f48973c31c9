package mx.com.ixlefen.tdu.tools

import java.security.MessageDigest

object CryptoHandler {

    /**
     * One-way SHA-256 digest of the UTF-8 bytes, as lowercase hex. The same password always gives
     * the same value, so a stored result can be sent again as it is.
     */
    fun encrypt(password: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
