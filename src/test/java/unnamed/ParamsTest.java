/*
 * Checks parameter parsing and serialization in ProtoKeyDispatcher. parse wraps key-format bytes
 * in a KeyTemplate with the TINK prefix and passes it to kindTen, and value checks a serialized
 * template's type URL and prefix before returning its bytes. Cases cover RSA-SSA-PKCS1 formats, a
 * wrong type URL and malformed bytes, then AES-EAX, KMS envelope and XChaCha20Poly1305 templates.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.OutputPrefixType.*;
import static unnamed.ProtoKeyDispatcher.*;

import com.google.crypto.tink.proto.*;
import com.google.protobuf.ByteString;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {
    static final String U = "type.googleapis.com/google.crypto.tink.";

    static KeyParameters parse(String type, byte[] value) throws GeneralSecurityException {
        return kindTen.parseParameters(KeyTemplate.create(U + type, TINK, ByteString.copyFrom(value)));
    }

    static com.google.crypto.tink.shaded.protobuf.ByteString bytes(byte... b) {
        return com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(b);
    }

    /**
     * KeyTemplate holds the value in first, the type URL in second and the prefix in third.
     */
    static byte[] value(KeyTemplate t, String type, Object prefix) {
        assertEquals(U + type, t.second);
        assertEquals(prefix, t.third);
        return ((ByteString) t.first).toByteArray();
    }

    @Test
    public void parsesRsaSsaPkcs1() throws Exception {
        RsaSsaPkcs1KeyFormat.Builder f = RsaSsaPkcs1KeyFormat.newBuilder().setModulusSizeInBits(3072)
                .setParams(RsaSsaPkcs1Params.newBuilder().setHashType(HashType.SHA256))
                .setPublicExponent(bytes(new byte[] {1, 0, 1}));
        // Exponent bytes 01 00 01, read big-endian, give 65537.
        assertEquals(new RsaSsaPkcs1Constants(HashTypeEnum.SHA256, 3072, BigInteger.valueOf(65537), KeyVariant.TINK),
                parse("RswNnfLbij5WzopnxeJbb", f.build().toByteArray()));
        f.setPublicExponent(bytes((byte) 0x80));
        byte[] b = f.build().toByteArray();
        // A single 0x80 byte parses as 128, so the exponent is read as unsigned rather than two's
        // complement.
        assertEquals(128, ((RsaSsaPkcs1Constants) parse("RswNnfLbij5WzopnxeJbb", b)).publicExponent().intValue());
        // The same bytes under the PSS URL give null and log a message starting "Wrong type URL".
        assertNull(parse("RsaSsaPssPrivateKey", b));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Wrong type URL")));
        // Malformed bytes make parsing throw GeneralSecurityException whose message is the failure
        // prefix with nothing after it.
        assertEquals("Parsing RsaSsaPkcs1Parameters failed: ", assertThrows(GeneralSecurityException.class,
                () -> parse("RswNnfLbij5WzopnxeJbb", new byte[] {10, 5})).getMessage());
    }

    @Test
    public void serializes() throws Exception {
        KeyTemplate eax = kindTwenty.serializeParameters(new AesEaxParameters(16, 32, KeyVariant.TINK));
        // AES-EAX parameters 16 and 32 come back as the format's IV size and key size.
        AesEaxKeyFormat f = AesEaxKeyFormat.parseFrom(value(eax, "AesEaxKey", TINK));
        assertEquals(16, f.getParams().getIvSize());
        assertEquals(32, f.getKeySize());
        // Each KMS envelope variant sets the template prefix: TINK stays TINK and any other
        // becomes RAW, while the KEK URI and the nested DEK type URL are kept.
        for (KmsEnvelopeAeadVariant v : KmsEnvelopeAeadVariant.values()) {
            KeyTemplate t = kindNineteen.serializeParameters(new KmsEnvelopeAeadParameters(v, "kms://k", eax));
            KmsEnvelopeAeadKeyFormat k = KmsEnvelopeAeadKeyFormat.parseFrom(value(t, "KmsEnvelopeAeadKey",
                    v == KmsEnvelopeAeadVariant.TINK ? TINK : RAW));
            assertEquals("kms://k", k.getKekUri());
            assertEquals(U + "AesEaxKey", k.getDekTemplate().getTypeUrl());
        }
        // A null variant cannot be serialized and throws a message naming it.
        assertEquals("Unable to serialize variant: null", assertThrows(GeneralSecurityException.class,
                () -> kindNineteen.serializeParameters(new KmsEnvelopeAeadParameters(null, "k", eax))).getMessage());
        KeyTemplate x = kindTen.serializeParameters(new XChaCha20Poly1305Parameters(KeyVariant.CRUNCHY));
        // XChaCha20Poly1305 parameters serialize to an empty value, with the CRUNCHY prefix kept
        // on the template.
        assertEquals(0, value(x, "XChaCha20Poly1305Key", CRUNCHY).length);
    }
}
