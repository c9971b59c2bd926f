/*
 * An HTTP response with its status code, its headers, its declared content length and its body.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class HttpResponse {
    public final int code;
    public final List headers;
    public final int contentLength;
    public final HttpResponseBody body;

    public HttpResponse(int code, List headers, int contentLength, ResponseBodyStream body) {
        this.code = code;
        this.headers = headers;
        this.contentLength = contentLength;
        this.body = body;
    }

    public void close() throws IOException {
        // A null body is skipped, so close also works on a response that has no body.
        if (body != null) {
            body.close();
        }
    }
}
