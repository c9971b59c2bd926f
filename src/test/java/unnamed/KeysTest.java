/*
 * Round-trips Tink key protos through ProtoKeyDispatcher instances. parse wraps serialized proto
 * bytes in a KeysetEntry with a type URL, the TINK prefix and id 7, then compares parseKey's
 * result with keys built by hand from Tink-generated material. value checks the metadata of a
 * serializeKey entry before returning its bytes. Cases cover ECDSA public keys, RSA-SSA-PSS
 * private keys, version checks, a wrong type URL and a changed curve, plus ChaCha20Poly1305 and
 * AES-CMAC serialization.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.OutputPrefixType.*;
import static unnamed.ProtoKeyDispatcher.*;

import com.google.crypto.tink.*;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.signature.*;
import com.google.protobuf.ByteString;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {
    static final String U = "type.googleapis.com/google.crypto.tink.";

    static Key parse(ProtoKeyDispatcher d, String type, MessageLite m) throws Exception {
        return d.parseKey(KeysetEntry.create(U + type, ByteString.copyFrom(m.toByteArray()), null, TINK, 7));
    }

    /**
     * BigInteger(byte[]) reads the bytes as big-endian two's complement.
     */
    static BigIntegerValue v(com.google.crypto.tink.shaded.protobuf.ByteString b) {
        return new BigIntegerValue(new BigInteger(b.toByteArray()));
    }

    static byte[] value(KeysetEntry e, String type, Object prefix) {
        // A single string check covers the type URL, SYMMETRIC key material, the prefix and id 7
        // together.
        assertEquals(U + type + KeyMaterialTypes.SYMMETRIC + prefix + 7, e.typeUrl + e.keyMaterialType + e.outputPrefixType + e.idRequirement);
        return e.value.toByteArray();
    }

    @Test
    public void parses() throws Exception {
        // Registers Tink's signature key managers so that generateNew can build ECDSA and RSA
        // keysets.
        SignatureConfig.register();
        var d = kindTwentyFive;
        // A fresh P-256 public keyset supplies real key bytes; the expected key uses SHA256, DER
        // encoding, the TINK variant and id 7.
        var h = KeysetHandle.generateNew(PredefinedSignatureParameters.ECDSA_P256).getPublicKeysetHandle();
        var e = com.google.crypto.tink.proto.EcdsaPublicKey.parseFrom(CleartextKeysetHandle.getKeyset(h).getKey(0).getKeyData().getValue());
        assertEquals(new EcdsaPublicKey(new EcdsaParameters(EcdsaCurveType.NIST_P256, HashTypeEnum.SHA256, EcdsaEncoding.DER, KeyVariant.TINK),
                ((com.google.crypto.tink.signature.EcdsaPublicKey) h.getAt(0).getKey()).getPublicPoint(), 7), parse(d, "EcdsaPublicKey", e));
        // A version of 1 is refused with GeneralSecurityException.
        assertEquals("Only version 0 keys are accepted", assertThrows(GeneralSecurityException.class,
                () -> parse(d, "EcdsaPublicKey", e.toBuilder().setVersion(1).build())).getMessage());
        // The public key bytes under the EcdsaPrivateKey URL give null from this dispatcher rather
        // than an exception.
        assertNull(parse(d, "EcdsaPrivateKey", e));
        // Changing the curve value to 1 also gives null, and the failure is logged as "Parsing
        // EcdsaPublicKey failed".
        assertNull(parse(d, "EcdsaPublicKey", e.toBuilder().setParams(e.getParams().toBuilder().setCurveValue(1)).build()));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Parsing EcdsaPublicKey failed")));

        // Key material comes from the RSA_SSA_PSS_3072_SHA256_SHA256_32_F4 template, so the
        // expected parameters are 3072, SHA256 twice, 32 and exponent 65537.
        var p = com.google.crypto.tink.proto.RsaSsaPssPrivateKey.parseFrom(CleartextKeysetHandle.getKeyset(
                KeysetHandle.generateNew(PredefinedSignatureParameters.RSA_SSA_PSS_3072_SHA256_SHA256_32_F4)).getKey(0).getKeyData().getValue());
        assertEquals(new RsaSsaPssPrivateKey(new RsaSsaPssPublicKey(new RsaSsaPssParameters(RsaSsaPssHashType.SHA256, RsaSsaPssHashType.SHA256,
                BigInteger.valueOf(65537), 3072, 32, KeyVariant.TINK), v(p.getPublicKey().getN()).getBigInteger(), 7), v(p.getP()), v(p.getQ()),
                v(p.getD()), v(p.getDp()), v(p.getDq()), v(p.getCrt())), parse(kindTen, "RsaSsaPssPrivateKey", p));
        // A nested public key with version 1 also makes parsing throw.
        assertThrows(GeneralSecurityException.class,
                () -> parse(kindTen, "RsaSsaPssPrivateKey", p.toBuilder().setPublicKey(p.getPublicKey().toBuilder().setVersion(1)).build()));
    }

    @Test
    public void serializes() throws Exception {
        // The first 32 bytes of the URL prefix serve as key material for both keys.
        byte[] b = U.substring(0, 32).getBytes();
        // kindTwentyOne must emit the CRUNCHY prefix and kindTen the TINK prefix; parsing the
        // bytes back gives the same key value and tag size 16.
        var c = com.google.crypto.tink.proto.ChaCha20Poly1305Key.parseFrom(value(kindTwentyOne.serializeKey(
                new ChaCha20Poly1305Key(new ChaCha20Poly1305Parameters(KeyVariant.CRUNCHY), b, 7)), "ChaCha20Poly1305Key", CRUNCHY));
        var a = com.google.crypto.tink.proto.AesCmacKey.parseFrom(value(kindTen.serializeKey(
                new AesCmacKey(new AesCmacParameters(16, KeyVariant.TINK), b, 7)), "AesCmacKey", TINK));
        assertArrayEquals(new Object[] {b, b, 16}, new Object[] {c.getKeyValue().toByteArray(), a.getKeyValue().toByteArray(), a.getParams().getTagSize()});
    }
}
