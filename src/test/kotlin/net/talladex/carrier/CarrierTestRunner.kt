/*
 * Makes Robolectric start the app with its content providers and gives the JVM an
 * "AndroidKeyStore" provider. The constructor registers that provider for the JVM, and JCA then
 * builds MemoryKeyStore and AesKeyGenerator from their class names. Both classes read and write
 * the companion's single static key map, so a key the generator makes under an alias is the key
 * the store returns for that alias. The generator must be initialised with a spec that carries an
 * alias before generateKey, or the key is returned but never filed. For each test method,
 * configureSandbox switches content-provider installation on in the sandbox's test environment.
 */
package net.talladex.carrier

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as a device starts the app: the manifest's content providers (Firebase's init
 * provider) run before the application, and the "AndroidKeyStore" provider, which the JVM lacks,
 * is an in-memory key store with an AES key generator that files each key under its
 * KeyGenParameterSpec alias.
 */
open class CarrierTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // The provider is added only when none of that name exists yet, so each runner built in
        // the same JVM does not add another; addProvider puts it last in preference.
        if (Security.getProvider(NAME) == null) Security.addProvider(KeyStoreProvider())
    }

    override fun configureSandbox(sandbox: Sandbox, method: FrameworkMethod) {
        super.configureSandbox(sandbox, method)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name on the environment's runtime class, with a primitive
        // boolean parameter; if that class has no such method, getMethod throws
        // NoSuchMethodException.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
    }

    private class KeyStoreProvider : Provider(NAME, "1.0", "in-memory AndroidKeyStore") {
        init {
            // JCA reads these entries as class names and creates the instances reflectively, which
            // is why both classes are public and nested rather than inner.
            put("KeyStore.$NAME", MemoryKeyStore::class.java.name)
            put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
        }
    }

    class MemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        // Like the device's store, entries are read without a password.
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so an existing alias reports the moment of the call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that is not a SecretKey fails this cast with a ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later puts or deletes do not disturb it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var random = SecureRandom()
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The alias comes from any spec that has a getKeystoreAlias method; a spec without one
            // throws NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        /**
         * The key is always 32 random bytes (a 256-bit key), whatever key size was asked for; a
         * generator given no spec leaves alias null and files nothing.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "AES").also { key -> alias?.let { keys[it] = key } }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val keys = HashMap<String, SecretKey>()
    }
}
