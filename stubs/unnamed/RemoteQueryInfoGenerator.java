package unnamed;

/**
 * Stands in for the query-info generator of the ads service, which this project does not rebuild.
 * It answers at once with a query info made from the request.
 */
public class RemoteQueryInfoGenerator implements QueryInfoGenerator {
    @Override
    public void generate(ContextHandle context, QueryInfoRequest request, QueryInfoListener listener) {
        listener.onSuccess("ad_format=" + request.adFormat + "&request_time=" + request.request.requestTimeMillis);
    }
}
