package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface SharedRef extends Closeable {
    static void closeQuietly(SharedRef ref) {
        if (ref != null) {
            try {
                ref.close();
            } catch (IOException e) {
                // Nothing to do with a value that failed to close.
            }
        }
    }
}
