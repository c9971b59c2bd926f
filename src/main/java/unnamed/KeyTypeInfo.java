package unnamed;

public final class KeyTypeInfo {
    public final String typeUrl;

    KeyTypeInfo(String typeName) { this.typeUrl = "type.googleapis.com/google.crypto.tink." + typeName; }
}
