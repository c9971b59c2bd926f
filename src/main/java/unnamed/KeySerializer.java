package unnamed;

import java.security.GeneralSecurityException;

public interface KeySerializer {
    KeysetEntry serializeKey(KeyProto keyProto) throws GeneralSecurityException;
}
