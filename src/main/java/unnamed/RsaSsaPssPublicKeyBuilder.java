/*
 * Collects parameters, modulus and id requirement in public fields; build copies them as they are
 * into a new RsaSsaPssPublicKey, so unset fields stay null.
 */
package unnamed;

import java.math.BigInteger;

public final class RsaSsaPssPublicKeyBuilder {
    public final int kind;
    public RsaSsaPssParameters parameters;
    public BigInteger modulus;
    public Integer idRequirement;

    public RsaSsaPssPublicKeyBuilder(int kind) { this.kind = kind; }

    public RsaSsaPssPublicKey build() { return new RsaSsaPssPublicKey(parameters, modulus, idRequirement); }
}
