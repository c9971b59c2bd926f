/*
 * Encrypts and decrypts through the JCE with the provider given at construction. encrypt draws a
 * fresh random nonce for every call, seals through crypt, then concatenates the prefix, nonce and
 * sealed bytes. decrypt checks length and prefix, slices out the nonce and the sealed part, and
 * hands them to crypt. crypt is the one overridable step, so a subclass can change the engine
 * while encrypt and decrypt keep the layout.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// The AEAD on JCE. Output: prefix, 12-byte nonce, ciphertext and 16-byte tag.
public class ChaCha20Poly1305Cipher {
    private static final SecureRandom RANDOM = new SecureRandom();

    final byte[] key;
    final byte[] prefix;
    private final Provider provider;

    public ChaCha20Poly1305Cipher(byte[] key, byte[] prefix, Provider provider) {
        this.key = key;
        this.prefix = prefix;
        this.provider = provider;
    }

    /**
     * Static lookup from any installed provider, unlike crypt, which asks for the instance's own
     * provider.
     */
    public static Cipher getCipher() throws GeneralSecurityException {
        return Cipher.getInstance("ChaCha20-Poly1305");
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        byte[] sealed = crypt(true, nonce, plaintext, associatedData);
        // Example: a 5-byte prefix and 10-byte plaintext give 5 + 12 + 26 = 43 bytes, because the
        // sealed part carries the 16-byte tag.
        return ByteBuffer.allocate(prefix.length + 12 + sealed.length).put(prefix).put(nonce).put(sealed).array();
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The nonce occupies bytes from prefix.length up to start; the ciphertext and tag run from
        // start to the end.
        int start = prefix.length + 12;
        // The shortest accepted input is prefix, nonce and tag with empty plaintext, e.g. 28 bytes
        // with no prefix. The length test runs first, so copyOf never pads a short input before
        // the prefix comparison.
        if (ciphertext.length < start + 16 || !Arrays.equals(prefix, Arrays.copyOf(ciphertext, prefix.length))) {
            throw new GeneralSecurityException("Ciphertext too short or wrong prefix");
        }
        return crypt(false, Arrays.copyOfRange(ciphertext, prefix.length, start),
                Arrays.copyOfRange(ciphertext, start, ciphertext.length), associatedData);
    }

    byte[] crypt(boolean encrypt, byte[] nonce, byte[] in, byte[] ad) throws GeneralSecurityException {
        // A new Cipher is created per call, so no cipher state is shared between calls or threads.
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305", provider);
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ChaCha20"),
                new IvParameterSpec(nonce));
        // Associated data must be supplied before doFinal. When decrypting, a tag mismatch makes
        // doFinal throw AEADBadTagException.
        cipher.updateAAD(ad);
        return cipher.doFinal(in);
    }
}
