/*
 * Keeps a broker and an adapter creator; each invoke asks the broker for a new query-info
 * generator made with the given context and the stored creator.
 */
package unnamed;

import android.content.Context;

public class QueryInfoGeneratorCall {
    private final ClientApiBroker broker;
    private final AdapterCreator creator;

    public QueryInfoGeneratorCall(ClientApiBroker broker, Context context, AdapterCreator creator) {
        this.broker = broker;
        this.creator = creator;
    }

    public Object invoke(Context context, boolean flag) {
        return broker.newQueryInfoGenerator(context, creator);
    }
}
