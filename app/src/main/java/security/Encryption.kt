package security

import android.util.Base64
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES helper for short secrets kept as text. The AES-256 key is derived from a key and a salt
 * with PBKDF2; data is encrypted with AES/CBC/PKCS5Padding under a fresh random IV, which is
 * carried in front of the ciphertext, all as Base64 text. The async calls run one at a time, in
 * order, on a background thread and report through a Callback from there.
 */
class Encryption private constructor(private val secretKey: SecretKey) {

    interface Callback {
        fun onSuccess(result: String?)
        fun onError(exception: Exception)
    }

    fun encryptAsync(data: String?, callback: Callback) {
        run(callback) {
            val iv = ByteArray(IV_BYTES).also { random.nextBytes(it) }
            val cipher = cipher(Cipher.ENCRYPT_MODE, iv)
            Base64.encodeToString(iv + cipher.doFinal(requireNotNull(data).toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }
    }

    fun decryptAsync(data: String?, callback: Callback) {
        run(callback) {
            val bytes = Base64.decode(requireNotNull(data), Base64.NO_WRAP)
            val cipher = cipher(Cipher.DECRYPT_MODE, bytes.copyOf(IV_BYTES))
            String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
        }
    }

    private fun cipher(mode: Int, iv: ByteArray): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply { init(mode, secretKey, IvParameterSpec(iv)) }

    private fun run(callback: Callback, work: () -> String) {
        executor.execute {
            val result = try {
                work()
            } catch (e: Exception) {
                callback.onError(e)
                return@execute
            }
            callback.onSuccess(result)
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val KEY_DERIVATION = "PBKDF2WithHmacSHA256"
        private const val ITERATIONS = 1000
        private const val KEY_BITS = 256
        private const val IV_BYTES = 16
        private val random = SecureRandom()

        private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "Encryption").apply { isDaemon = true }
        }

        /** The iv is not used: each encryption draws its own, so equal secrets never match. */
        @JvmStatic
        fun getDefault(key: String, salt: String, iv: ByteArray): Encryption {
            val spec = PBEKeySpec(key.toCharArray(), salt.toByteArray(Charsets.UTF_8), ITERATIONS, KEY_BITS)
            val derived = SecretKeyFactory.getInstance(KEY_DERIVATION).generateSecret(spec).encoded
            return Encryption(SecretKeySpec(derived, "AES"))
        }
    }
}
