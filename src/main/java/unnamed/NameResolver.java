/*
 * Looks up strings by index in a fixed table; an index out of range throws.
 */
package unnamed;

public class NameResolver {
    public final String[] strings;

    public NameResolver(String... strings) {
        this.strings = strings;
    }

    public String getString(int index) {
        return strings[index];
    }
}
