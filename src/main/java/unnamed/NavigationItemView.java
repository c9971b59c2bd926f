/*
 * A plain Android View built from a context, with no drawing or behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class NavigationItemView extends View {
    public NavigationItemView(Context context) {
        super(context);
    }
}
