/*
 * Keeps the parent's encrypt and decrypt, including nonce generation and prefix checks, but
 * overrides crypt to run Bouncy Castle's engine. It passes a null JCE provider, which the
 * overridden crypt never uses.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.AEADBadTagException;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.modes.ChaCha20Poly1305;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

// The same AEAD and format on Bouncy Castle's pure-Java ChaCha20-Poly1305
public final class ChaCha20Poly1305FallbackPrimitive extends ChaCha20Poly1305Cipher {
    public final int kind;

    public ChaCha20Poly1305FallbackPrimitive(int kind, byte[] key, byte[] prefix) {
        super(key, prefix, null);
        this.kind = kind;
    }

    @Override
    byte[] crypt(boolean encrypt, byte[] nonce, byte[] in, byte[] ad) throws GeneralSecurityException {
        ChaCha20Poly1305 aead = new ChaCha20Poly1305();
        // 128 is the tag length in bits, matching the 16-byte tag that the parent's decrypt length
        // check assumes.
        aead.init(encrypt, new AEADParameters(new KeyParameter(key), 128, nonce, ad));
        // getOutputSize adds the tag when encrypting and removes it when decrypting: 10 bytes in
        // gives 26 out, and 26 in gives 10.
        byte[] out = new byte[aead.getOutputSize(in.length)];
        try {
            // processBytes returns how many bytes it wrote, so doFinal continues at that offset;
            // the tag is produced or verified in doFinal.
            aead.doFinal(out, aead.processBytes(in, 0, in.length, out, 0));
        } catch (InvalidCipherTextException e) {
            // Rethrown as the JCE exception type, so callers see the same failure as on the
            // parent's Cipher path.
            throw new AEADBadTagException(e.getMessage());
        }
        return out;
    }
}
