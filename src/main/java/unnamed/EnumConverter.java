package unnamed;

public final class EnumConverter {
    // A proto enum's wire value, then its value here, and so on
    private final Object[] pairs;

    EnumConverter(Object... pairs) { this.pairs = pairs; }

    public Object fromProto(int protoValue) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equals(protoValue)) {
                return pairs[i + 1];
            }
        }
        throw new IllegalArgumentException("Unknown proto enum value: " + protoValue);
    }
}
