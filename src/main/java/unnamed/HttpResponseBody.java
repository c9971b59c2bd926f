/*
 * A response body that can be closed and can be read whole as a string.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface HttpResponseBody extends Closeable {
    String string() throws IOException;
}
