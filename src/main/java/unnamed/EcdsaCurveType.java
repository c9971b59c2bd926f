/*
 * The NIST curves P-256, P-384 and P-521 available for ECDSA.
 */
package unnamed;

public enum EcdsaCurveType {
    NIST_P256, NIST_P384, NIST_P521
}
