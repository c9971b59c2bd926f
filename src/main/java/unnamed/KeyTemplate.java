package unnamed;

import com.google.protobuf.ByteString;

import java.security.spec.ECPoint;

// Serialized parameters: first = value, second = type URL, third = OutputPrefixType; or the
// ECDSA public key's builder: first = EcdsaParameters, second = ECPoint, third = id
public final class KeyTemplate {
    public Object first, second, third;

    public static KeyTemplate create(String typeUrl, OutputPrefixType outputPrefixType, ByteString value) {
        KeyTemplate template = new KeyTemplate();
        template.first = value;
        template.second = typeUrl;
        template.third = outputPrefixType;
        return template;
    }

    public EcdsaPublicKey build() { return new EcdsaPublicKey((EcdsaParameters) first, (ECPoint) second, (Integer) third); }
}
