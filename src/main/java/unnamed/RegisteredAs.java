/*
 * A runtime-visible, repeatable type annotation naming a class; repeating it on one type stores
 * the entries in Container's value array, which reflection can read.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Repeatable(RegisteredAs.Container.class)
public @interface RegisteredAs {
    Class<?> clazz();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Container {
        RegisteredAs[] value();
    }
}
