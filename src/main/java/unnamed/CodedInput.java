package unnamed;

// The bytes a proto setter takes
public interface CodedInput {
    byte[] toByteArray();
}
