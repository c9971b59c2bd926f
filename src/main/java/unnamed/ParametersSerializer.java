/*
 * Writes key parameters into a key template, the reverse of ParametersParser.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ParametersSerializer {
    KeyTemplate serializeParameters(KeyParameters keyParameters) throws GeneralSecurityException;
}
