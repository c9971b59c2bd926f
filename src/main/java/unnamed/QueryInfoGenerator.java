/*
 * Takes a context handle, a request and a listener to produce query info, and may throw
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface QueryInfoGenerator {
    void generate(ContextHandle context, QueryInfoRequest request, QueryInfoListener listener) throws RemoteException;
}
