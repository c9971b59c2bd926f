/*
 * Kinds of class descriptor: ordinary class, enum class, annotation class and error class.
 */
package unnamed;

public enum DescriptorKind {
    CLASS, ENUM_CLASS, ANNOTATION_CLASS, ERROR_CLASS
}
