/*
 * Turns a Key back into a serialized keyset entry, the reverse of KeyParser.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeySerializer {
    KeysetEntry serializeKey(Key key) throws GeneralSecurityException;
}
