/*
 * A name made through of(), compared and hashed by its text so that equal texts act as the same
 * map key, and printed as the bare text.
 */
package unnamed;

public final class Identifier {
    public final String text;

    private Identifier(String text) {
        this.text = text;
    }

    public static Identifier of(String text) {
        return new Identifier(text);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier && text.equals(((Identifier) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
