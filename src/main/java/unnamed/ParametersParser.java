/*
 * Reads key parameters back from a key template, throwing GeneralSecurityException when it cannot.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ParametersParser {
    KeyParameters parseParameters(KeyTemplate keyTemplate) throws GeneralSecurityException;
}
