/*
 * Parameters of an envelope AEAD key: its variant, the URI of the key-encryption key, and the
 * template for its data keys. KmsEnvelopeAeadSerialization turns them into a format message.
 */
package unnamed;

public final class KmsEnvelopeAeadParameters implements KeyParameters {
    public final KmsEnvelopeAeadVariant variant;
    public final String kekUri;
    // The serialized parameters of the data keys
    public final KeyTemplate dekTemplate;

    public KmsEnvelopeAeadParameters(KmsEnvelopeAeadVariant variant, String kekUri, KeyTemplate dekTemplate) {
        this.variant = variant;
        this.kekUri = kekUri;
        this.dekTemplate = dekTemplate;
    }
}
