/*
 * Callback interface that receives an Android Activity through onActivity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityListener {
    void onActivity(Activity activity);
}
