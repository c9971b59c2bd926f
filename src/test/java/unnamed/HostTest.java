/*
 * Covers three jobs of ComponentHolder: tearing down a React context according to lifecycle state,
 * registering Expo services by constructor shape, and recovering when the base APK is missing. A
 * shared log list records both logger messages and context callbacks in the order they happen.
 */
package unnamed;

import static com.facebook.react.common.LifecycleState.*;
import static org.junit.Assert.*;

import android.content.Context;
import com.facebook.react.bridge.*;
import expo.modules.kotlin.services.Service;
import java.lang.ref.WeakReference;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HostTest {
    List<Object> log = new ArrayList<>();
    /**
     * Overrides add 1 on pause and 2 on destroy, so the log shows them interleaved with the logger
     * messages.
     */
    BridgeReactContext ctx = new BridgeReactContext(RuntimeEnvironment.getApplication()) {
        public void onHostPause() { log.add(1); }
        public void onHostDestroy() { log.add(2); }
    };

    /**
     * Constructor shapes: none, a Context, an AppContextHolder, and two arguments, which Bad uses
     * to be refused.
     */
    public static class Plain implements Service {}
    static class ByContext implements Service {
        Object arg;
        public ByContext(Context c) { arg = c; }
    }
    static class ByHolder extends ByContext {
        public ByHolder(AppContextHolder h) { super(null); arg = h; }
    }
    /**
     * Twice is stored once under each listed class and not under its own class.
     */
    @RegisteredAs(clazz = Runnable.class)
    @RegisteredAs(clazz = Service.class)
    public static class Twice implements Service {}
    static class Bad implements Service {
        public Bad(Context c, Object o) {}
    }

    @Test
    public void onDestroy() {
        var d = "ReactContext.onHostDestroy()";
        // Each row holds a starting state, a context and the expected log: RESUMED pauses then
        // destroys, BEFORE_RESUME only destroys, BEFORE_CREATE does nothing, and a null context
        // logs nothing.
        for (Object[] c : new Object[][] {{RESUMED, ctx, List.of("ReactContext.onHostPause()", 1, d, 2)},
                {BEFORE_RESUME, ctx, List.of(d, 2)}, {BEFORE_CREATE, ctx, List.of()}, {RESUMED, null, List.of()}}) {
            log.clear();
            var h = new ComponentHolder((LifecycleLogger) (m, t) -> log.add(m), c[0]);
            h.onDestroy((ReactContext) c[1]);
            assertEquals(c[2], log);
            // In every case the state ends at BEFORE_CREATE.
            assertEquals(BEFORE_CREATE, h.state);
        }
    }

    @Test
    public void registerService() {
        var holder = new AppContextHolder(() -> ctx);
        var map = new LinkedHashMap<>();
        var h = new ComponentHolder(new WeakReference<>(holder), map);
        for (var c : List.of(Plain.class, ByContext.class, ByHolder.class, Twice.class)) h.registerService(c);
        assertSame(ctx, ((ByContext) map.get(ByContext.class)).arg);
        assertSame(holder, ((ByHolder) map.get(ByHolder.class)).arg);
        // Keys come out in registration order because the map is a LinkedHashMap.
        assertEquals(List.of(Plain.class, ByContext.class, ByHolder.class, Runnable.class, Service.class),
                List.copyOf(map.keySet()));
        assertTrue(map.get(Service.class) instanceof Twice);
        fails(h, "Service Bad has an invalid constructor.");
        // Bad fails differently depending on the holder: invalid constructor when the context is
        // present, "Required value was null." when the holder's supplier returns null, and invalid
        // app context when the weak reference is empty.
        fails(new ComponentHolder(new WeakReference<>(new AppContextHolder(() -> null)), map), "Required value was null.");
        fails(new ComponentHolder(new WeakReference<>(null), map), "Cannot register a service to an invalid app context.");
    }

    void fails(ComponentHolder h, String m) {
        assertEquals(m, assertThrows(IllegalArgumentException.class, () -> h.registerService(Bad.class)).getMessage());
    }

    @Test
    public void recover() {
        var h = new ComponentHolder(ctx, (DiagnosticsAppender) b -> b.append("D"));
        // A source dir that does not exist makes recover throw SoLoaderError with the appender's
        // "D" appended to its message.
        ctx.getApplicationInfo().sourceDir = "/x";
        assertEquals("Base apk does not exist: /x. D",
                assertThrows(SoLoaderError.class, () -> h.recover(null, null)).getMessage());
        ctx.getApplicationInfo().sourceDir = "/";
        // An existing path, "/", makes recover return false and log at priority 5, Log.WARN.
        assertFalse(h.recover(null, null));
        assertEquals(5, ShadowLog.getLogsForTag("soloader.recovery.CheckBaseApkExists").get(0).type);
    }
}
