package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void dimen() {
        Context c = RuntimeEnvironment.getApplication();
        float d = c.getResources().getDisplayMetrics().density;
        assertEquals(24f, c.getResources().getDimension(com.nordteknik.hesapci2.R.dimen.mtrl_navigation_bar_item_default_icon_size) / d, 0.01);
        com.facebook.react.common.LifecycleState s = com.facebook.react.common.LifecycleState.RESUMED;
    }
}
