/*
 * Immutable record of the ECDSA curve, hash type, signature encoding and key variant.
 */
package unnamed;

public record EcdsaParameters(EcdsaCurveType curveType, HashTypeEnum hashType, EcdsaEncoding signatureEncoding, KeyVariant variant) {
}
