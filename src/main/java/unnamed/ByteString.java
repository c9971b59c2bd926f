package unnamed;

import java.util.Arrays;

public final class ByteString implements CodedInput {
    private final byte[] bytes;

    ByteString(byte[] bytes) { this.bytes = bytes; }

    public static CodedInput copyFrom(byte[] bytes, int offset, int size) { return new ByteString(Arrays.copyOfRange(bytes, offset, offset + size)); }

    @Override
    public byte[] toByteArray() { return bytes.clone(); }

    @Override
    public boolean equals(Object other) { return other instanceof ByteString b && Arrays.equals(bytes, b.bytes); }

    @Override
    public int hashCode() { return Arrays.hashCode(bytes); }
}
