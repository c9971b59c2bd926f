/*
 * Contract for anything that can report its AbstractType through getType.
 */
package unnamed;

public interface TypedParameter {
    AbstractType getType();
}
