/*
 * Kinds of key material; SYMMETRIC is the one kind defined.
 */
package unnamed;

public enum KeyMaterialTypes {
    SYMMETRIC
}
