/*
 * An immutable public key made of its parameters, its modulus and an Integer id requirement that
 * can be null.
 */
package unnamed;

import java.math.BigInteger;

public record RsaSsaPssPublicKey(RsaSsaPssParameters parameters, BigInteger modulus, Integer idRequirement) implements Key {
}
