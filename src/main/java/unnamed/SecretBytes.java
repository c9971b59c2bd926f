/*
 * Keeps a private copy of a byte array, hands out fresh copies, and compares and hashes by
 * content, so callers never get to change the stored bytes.
 */
package unnamed;

import java.util.Arrays;

public final class SecretBytes {
    private final byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SecretBytes && Arrays.equals(bytes, ((SecretBytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
