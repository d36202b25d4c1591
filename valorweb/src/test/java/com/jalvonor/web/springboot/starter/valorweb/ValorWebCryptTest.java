/*
 * Exercises the crypt layer end to end: the ACM30 chain round trip and its layer order, rejection
 * of tampered ciphertext, AES failing without a key, the JaqSecurity sign and crypt helpers, and
 * the EProtocol rules. Keys are placed in system properties once, before any test runs.
 */
package com.jalvonor.web.springboot.starter.valorweb;

import static org.junit.jupiter.api.Assertions.*;

import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.CryptConstants;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.ECryptType;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.EProtocol;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.impl.CryptProtocolProcessor;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.impl.CryptProtocolProcessorFactory;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.impl.IJMCryptProcessor;
import com.jalvonor.web.springboot.starter.valorweb.utils.crypt.CryptAESIVTools;
import com.jalvonor.web.springboot.starter.valorweb.utils.crypt.JaqSecurity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ValorWebCryptTest {

    @BeforeAll
    static void keys() {
        // The property names are lower case, matching the keys the processors build from "ACM30".
        System.setProperty("crypt.aes.key.acm30", CryptConstants.CRYPT_CFG_AES_KEY_DEFAULT);
        System.setProperty("crypt.aes.iv.acm30", CryptConstants.CRYPT_CFG_AES_IV_DEFAULT);
        System.setProperty("crypt.ijm.key.acm30", "ijm-test-key");
    }

    @Test
    void acm30RoundTripWithIjmOutside() {
        CryptProtocolProcessor processor = CryptProtocolProcessorFactory.getProcessor("ACM30");
        String cipher = processor.encrypt("hello");
        assertNotEquals("hello", cipher);
        assertEquals("hello", processor.decrypt(cipher));
        // This peels only the IJM layer, and the result must be AES ciphertext, which proves IJM
        // is applied last on encrypt and first on decrypt.
        String aesText = new IJMCryptProcessor("ACM30", ECryptType.IJM).decrypt(cipher);
        assertEquals("hello", CryptAESIVTools.decrypt("ACM30", aesText));
        // The character at index 5 becomes 'B' if it was 'A' and 'A' otherwise, so the text always
        // differs.
        String tampered = cipher.substring(0, 5) + (cipher.charAt(5) == 'A' ? 'B' : 'A') + cipher.substring(6);
        // Expects the IJM status check to turn the whole chain's result into null.
        assertNull(processor.decrypt(tampered));
        // An unknown protocol yields no processor at all.
        assertNull(CryptProtocolProcessorFactory.getProcessor("ACM99"));
    }

    @Test
    void aesWithoutKeyThrows() {
        // No key property is set for ACM1, so encryption must fail rather than fall back to a
        // default.
        assertThrows(IllegalStateException.class, () -> CryptAESIVTools.encrypt("ACM1", "hello"));
    }

    @Test
    void jaqSignAndCrypt(@TempDir Path dir) throws IOException {
        // The file maps the name demo to a secret, and the sign, check and crypt calls below all
        // look it up by that name.
        Path cfg = Files.writeString(dir.resolve("jaq.properties"), "demo=demo-secret\n");
        JaqSecurity.init(cfg.toString());
        String sign = JaqSecurity.sign("message", "demo");
        assertTrue(JaqSecurity.checkSign("message", "demo", sign));
        // A single extra character in the message must fail the check.
        assertFalse(JaqSecurity.checkSign("message!", "demo", sign));
        byte[] crypted = JaqSecurity.encrypt("data".getBytes(), "demo");
        assertArrayEquals("data".getBytes(), JaqSecurity.decrypt(crypted, "demo"));
        // A second init is expected to throw, so this must remain the only init call in the test
        // JVM.
        assertThrows(IllegalStateException.class, () -> JaqSecurity.init(cfg.toString()));
    }

    @Test
    void protocolRules() {
        assertTrue(EProtocol.isSupportProtocol("ACM30"));
        assertFalse(EProtocol.isSupportProtocol("UNKOWN"));
        assertFalse(EProtocol.isSupportProtocol(""));
        // isVod accepts the code "3" but not a protocol name such as ACM30.
        assertTrue(EProtocol.isVod("3"));
        assertFalse(EProtocol.isVod("ACM30"));
    }
}
