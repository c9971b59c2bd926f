// Stand-in for androidx.work's generated WorkDatabase_Impl: the real class keeps mCallbacks
// protected, so ComponentHolder's read of it cannot compile against it. Only that field is kept.
package androidx.work.impl;

import java.util.List;

public class WorkDatabase_Impl {
    public List mCallbacks;
}
