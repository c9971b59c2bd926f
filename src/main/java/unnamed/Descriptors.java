package unnamed;

public final class Descriptors {
    public static final int SENTINEL = -1;

    public static boolean isKind(ClassModel model, DescriptorKind kind) {
        return model.kind == kind;
    }
}
