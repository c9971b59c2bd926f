package unnamed;

import java.security.GeneralSecurityException;

public interface KeyParser {
    KeyProto parseKey(KeysetEntry keysetEntry) throws GeneralSecurityException;
}
