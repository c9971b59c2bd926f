/*
 * An Android Activity that adds no behaviour to the platform's own.
 */
package unnamed;

import android.app.Activity;

public class HostActivity extends Activity {
}
