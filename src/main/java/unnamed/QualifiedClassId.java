/*
 * Identifies a class by package and relative name; equality and hashing both use the slash-joined
 * string built by toString, so ids that join to the same string are equal.
 */
package unnamed;

public final class QualifiedClassId {
    public final String packageName;
    public final String relativeName;

    public QualifiedClassId(String packageName, String relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedClassId && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // Dots in the package become slashes and one slash joins the parts: package a.b with name
        // Outer.Inner gives a/b/Outer.Inner, and an empty package gives just the name.
        return (packageName.isEmpty() ? "" : packageName.replace('.', '/') + "/") + relativeName;
    }
}
