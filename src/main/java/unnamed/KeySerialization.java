package unnamed;

// Tink's mapping between variant and prefix type, shared by the key types; a value with no
// counterpart (null among them) is refused by valueOf with IllegalArgumentException
public class KeySerialization {
    public static OutputPrefixType outputPrefixOf(Enum<?> variant) {
        String name = String.valueOf(variant);
        return OutputPrefixType.valueOf(name.equals("NO_PREFIX") ? "RAW" : name);
    }

    public static KeyVariant variantFromProto(OutputPrefixType type) {
        String name = String.valueOf(type);
        return KeyVariant.valueOf(name.equals("RAW") ? "NO_PREFIX" : name);
    }
}
