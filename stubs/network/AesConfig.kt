// Stand-in for the maker's AES settings (network.AesConfig), not served: the key of the app's AES protocol and its cipher.
package network

import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES-GCM under a 16-byte key; the wire form is Base64 of a random 12-byte nonce and the sealed text. */
class AesConfig(key: String) {
    private val key = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")

    fun encrypt(plain: String): String {
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, nonce))
        return (nonce + cipher.doFinal(plain.toByteArray(Charsets.UTF_8))).toByteString().base64Url()
    }

    /** Fails (GeneralSecurityException) on another key or altered text. */
    fun decrypt(text: String): String {
        val bytes = text.trim().decodeBase64()?.toByteArray() ?: throw IllegalArgumentException("not Base64")
        require(bytes.size > 12) { "too short" }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
    }

    companion object {
        @JvmField
        val DEFAULT = AesConfig("cylara-nav-aes-k")
    }
}
