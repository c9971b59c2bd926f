/*
 * Tests the ChaCha20-Poly1305 AEAD and Ed25519 signing primitives that ProtoKeyDispatcher builds
 * from keys. Each result is checked against a second implementation or a platform or library
 * reference, and tampered input must be rejected. The Ed25519 test changes global state: it
 * removes security providers and sets the static FipsUtil.fipsOnly flag, and it restores both in
 * finally blocks so later tests see them unchanged.
 */
package unnamed;

import static org.junit.Assert.*;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrimitivesTest {
    /**
     * Returns the last 32 bytes of a key encoding; the test takes these as the raw Ed25519 public
     * key or private seed.
     */
    private static byte[] tail(byte[] b) {
        return Arrays.copyOfRange(b, b.length - 32, b.length);
    }

    /**
     * Passes only if decrypt throws GeneralSecurityException; the AssertionError from fail() is
     * not caught, so a successful decrypt fails the test.
     */
    private static void fails(ChaCha20Poly1305Cipher aead, byte[] ct, byte[] ad) {
        try {
            aead.decrypt(ct, ad);
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    @Test
    public void chaChaAead() throws Exception {
        byte[] k = new byte[32];
        byte[] pt = {5, 6}, ad = {1, 2};
        // Uses the TINK variant with key id 42, so each ciphertext starts with a 5-byte prefix: a
        // 1 byte, then 42 as four big-endian bytes, which the prefix assertion checks.
        ChaCha20Poly1305Key key = new ChaCha20Poly1305Key(new ChaCha20Poly1305Parameters(KeyVariant.TINK), k, 42);
        ChaCha20Poly1305Cipher aead = (ChaCha20Poly1305Cipher) ProtoKeyDispatcher.kindEighteen.createPrimitive(key);
        // Built from the same raw key and the key's salt, so each implementation must decrypt the
        // other's output.
        ChaCha20Poly1305Cipher fallback = new ChaCha20Poly1305FallbackPrimitive(2, k, key.salt.getBytes());
        assertEquals(ChaCha20Poly1305Cipher.class, aead.getClass());
        byte[] ct = aead.encrypt(pt, ad);
        assertArrayEquals(new byte[] {1, 0, 0, 0, 42}, Arrays.copyOf(ct, 5));
        assertArrayEquals(pt, aead.decrypt(ct, ad));
        assertArrayEquals(pt, fallback.decrypt(ct, ad));
        assertArrayEquals(pt, aead.decrypt(fallback.encrypt(pt, ad), ad));
        // With the 5-byte prefix removed, the rest must be plain ChaCha20-Poly1305 output that
        // Tink's subtle class can decrypt with the raw key.
        assertArrayEquals(pt, new com.google.crypto.tink.subtle.ChaCha20Poly1305(k).decrypt(Arrays.copyOfRange(ct, 5, ct.length), ad));
        fails(aead, ct, new byte[] {1, 3});
        // Flipping one bit in the last byte of the tag must make authentication fail in both
        // implementations.
        ct[ct.length - 1] ^= 1;
        fails(aead, ct, ad);
        fails(fallback, ct, ad);
        // A changed first prefix byte must also be rejected.
        ct[0] = 0;
        fails(aead, ct, ad);
    }

    @Test
    public void ed25519Signer() throws Exception {
        // A platform key pair lets the JDK's Signature verify the dispatcher's signatures
        // independently.
        KeyPair kp = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        byte[] seed = tail(kp.getPrivate().getEncoded()), pub = tail(kp.getPublic().getEncoded());
        Ed25519PrivateKey key = new Ed25519PrivateKey(new Ed25519Params(pub), seed);
        // Signs the public key bytes as the message; 64 bytes is the Ed25519 signature length.
        byte[] sig = ((Ed25519SignerPrimitive) ProtoKeyDispatcher.kindSixteen.createPrimitive(key)).sign(pub);
        assertEquals(64, sig.length);
        Signature v = Signature.getInstance("Ed25519");
        v.initVerify(kp.getPublic());
        v.update(pub);
        assertTrue(v.verify(sig));
        // Deriving the point from the seed and encoding it must give back the platform's public
        // key.
        assertArrayEquals(pub, Ed25519Utils.encodePoint(Ed25519Utils.derivePoint(seed)));
        // Without a platform Ed25519 the fallback signer must still sign with the caller's key
        Provider[] all = Security.getProviders();
        // Removes every provider that offers an Ed25519 KeyFactory, so the dispatcher must take
        // its fallback path; the snapshot in all is taken first so the providers can be put back.
        for (Provider p : Security.getProviders("KeyFactory.Ed25519")) {
            Security.removeProvider(p.getName());
        }
        try {
            sig = ((Ed25519SignerPrimitive) ProtoKeyDispatcher.kindSixteen.createPrimitive(key)).sign(pub);
        } finally {
            // Reinserts only the providers that are missing, each at i + 1 because provider
            // positions are 1-based, which restores the original order.
            for (int i = 0; i < all.length; i++) {
                if (Security.getProvider(all[i].getName()) == null) {
                    Security.insertProviderAt(all[i], i + 1);
                }
            }
        }
        // Verifying with the platform key shows that the fallback signature was made with the
        // caller's key.
        v.initVerify(kp.getPublic());
        v.update(pub);
        assertTrue(v.verify(sig));
        // In FIPS-only mode the dispatcher is expected to return null and log an error under
        // ErrorLog.TAG; the flag is static, so finally resets it.
        FipsUtil.fipsOnly = true;
        try {
            assertNull(ProtoKeyDispatcher.kindSixteen.createPrimitive(key));
        } finally {
            FipsUtil.fipsOnly = false;
        }
        assertEquals("Can not use Ed25519 in FIPS-mode.", ShadowLog.getLogsForTag(ErrorLog.TAG).get(0).msg);
    }
}
