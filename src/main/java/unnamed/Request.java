/*
 * Describes a request by method code and URL, with empty headers and no body by default, and a
 * retry policy whose timeout starts at 2500 ms.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class Request {
    public final int method;
    public final String url;
    public final RetryPolicy retryPolicy = new RetryPolicy();

    public Request(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public Map getHeaders() {
        return Collections.emptyMap();
    }

    public byte[] getBody() {
        return null;
    }

    public static class RetryPolicy {
        public int currentTimeoutMs = 2500;
    }
}
