package unnamed;

public final class NameResolvers {
    // "a/b/Outer.Inner": the package before the last '/', nested classes joined by '.'
    public static QualifiedClassId classIdOf(NameResolver resolver, int index) {
        String name = resolver.getString(index);
        int slash = name.lastIndexOf('/');
        return new QualifiedClassId(slash < 0 ? "" : name.substring(0, slash).replace('/', '.'), name.substring(slash + 1));
    }
}
