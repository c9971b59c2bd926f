/*
 * Sends error and warning messages to Android's log under the shared tag ErrorLog, at error and
 * warning level respectively.
 */
package unnamed;

import android.util.Log;

public final class ErrorLog {
    public static final String TAG = "ErrorLog";

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
