package unnamed;

public final class ErrorTypes {
    public static boolean isErrorClass(ClassModel model) {
        return model.kind == DescriptorKind.ERROR_CLASS;
    }
}
