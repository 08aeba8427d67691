/*
 * Encrypts and decrypts byte arrays in two stored formats. encrypt prefers the V2 format: AES-GCM
 * under a 256-bit AES key that is kept in shared preferences, wrapped by an RSA pair in the
 * Android keystore. When that key can't be obtained, for example because init was never called,
 * encrypt writes the legacy format instead: AES-CBC under an AES key held in the keystore.
 * decryptAuto tells the formats apart by a leading 0x02 byte and the IV length, tries GCM first
 * and falls back to legacy on any failure. All keys are created lazily on first use.
 */
package net.talladex.carrier.util.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PublicKey
import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Crypto {

    /**
     * Volatile so that a context set by init on one thread is seen by callers on other threads;
     * while it is null, only the legacy layout is written.
     */
    @Volatile
    var appContext: Context? = null
    /**
     * Loaded once when the object is first used; load(null) opens the Android keystore, which has
     * no file or password.
     */
    val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun encrypt(bytes: ByteArray): ByteArray {
        getOrCreateV2AesKeyOrNull()?.let { key ->
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the cipher generates a random one, which is read back from
            // cipher.iv and stored in the output.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val iv = cipher.iv
            val ciphertext = cipher.doFinal(bytes)
            // The IV length must fit the layout's single length byte. Example: a 12-byte IV and 10
            // plaintext bytes give 26 ciphertext bytes including the 16-byte tag, so the output is
            // 2 + 12 + 26 = 40 bytes.
            require(iv.isNotEmpty() && iv.size <= 0xFF) { "Invalid IV length" }
            // V2 layout: 0x02 | iv length | iv | ciphertext
            val out = ByteBuffer.allocate(2 + iv.size + ciphertext.size)
            out.put(0x02.toByte())
            out.put(iv.size.toByte())
            out.put(iv)
            out.put(ciphertext)
            return out.array()
        }

        // Legacy layout: iv | ciphertext
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // The keystore key requires randomized encryption, so the IV must come from the cipher
        // rather than from the caller.
        cipher.init(Cipher.ENCRYPT_MODE, getLegacyKeystoreAesKey())
        val iv = cipher.iv
        val ciphertext = cipher.doFinal(bytes)
        // With AES's 16-byte IV, 10 plaintext bytes pad to one 16-byte block, so the result is 32
        // bytes: the IV first, then the ciphertext.
        return Arrays.copyOf(iv, iv.size + ciphertext.size).also { result ->
            System.arraycopy(ciphertext, 0, result, iv.size, ciphertext.size)
        }
    }

    fun decryptAuto(bytes: ByteArray): ByteArray {
        require(bytes.isNotEmpty()) { "Empty ciphertext" }

        // A first byte of 0x02 only marks a candidate V2 payload, because legacy output can also
        // start with it.
        if (bytes.size >= 4 && bytes[0] == 0x02.toByte()) {
            val ivLen = bytes[1].toInt() and 0xFF
            // Masking turns the byte into 0..255. The range rules out a zero length, and the size
            // check leaves at least one ciphertext byte after the IV.
            if (ivLen in 1..255 && bytes.size > 2 + ivLen) {
                require(bytes.size >= 4) { "Invalid V2 payload" }
                require(bytes[0] == 0x02.toByte()) { "Not V2 payload" }

                val ivLen2 = bytes[1].toInt() and 0xFF
                require(ivLen2 > 0) { "Invalid IV length" }
                require(bytes.size > 2 + ivLen2) { "Invalid V2 payload" }

                val iv = bytes.copyOfRange(2, 2 + ivLen2)
                val ciphertext = bytes.copyOfRange(2 + ivLen2, bytes.size)
                // If the stored key can't be unwrapped, a new key is created, and doFinal then
                // fails the tag check. With no V2 key at all, encrypt wrote the legacy layout, whose
                // random IV may start with 0x02 (one payload in 256): it goes to the legacy path.
                getOrCreateV2AesKeyOrNull()?.let { key ->
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    // doFinal checks the 128-bit tag and throws if the key or the data do not
                    // match.
                    cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
                    // A failed tag check becomes null here, so control falls through to the legacy
                    // path instead of throwing.
                    runCatching { cipher.doFinal(ciphertext) }.getOrNull()?.let { return it }
                }
            }
        }

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // For AES the block size is 16, the same IV length that the legacy branch of encrypt
        // writes first.
        val ivLen = cipher.blockSize
        // At least one byte must follow the IV; if the key or the padding does not match, doFinal
        // throws instead of returning.
        require(bytes.size > ivLen) { "Invalid legacy ciphertext" }
        val iv = bytes.copyOfRange(0, ivLen)
        val data = bytes.copyOfRange(ivLen, bytes.size)
        cipher.init(Cipher.DECRYPT_MODE, getLegacyKeystoreAesKey(), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    fun getLegacyKeystoreAesKey(): SecretKey {
        // Returns the keystore AES key under alias "secret", creating it on first use; its bytes
        // stay inside the keystore.
        val entry = keyStore.getEntry("secret", null) as? KeyStore.SecretKeyEntry
        entry?.secretKey?.let { return it }

        val keygen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keygen.init(
            KeyGenParameterSpec.Builder(
                "secret",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setRandomizedEncryptionRequired(true)
                .setUserAuthenticationRequired(false)
                .build()
        )
        // generateKey stores the key under the alias, so the next call finds it through getEntry.
        return keygen.generateKey()
    }

    fun getOrCreateRsaPublicKey(): PublicKey? {
        // An existing pair is reused through its certificate's public key.
        keyStore.getCertificate("secret_wrap_rsa_v2")?.publicKey?.let { return it }

        // Null is returned when the provider or key generation fails, which leaves no V2 key and
        // sends encrypt to the legacy format.
        val kpg = runCatching { KeyPairGenerator.getInstance("RSA", "AndroidKeyStore") }.getOrNull() ?: return null
        val spec = KeyGenParameterSpec.Builder(
            "secret_wrap_rsa_v2",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .setUserAuthenticationRequired(false)
            .build()

        val result = runCatching {
            kpg.initialize(spec)
            kpg.generateKeyPair()
        }
        if (result.isFailure) return null

        // After generation, the public key is read back from a newly loaded keystore instance.
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        return ks.getCertificate("secret_wrap_rsa_v2")?.publicKey
    }

    // The AES key is stored in prefs wrapped with the keystore RSA key
    @Synchronized
    fun getOrCreateV2AesKeyOrNull(): SecretKeySpec? {
        // Synchronized on the object, so concurrent first callers cannot each create and store a
        // different key. A null context makes it return null.
        val ctx = appContext ?: return null
        val prefs = ctx.getSharedPreferences("crypto_prefs", Context.MODE_PRIVATE)

        prefs.getString("wrapped_aes_v2", null)?.let { wrappedB64 ->
            val wrapped = runCatching { Base64.decode(wrappedB64, Base64.NO_WRAP) }.getOrNull()
            if (wrapped != null) {
                // This call creates the RSA pair when it is missing; a new pair's private key
                // cannot unwrap the stored bytes, so unwrapping fails and the code below replaces
                // the key.
                val pubKey = getOrCreateRsaPublicKey()
                val priv = pubKey?.let {
                    val entry = runCatching {
                        keyStore.getEntry("secret_wrap_rsa_v2", null) as? KeyStore.PrivateKeyEntry
                    }.getOrNull()
                    entry?.privateKey
                }
                if (priv != null) {
                    val unwrapped = runCatching {
                        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                        cipher.init(Cipher.DECRYPT_MODE, priv)
                        cipher.doFinal(wrapped)
                    }.getOrNull()
                    if (unwrapped != null) return SecretKeySpec(unwrapped, "AES")
                }
            }
        }

        // Any failure in decoding, finding the private key or unwrapping ends up here. A new key
        // is generated and overwrites the preference, so data written under the old key no longer
        // decrypts as V2.
        val aesBytes = runCatching {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().encoded
        }.getOrNull() ?: return null

        // Without an RSA public key to wrap with, nothing is stored and null sends callers to the
        // legacy format.
        val pubKey = getOrCreateRsaPublicKey() ?: return null
        val wrapped = runCatching {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, pubKey)
            cipher.doFinal(aesBytes)
        }.getOrNull() ?: return null

        // apply writes in the background; the returned key can be used at once.
        prefs.edit()
            .putString("wrapped_aes_v2", Base64.encodeToString(wrapped, Base64.NO_WRAP))
            .apply()

        return SecretKeySpec(aesBytes, "AES")
    }
}
