package unnamed;

public final class ChaChaRegistry {
    public static final ChaChaRegistryType primitiveConstructor = new ChaChaRegistryType(ProtoKeyDispatcher.kindEighteen);
}
