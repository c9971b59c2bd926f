package unnamed;

import kotlin.jvm.JvmClassMappingKt;

public final class ClassReferences {
    public static final ClassReferences INSTANCE = new ClassReferences();

    public Object kotlinClassOf(Class javaClass) {
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }
}
