/*
 * Returns a new RemoteQueryInfoGenerator on each call to newQueryInfoGenerator.
 */
package unnamed;

import android.content.Context;

public class ClientApiBroker {
    public QueryInfoGenerator newQueryInfoGenerator(Context context, AdapterCreator creator) {
        return new RemoteQueryInfoGenerator();
    }
}
