/*
 * Sends each warning message to the Android log at warning level under the fixed tag WarningLog.
 */
package unnamed;

import android.util.Log;

public final class WarningLog {
    public static void logWarning(String message) {
        Log.w("WarningLog", message);
    }
}
