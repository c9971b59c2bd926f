/*
 * A key's output-prefix variant; KeySerialization maps NO_PREFIX to RAW and each other variant to
 * the prefix type of the same name.
 */
package unnamed;

public enum KeyVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX
}
