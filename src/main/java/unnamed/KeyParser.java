/*
 * Turns a serialized keyset entry into a Key, throwing GeneralSecurityException when it cannot.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyParser {
    Key parseKey(KeysetEntry keysetEntry) throws GeneralSecurityException;
}
