/*
 * Whether an envelope AEAD key's output carries the Tink prefix or no prefix.
 */
package unnamed;

public enum KmsEnvelopeAeadVariant {
    TINK, NO_PREFIX
}
