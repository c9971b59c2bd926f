/*
 * Turns a list of header pairs into a Bundle keyed by header name; every list element must be a
 * HeaderPair.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public class FetchHelper {
    public static Bundle headersToBundle(FetchHelper helper, List headers) {
        Bundle bundle = new Bundle();
        for (HeaderPair header : (List<HeaderPair>) headers) {
            String previous = bundle.getString(header.name);
            // A repeated name keeps one entry, with its values joined in list order; for example,
            // Accept a then Accept b gives "a, b".
            bundle.putString(header.name, previous == null ? header.value : previous + ", " + header.value);
        }
        return bundle;
    }
}
