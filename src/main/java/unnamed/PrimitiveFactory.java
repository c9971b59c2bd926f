package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(Key keyProto) throws GeneralSecurityException;
}
