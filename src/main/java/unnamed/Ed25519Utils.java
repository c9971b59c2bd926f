/*
 * Derives an Ed25519 public point from a private seed read at offset 0, using Bouncy Castle's RFC
 * 8032 code, and encodes a point into a new public-key-sized array.
 */
package unnamed;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

public final class Ed25519Utils {
    public static Ed25519.PublicPoint derivePoint(byte[] seed) {
        return Ed25519.generatePublicKey(seed, 0);
    }

    public static byte[] encodePoint(Ed25519.PublicPoint point) {
        byte[] encoded = new byte[Ed25519.PUBLIC_KEY_SIZE];
        Ed25519.encodePublicPoint(point, encoded, 0);
        return encoded;
    }
}
