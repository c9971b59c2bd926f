package unnamed;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite DEFAULT_INSTANCE = new ExtensionRegistryLite(), EMPTY = DEFAULT_INSTANCE;
}
