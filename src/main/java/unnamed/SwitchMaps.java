package unnamed;

public final class SwitchMaps {
    // 1 to 13 in declaration order, the numbering the switches in ComponentHolder use
    public static final int[] $SwitchMap$unnamed$ValueKind = new int[ValueKind.values().length];

    static {
        for (ValueKind kind : ValueKind.values()) {
            $SwitchMap$unnamed$ValueKind[kind.ordinal()] = kind.ordinal() + 1;
        }
    }
}
