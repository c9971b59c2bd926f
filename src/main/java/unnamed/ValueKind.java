/*
 * Thirteen value kinds: eight scalar kinds, then string, class, enum, annotation and array.
 */
package unnamed;

public enum ValueKind {
    BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM, ANNOTATION, ARRAY
}
