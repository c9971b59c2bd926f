/*
 * A serialized key held as a mutable record of its type URL, serialized value, material kind,
 * output prefix type and id requirement.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class KeysetEntry {
    public String typeUrl;
    public ByteString value;
    public KeyMaterialTypes keyMaterialType;
    public OutputPrefixType outputPrefixType;
    public Integer idRequirement;

    /**
     * Stores each argument as given, without checks; idRequirement is boxed, so it may be null.
     */
    public static KeysetEntry create(String typeUrl, ByteString value, KeyMaterialTypes keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) {
        KeysetEntry entry = new KeysetEntry();
        entry.typeUrl = typeUrl;
        entry.value = value;
        entry.keyMaterialType = keyMaterialType;
        entry.outputPrefixType = outputPrefixType;
        entry.idRequirement = idRequirement;
        return entry;
    }
}
