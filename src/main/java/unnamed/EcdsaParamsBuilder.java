/*
 * Mutable builder whose public fields are set directly and copied into an EcdsaParameters by
 * build; any field left unset arrives as null.
 */
package unnamed;

public final class EcdsaParamsBuilder {
    public final int kind;
    public EcdsaCurveType curveType;
    public HashTypeEnum hashType;
    public EcdsaEncoding signatureEncoding;
    public KeyVariant variant;

    public EcdsaParamsBuilder(int kind) { this.kind = kind; }

    public EcdsaParameters build() { return new EcdsaParameters(curveType, hashType, signatureEncoding, variant); }
}
