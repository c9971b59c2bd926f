/*
 * A FrameLayout that exposes, through getScrollView, a ViewGroup its owner assigns; the value is
 * null until then.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ScrollContainerView extends FrameLayout {
    public ViewGroup scrollView;

    public ScrollContainerView(Context context) {
        super(context);
    }

    public ViewGroup getScrollView() {
        return scrollView;
    }
}
