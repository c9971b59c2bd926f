/*
 * Static helpers that convert pixels to density-independent pixels and map parameter variance to
 * type variance.
 */
package unnamed;

import android.view.View;

public final class Conversions {
    public static float pxToDp(View view, float px) {
        // Example: 30 px at a display density of 1.5 gives 20 dp.
        return px / view.getResources().getDisplayMetrics().density;
    }

    public static TypeVariance toTypeVariance(ParameterVariance variance) {
        // Any value other than IN_VARIANCE or OUT_VARIANCE maps to INV.
        switch (variance) {
            case IN_VARIANCE:
                return TypeVariance.IN;
            case OUT_VARIANCE:
                return TypeVariance.OUT;
            default:
                return TypeVariance.INV;
        }
    }
}
