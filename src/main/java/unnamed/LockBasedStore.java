/*
 * Makes lazy values; each one is computed on its first get and then cached.
 */
package unnamed;

import java.util.function.Supplier;

public class LockBasedStore {
    public final String debugName;

    public LockBasedStore(String debugName) {
        this.debugName = debugName;
    }

    public Supplier createLazyValue(Supplier computation) {
        Object[] value = new Object[1];
        boolean[] computed = new boolean[1];
        return () -> {
            // Every value from one store locks the store itself, so first computations run one at
            // a time; a computation that throws leaves the value unset, and the next get retries
            // it.
            synchronized (this) {
                if (!computed[0]) {
                    value[0] = computation.get();
                    computed[0] = true;
                }
                return value[0];
            }
        };
    }
}
