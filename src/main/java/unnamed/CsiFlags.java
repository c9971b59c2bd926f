/*
 * Global flag, initially false, held in an AtomicReference so reads and writes are atomic across
 * threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CsiFlags {
    public static final AtomicReference<Boolean> WRITE_TO_FILE = new AtomicReference<>(false);
}
