package unnamed;

public enum OutputPrefixType {
    // In Tink's order, so the wire value is ordinal() + 1
    TINK, LEGACY, RAW, CRUNCHY
}
