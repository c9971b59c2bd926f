package unnamed;

import java.nio.ByteBuffer;

public final class ChaCha20Poly1305Key implements KeyProto {
    public final ChaCha20Poly1305Parameters params;
    public final KeyMaterial keyData;
    // The output prefix: 0x01 and the id for TINK, 0x00 and the id for CRUNCHY, empty for NO_PREFIX
    public final SecretBytes salt;
    public final Integer idRequirement;

    public ChaCha20Poly1305Key(ChaCha20Poly1305Parameters params, byte[] keyBytes, Integer idRequirement) {
        this.params = params;
        this.keyData = new KeyMaterial(keyBytes);
        this.idRequirement = idRequirement;
        if (params.variant == ChaCha20Poly1305Variant.NO_PREFIX) {
            salt = new SecretBytes(new byte[0]);
        } else {
            byte marker = (byte) (params.variant == ChaCha20Poly1305Variant.TINK ? 1 : 0);
            salt = new SecretBytes(ByteBuffer.allocate(5).put(marker).putInt(idRequirement).array());
        }
    }
}
