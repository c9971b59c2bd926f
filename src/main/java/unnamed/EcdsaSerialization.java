/*
 * Maps integer codes from ECDSA proto parameters to curve, hash and encoding enums. The curve and
 * encoding tables are defined here, while hash codes go through RsaSsaPkcs1Serialization's table.
 */
package unnamed;

public final class EcdsaSerialization extends KeySerialization {
    /**
     * Arguments alternate code then enum: codes 2, 3 and 4 map to P-256, P-384 and P-521.
     */
    static final EnumConverter curves = new EnumConverter(2, EcdsaCurveType.NIST_P256, 3, EcdsaCurveType.NIST_P384, 4, EcdsaCurveType.NIST_P521);
    static final EnumConverter encodings = new EnumConverter(1, EcdsaEncoding.IEEE_P1363, 2, EcdsaEncoding.DER);

    public static EcdsaCurveType curveFromProto(int curve) { return (EcdsaCurveType) curves.fromProto(curve); }

    public static HashTypeEnum hashFromProto(int hashType) { return (HashTypeEnum) RsaSsaPkcs1Serialization.hashConverter.fromProto(hashType); }

    public static EcdsaEncoding encodingFromProto(int encoding) { return (EcdsaEncoding) encodings.fromProto(encoding); }
}
