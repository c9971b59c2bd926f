package unnamed;

public interface PrimitiveFactory {
    Object createPrimitive(KeyProto keyProto);
}
