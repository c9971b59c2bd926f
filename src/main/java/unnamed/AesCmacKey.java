package unnamed;

import java.nio.ByteBuffer;

public final class AesCmacKey implements KeyProto {
    public final AesCmacParameters params;
    public final KeyMaterial keyData;
    // 0x01 and the id for TINK, 0x00 and the id for CRUNCHY or LEGACY, empty for NO_PREFIX
    public final SecretBytes salt;
    public final Integer idRequirement;

    public AesCmacKey(AesCmacParameters params, byte[] keyBytes, Integer idRequirement) {
        this.params = params;
        this.keyData = new KeyMaterial(keyBytes);
        this.idRequirement = idRequirement;
        if (params.variant == KeyVariant.NO_PREFIX) {
            salt = new SecretBytes(new byte[0]);
        } else {
            byte marker = (byte) (params.variant == KeyVariant.TINK ? 1 : 0);
            salt = new SecretBytes(ByteBuffer.allocate(5).put(marker).putInt(idRequirement).array());
        }
    }
}
