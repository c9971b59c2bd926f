/*
 * Checks that ProtoKeyDispatcher.configure sends one request to the configured URL carrying the
 * configured params, copies the version onto the reporter and installs fixed merge rules. It also
 * checks that incomplete configurations are rejected with a warning each, and that a flag makes
 * configure append the URL to a file. bannerQueryInfo checks that ComponentHolder builds banner
 * query info stamped with a request time and that every holder shares one static generator.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ParamMergeRule.*;

import android.content.Context;
import android.os.Environment;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Context context = RuntimeEnvironment.getApplication();

    CsiConfiguration config(String version, String url) {
        var c = new CsiConfiguration();
        c.context = context;
        c.afmaVersion = version;
        c.csiUrl = url;
        c.params.put("s", "a b");
        c.params.put("v", "1");
        return c;
    }

    @Test
    public void configure() throws Exception {
        var queries = new ArrayBlockingQueue<String>(2);
        // Port 0 lets the OS pick a free port; the handler records the method and raw query so
        // that percent-encoding can be checked.
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            queries.add(ex.getRequestMethod() + " " + ex.getRequestURI().getRawQuery());
            // A response length of -1 means the response has no body.
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
        var r = new CsiReporter();
        ProtoKeyDispatcher.configure(r, config("v1", "http://127.0.0.1:" + server.getAddress().getPort() + "/csi"));
        // poll waits up to ten seconds, so the check does not depend on when the request is sent;
        // the space in "a b" must arrive as %20.
        assertEquals("GET s=a%20b&v=1", queries.poll(10, TimeUnit.SECONDS));
        assertEquals("v1", r.afmaVersion);
        // configure replaces the reporter's merge rules: action and ad_format keep their first
        // value and e appends.
        assertEquals(Map.of("action", KEEP_FIRST, "ad_format", KEEP_FIRST, "e", APPEND), r.paramMergeRules);
        server.stop(1);
        // After the server stops, no second request may be waiting, so configure sent exactly one.
        assertNull(queries.poll());

        var unset = new CsiReporter();
        // The same config is tried twice, first with an empty version and then with a null
        // context; both are refused, csiUrl stays null and each attempt logs one warning.
        var bad = config("", "x");
        ProtoKeyDispatcher.configure(unset, bad);
        bad.afmaVersion = "v1";
        bad.context = null;
        ProtoKeyDispatcher.configure(unset, bad);
        assertNull(unset.csiUrl);
        assertEquals(2, ShadowLog.getLogsForTag("WarningLog").size());

        // WRITE_TO_FILE is cleared right after the call so the flag does not stay on for later
        // code in the run.
        CsiFlags.WRITE_TO_FILE.set(true);
        ProtoKeyDispatcher.configure(r, config("v1", "http://h/c"));
        CsiFlags.WRITE_TO_FILE.set(false);
        var log = new java.io.File(Environment.getExternalStorageDirectory(), "sdk_csi_data.txt");
        // The file may be written after configure returns, so this waits up to 100 × 50 ms, about
        // five seconds, until it is non-empty.
        for (int i = 0; i < 100 && log.length() == 0; i++) Thread.sleep(50);
        assertEquals("http://h/c?s=a%20b&v=1\n", Files.readString(log.toPath()));
    }

    @Test
    public void bannerQueryInfo() {
        // One-element array lets the anonymous callback hand its result back.
        var got = new String[1];
        var callback = new QueryInfoCallback() {
            public void onSuccess(String info) { got[0] = info; }
            public void onFailure(String e) {}
        };
        long before = System.currentTimeMillis();
        // Without a config the info is ad_format=BANNER&request_time=<millis>, and the time must
        // not be earlier than the call.
        new ComponentHolder(context, null).requestBannerQueryInfo(callback);
        var shared = ComponentHolder.queryInfoGenerator;
        long time = Long.parseLong(got[0].replace("ad_format=BANNER&request_time=", ""));
        assertTrue(time >= before);
        var config = new AdRequestConfig();
        new ComponentHolder(context, config).requestBannerQueryInfo(callback);
        // With a config, the request time is stored in it and the same number appears in the
        // string.
        assertTrue(config.requestTimeMillis >= time);
        assertEquals("ad_format=BANNER&request_time=" + config.requestTimeMillis, got[0]);
        // queryInfoGenerator is a static field, and creating a second holder leaves the same
        // instance in place.
        assertSame(shared, ComponentHolder.queryInfoGenerator);
    }
}
