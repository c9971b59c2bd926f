/*
 * Produces Ed25519 signatures along two paths, chosen by which fields are set. fromKey prepends a
 * fixed PKCS#8 header to the key's seed and has the platform KeyFactory build a PrivateKey, which
 * sign then feeds to Signature. The two-argument constructor instead keeps the raw seed and public
 * key, and sign passes them to Bouncy Castle's Ed25519.sign.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

// Signs on the platform's Ed25519, or with the seed and public key it is given; the no-argument signer holds no key
public final class Ed25519SignerPrimitive {
    // PKCS#8 header of an Ed25519 private key; the 32-byte seed follows
    private static final byte[] PKCS8 = {48, 46, 2, 1, 0, 48, 5, 6, 3, 43, 101, 112, 4, 34, 4, 32};

    private PrivateKey privateKey;
    private byte[] seed;
    private byte[] publicKey;

    public Ed25519SignerPrimitive() {
    }

    public Ed25519SignerPrimitive(byte[] seed, byte[] publicKey) {
        this.seed = seed;
        this.publicKey = publicKey;
    }

    public static Ed25519SignerPrimitive fromKey(Ed25519PrivateKey key) throws GeneralSecurityException {
        byte[] seed = key.keyData.data.getBytes();
        // Example: the 16-byte header plus a 32-byte seed gives a 48-byte encoding; copyOf
        // allocates the longer array and arraycopy fills its tail.
        byte[] encoded = Arrays.copyOf(PKCS8, PKCS8.length + seed.length);
        System.arraycopy(seed, 0, encoded, PKCS8.length, seed.length);
        Ed25519SignerPrimitive signer = new Ed25519SignerPrimitive();
        signer.privateKey = KeyFactory.getInstance("Ed25519").generatePrivate(new PKCS8EncodedKeySpec(encoded));
        return signer;
    }

    public byte[] sign(byte[] data) throws GeneralSecurityException {
        // A non-null seed takes precedence; the signature array is Ed25519.SIGNATURE_SIZE bytes,
        // written from offset 0.
        if (seed != null) {
            byte[] signature = new byte[Ed25519.SIGNATURE_SIZE];
            Ed25519.sign(seed, 0, publicKey, 0, data, 0, data.length, signature, 0);
            return signature;
        }
        // Reached by signers built through fromKey, whose seed stays null.
        Signature signature = Signature.getInstance("Ed25519");
        signature.initSign(privateKey);
        signature.update(data);
        return signature.sign();
    }
}
