package unnamed;

public final class SwitchMaps {
    // Each ValueKind's case number in ComponentHolder's switches: 1 to 13 in declaration order
    public static final int[] VALUE_KIND_CASES = new int[ValueKind.values().length];

    static {
        for (ValueKind kind : ValueKind.values()) {
            VALUE_KIND_CASES[kind.ordinal()] = kind.ordinal() + 1;
        }
    }
}
