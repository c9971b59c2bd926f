package unnamed;

import java.nio.ByteBuffer;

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

    // A key's output prefix: 0x01 and the id for TINK, 0x00 and the id for CRUNCHY or LEGACY, empty for NO_PREFIX
    public static SecretBytes prefixOf(KeyVariant variant, Integer idRequirement) {
        if (variant == KeyVariant.NO_PREFIX) {
            return new SecretBytes(new byte[0]);
        }
        byte marker = (byte) (variant == KeyVariant.TINK ? 1 : 0);
        return new SecretBytes(ByteBuffer.allocate(5).put(marker).putInt(idRequirement).array());
    }
}
