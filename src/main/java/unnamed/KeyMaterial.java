/*
 * Holds key bytes, which are wrapped as SecretBytes when the object is built.
 */
package unnamed;

public final class KeyMaterial {
    public final SecretBytes data;

    public KeyMaterial(byte[] bytes) {
        this.data = new SecretBytes(bytes);
    }
}
