package net.talladex.carrier.util.security

import net.talladex.carrier.CarrierTestRunner
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The stored preferences (the signed-in driver) are encrypted with Crypto. Where the keystore makes
 * no V2 key, as here, every payload is legacy (random IV first); one whose IV starts with 0x02
 * (V2's marker) must still read back, or the driver is signed out.
 */
@RunWith(CarrierTestRunner::class)
class CryptoTest {
    @Test
    fun legacyPayloadStartingLikeV2ReadsBack() {
        // As long as the stored preferences, so that the second byte reads as a V2 IV length.
        val plain = "{\"user\":{}}".padEnd(400).toByteArray()
        val payload = generateSequence { Crypto.encrypt(plain) }.take(10_000).first { it[0] == 0x02.toByte() && it[1] != 0.toByte() }
        assertArrayEquals(plain, Crypto.decryptAuto(payload))
    }
}
