/*
 * One HTTP header, held as a name and a value in final fields.
 */
package unnamed;

public class HeaderPair {
    public final String name;
    public final String value;

    public HeaderPair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
