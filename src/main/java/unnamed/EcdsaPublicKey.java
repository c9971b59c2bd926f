/*
 * Record pairing ECDSA parameters with a public point and an ID requirement that may be null.
 */
package unnamed;

import java.security.spec.ECPoint;

public record EcdsaPublicKey(EcdsaParameters params, ECPoint point, Integer idRequirement) implements Key {
}
