/*
 * Tests how ProtoKeyDispatcher releases an object according to its kind, its handler thread and
 * toString, ComponentHolder's per-key ids and empty-list mapping, and how activity listeners are
 * added and removed.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RolesTest {
    @Test
    public void releaseByKind() {
        StringBuilder calls = new StringBuilder();
        // A dynamic proxy implementing all eight resource interfaces records the name of each
        // method called on it, so one object shows which release method each kind picks.
        Object item = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ClosableResource.class,
                DismissibleItem.class, CancellableItem.class, SessionHolder.class, RecyclableItem.class,
                ShutdownTarget.class, DisposableResource.class, DrainableItem.class},
                (p, m, a) -> {
                    calls.append(m.getName()).append(' ');
                    return null;
                });
        // In order, kinds 10, 11, 12, 13, 15, 16 and 3 are expected to call close, dismiss,
        // cancel, finishSession, recycle, shutdown and dispose.
        for (int kind : new int[] {10, 11, 12, 13, 15, 16, 3}) {
            new ProtoKeyDispatcher(kind).release(item);
        }
        // The dispatcher built from null and 10 adds the second dispose, and process with kind 0
        // adds drain.
        new ProtoKeyDispatcher(null, 10).release(item);
        new ProtoKeyDispatcher(0).process(item);
        assertEquals("close dismiss cancel finishSession recycle shutdown dispose dispose drain ", calls.toString());
    }

    @Test
    public void smallJobs() throws Exception {
        // The handler must run posted work on a thread named OverlayDisplayService; the one-slot
        // queue carries the name back, and poll waits at most 10 seconds.
        Handler h = (Handler) new ProtoKeyDispatcher(0).createHandler();
        ArrayBlockingQueue<String> names = new ArrayBlockingQueue<>(1);
        h.post(() -> names.add(Thread.currentThread().getName()));
        assertEquals("OverlayDisplayService", names.poll(10, TimeUnit.SECONDS));
        // Stops the handler's looper once queued work is done.
        h.getLooper().quitSafely();
        assertEquals("NULL_VALUE", new ProtoKeyDispatcher(3).toString());
        ComponentHolder ids = new ComponentHolder(26);
        String got = "";
        // Ids count up from 0 per distinct key and repeat for a key already seen: a→0, b→1, a→0,
        // c→2 gives "0102".
        for (String k : "a b a c".split(" ")) {
            got += ids.getOrCreateId(k);
        }
        assertEquals("0102", got);
        assertSame(ListHolder.EMPTY, ComponentHolder.fromList(new ArrayList()));
    }

    @Test
    public void activityListeners() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ComponentHolder holder = new ComponentHolder(0);
        // The holder keeps the activity only through a weak reference.
        holder.state = new WeakReference<>(activity);
        List<Activity> seen = new ArrayList<>();
        ActivityListener listener = a -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            seen.add(a);
        };
        // Adding a listener must call it at once, on the main looper, with the held activity;
        // removing it takes it out of the list in owner.
        holder.addListener(listener);
        assertEquals(List.of(activity), seen);
        holder.removeListener(listener);
        assertFalse(((List) holder.owner).contains(listener));
    }
}
