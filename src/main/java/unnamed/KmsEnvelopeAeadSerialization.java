/*
 * Turns envelope AEAD parameters into a nested ProtoMessage that holds the kek URI and the
 * data-key template, ready for toByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class KmsEnvelopeAeadSerialization {

    // Tink's KmsEnvelopeAeadKeyFormat {kek_uri = 1, dek_template = 2}, with its KeyTemplate
    // {type_url = 1, value = 2, output_prefix_type = 3}
    public static ProtoMessage toFormatProto(KmsEnvelopeAeadParameters parameters) {
        KeyTemplate dek = parameters.dekTemplate;
        ProtoMessage template = new ProtoMessage();
        // Following KeyTemplate's layout, the type URL sits in the second slot and the serialized
        // value in the first.
        template.set(1, ByteString.copyFromUtf8((String) dek.second));
        template.set(2, dek.first);
        // The value is stored as a Long so that it is written as a varint; for example, RAW,
        // ordinal 2, is written as 3.
        template.set(3, ((OutputPrefixType) dek.third).ordinal() + 1L);
        ProtoMessage format = new ProtoMessage();
        format.set(1, ByteString.copyFromUtf8(parameters.kekUri));
        format.set(2, template);
        return format;
    }
}
