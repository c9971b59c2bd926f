/*
 * Tests whether a ClassModel has the given DescriptorKind.
 */
package unnamed;

public final class Descriptors {
    public static boolean isKind(ClassModel model, DescriptorKind kind) {
        return model.kind == kind;
    }
}
