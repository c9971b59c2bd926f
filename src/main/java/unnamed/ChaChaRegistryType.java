package unnamed;

public final class ChaChaRegistryType {
    public final PrimitiveFactory factory;

    public ChaChaRegistryType(PrimitiveFactory factory) {
        this.factory = factory;
    }
}
