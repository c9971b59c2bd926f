/*
 * Finds a class in the module and falls back to NotFoundClasses when the module returns null for
 * that id.
 */
package unnamed;

public final class ClassLookup {
    public static ClassModel findClass(ModuleScope module, QualifiedClassId id, NotFoundClasses notFoundClasses) {
        ClassModel model = module.findClass(id);
        return model != null ? model : notFoundClasses.getClass(id);
    }
}
