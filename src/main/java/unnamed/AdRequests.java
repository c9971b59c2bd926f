/*
 * Builds an AdRequestParcel from a fixed set of default values plus the request time taken from
 * the config.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class AdRequests {
    public static AdRequestParcel build(Context context, AdRequestConfig config) {
        // The request time must stay at index 25 of these 28 values, because AdRequestParcel reads
        // it back from there. It is a long, so it autoboxes to Long and the constructor's (Long)
        // cast succeeds.
        return new AdRequestParcel(8, -1L, new Bundle(), -1, new ArrayList(), false, -1, false, null, null, null, null,
                new Bundle(), new Bundle(), new ArrayList(), null, null, false, null, -1, null,
                new ArrayList(), 60000, null, 0, config.requestTimeMillis, 0L, -1);
    }
}
