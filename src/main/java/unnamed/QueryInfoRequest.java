/*
 * Bundles what a query-info request carries: an ad unit id, an ad format, an extras Bundle and an
 * ad request parcel, all fixed at construction.
 */
package unnamed;

import android.os.Bundle;

public class QueryInfoRequest {
    public final String adUnitId;
    public final String adFormat;
    public final Bundle extras;
    public final AdRequestParcel request;

    public QueryInfoRequest(String adUnitId, String adFormat, Bundle extras, AdRequestParcel request) {
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.extras = extras;
        this.request = request;
    }
}
