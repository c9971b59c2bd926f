package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(KeyProto keyProto) throws GeneralSecurityException;
}
