/*
 * Holds the class id of KClass in the package kotlin.reflect.
 */
package unnamed;

public final class FqNames {
    public static final QualifiedClassId kClass = new QualifiedClassId("kotlin.reflect", "KClass");
}
