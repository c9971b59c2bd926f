/*
 * Holds the log tag "Network".
 */
package unnamed;

public final class NetworkLog {
    public static final String TAG = "Network";
}
