/*
 * Builds the primitive object for a key, typed only as Object.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(Key key) throws GeneralSecurityException;
}
