/*
 * Holds an Ed25519 public key wrapped in SecretBytes.
 */
package unnamed;

public final class Ed25519Params {
    public final SecretBytes publicKeyData;

    public Ed25519Params(byte[] publicKey) {
        this.publicKeyData = new SecretBytes(publicKey);
    }
}
