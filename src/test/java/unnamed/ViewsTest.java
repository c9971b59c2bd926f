/*
 * Tests ComponentHolder's drawable and view helpers under Robolectric: insetting a drawable to a
 * size, loading and tiling progress drawables, sizing bottom tab icons, and finding a scroll view
 * through weak references.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.drawable.*;
import android.widget.*;
import java.lang.ref.WeakReference;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void insetToSize() {
        var d = new ShapeDrawable();
        d.setIntrinsicWidth(10);
        d.setIntrinsicHeight(10);
        // A 10×10 drawable with arguments 10 and 20 must come back as an InsetDrawable 20 wide;
        // with 20 and 20 the same drawable is returned.
        assertEquals(20, ((InsetDrawable) ComponentHolder.insetToSize(d, 10, 20)).getIntrinsicWidth());
        assertSame(d, ComponentHolder.insetToSize(d, 20, 20));
    }

    @Test
    public void progressDrawables() {
        var bar = new SeekBar(app);
        var h = new ComponentHolder(bar);
        // Both attributes point at framework drawables, so the loaded results can be compared with
        // the framework's own resources.
        h.loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.indeterminateDrawable, "@android:drawable/progress_indeterminate_horizontal")
                .addAttribute(android.R.attr.progressDrawable, "@android:drawable/progress_horizontal").build(), 0);
        var anim = (AnimationDrawable) bar.getIndeterminateDrawable();
        assertEquals(3, anim.getNumberOfFrames()); // as many as the framework's animation-list
        // 10000 is the highest Drawable level.
        assertEquals(10000, anim.getLevel());
        var layers = (LayerDrawable) app.getDrawable(android.R.drawable.progress_horizontal);
        var tiled = (LayerDrawable) bar.getProgressDrawable();
        // Tiling must keep each layer's id from the framework's progress_horizontal layer list.
        for (int i = 0; i < 3; i++) assertEquals(layers.getId(i), tiled.getId(i));
        var bitmap = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Without clipping the bitmap becomes a ShapeDrawable painted with a BitmapShader; with
        // clipping it is wrapped in a ClipDrawable.
        assertTrue(((ShapeDrawable) h.tileDrawable(bitmap, false)).getPaint().getShader() instanceof BitmapShader);
        assertTrue(h.tileDrawable(bitmap, true) instanceof ClipDrawable);
    }

    @Test
    public void iconSizes() {
        var h = new ComponentHolder(new NavigationItemView(app), null);
        var a = new TabAppearance();
        var item = new BottomTabItem(a);
        // With no icon size set the default is 24; an icon size of 28 is expected to give an
        // active indicator height of 36, and a NaN icon size falls back to 24.
        assertEquals(24, h.getDefaultIconSize(), 0);
        a.iconSize = 28f;
        assertEquals(36, h.getActiveIndicatorHeight(item), 0);
        a.iconSize = Float.NaN;
        assertEquals(24, h.getIconSize(item), 0);
    }

    @Test
    public void scrollView() {
        var container = new ScrollContainerView(app);
        var cached = new FrameLayout(app);
        var root = new FrameLayout(app);
        var inner = new LinearLayout(app);
        var scroll = new ScrollView(app);
        root.addView(inner);
        inner.addView(scroll);
        container.scrollView = new FrameLayout(app);
        // owner weakly holds the container and state weakly holds the cached view.
        var h = new ComponentHolder(new WeakReference<>(container), new WeakReference<>(cached));
        // The lookup order: a cached view in state wins, then the container's scrollView, then a
        // ScrollView found in the tree (here two levels down), and null if the tree has none.
        assertSame(cached, h.findScrollView(root));
        h.state = new WeakReference<>(null);
        assertSame(container.scrollView, h.findScrollView(root));
        container.scrollView = null;
        assertSame(scroll, h.findScrollView(root));
        assertNull(h.findScrollView(new FrameLayout(app)));
        var nested = new androidx.core.widget.NestedScrollView(app);
        root.removeAllViews();
        root.addView(nested);
        // A NestedScrollView must be found by the tree search too.
        assertSame(nested, h.findScrollView(root));
        // Clears owner only when the argument is the container it holds, so a different instance
        // leaves it in place.
        h.clearIfReferenced(new ScrollContainerView(app));
        assertSame(container, ((WeakReference) h.owner).get());
        h.clearIfReferenced(container);
        assertNull(((WeakReference) h.owner).get());
    }
}
