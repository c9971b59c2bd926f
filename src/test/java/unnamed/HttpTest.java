/*
 * Runs performRequest and ComponentHolder's fetch callbacks against a local HttpServer that is
 * started before each check and stopped after it. The handler echoes the Accept and Content-Type
 * headers and the body, answers with the status code taken from the URL path, and adds two
 * Set-cookie headers. This shows how default headers, body encoding, status codes and repeated
 * headers pass through.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    HttpServer server;
    /**
     * Slots for the resolved value, the reject code and the reject message.
     */
    Object[] got = new Object[3];

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            var h = ex.getRequestHeaders();
            byte[] out = (h.getFirst("Accept") + " " + h.getFirst("Content-Type") + " "
                    + new String(ex.getRequestBody().readAllBytes())).getBytes();
            ex.getResponseHeaders().add("Set-cookie", "a=1");
            ex.getResponseHeaders().add("Set-cookie", "b=2");
            // Path "/404" gives code 404; 204 is sent with length -1 and no body written.
            int code = Integer.parseInt(ex.getRequestURI().getPath().substring(1));
            ex.sendResponseHeaders(code, code == 204 ? -1 : out.length);
            if (code != 204) ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    HttpResponse send(int method, int code, Map headers, String body) throws IOException {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + code;
        // Request headers win over the extra map: Accept b beats a, and a is used when the request
        // sets no Accept.
        return ProtoKeyDispatcher.performRequest(new Request(method, url) {
            public Map getHeaders() { return headers; }
            public byte[] getBody() { return body == null ? null : body.getBytes(); }
        }, Map.of("Accept", "a"));
    }

    @Test
    public void performRequest() throws IOException {
        assertEquals("b null ", send(0, 200, Map.of("Accept", "b"), null).body.string());
        // A body with no Content-Type gets application/x-www-form-urlencoded; charset=UTF-8, while
        // a given Content-Type is kept.
        assertEquals("a application/x-www-form-urlencoded; charset=UTF-8 x", send(1, 200, Map.of(), "x").body.string());
        assertEquals("a text/plain y", send(1, 200, Map.of("Content-Type", "text/plain"), "y").body.string());
        // A 404 is returned with its code and body rather than thrown.
        var gone = send(0, 404, Map.of(), null);
        assertEquals(404, gone.code);
        assertEquals("a null ", gone.body.string());
        var none = send(0, 204, Map.of(), null);
        // A 204 response has a null body and contentLength -1, and the two Set-cookie values stay
        // separate header pairs.
        assertNull(none.body);
        assertEquals(-1, none.contentLength);
        assertEquals(2, none.headers.stream().filter(p -> ((HeaderPair) p).name.equals("Set-cookie")).count());
    }

    @Test
    public void fetchCallback() throws IOException {
        var h = new ComponentHolder(new ResultPromise() {
            public void resolve(Object v) { got[0] = v; }
            public void reject(String c, String m, Throwable t) { got[1] = c; got[2] = m; }
        }, new FetchHelper());
        // A response resolves the promise with a Bundle holding body, status and headers, with
        // repeated header values joined by ", ".
        h.onResponse(new RealHttpCall(), send(0, 200, Map.of(), null));
        Bundle b = (Bundle) got[0];
        assertEquals("a null ", b.getString("body"));
        assertEquals(200, b.getInt("status"));
        // The JDK's HttpURLConnection lists repeated values last first
        assertEquals("b=2, a=1", b.getBundle("headers").getString("Set-cookie"));
        // A failure rejects with code NetworkLog.TAG and the exception's message, and got[0] keeps
        // the earlier Bundle.
        h.onFailure(new RealHttpCall(), new IOException("down"));
        assertArrayEquals(new Object[] {b, NetworkLog.TAG, "down"}, got);
        var call = new RealHttpCall();
        call.canceled = true;
        // A canceled call makes onFailure resolve the promise with null instead.
        h.onFailure(call, new IOException("x"));
        assertNull(got[0]);
    }
}
