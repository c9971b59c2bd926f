/*
 * A Runnable that, when run, passes its stored activity to the listener's onActivity.
 */
package unnamed;

import android.app.Activity;

public class ListenerTask implements Runnable {
    public final ActivityListener listener;
    public final int kind;
    public final Activity activity;

    public ListenerTask(ActivityListener listener, int kind, Activity activity) {
        this.listener = listener;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        listener.onActivity(activity);
    }
}
