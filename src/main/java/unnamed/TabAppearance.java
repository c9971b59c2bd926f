/*
 * Holds the icon size and the active indicator height as boxed floats, either of which can be
 * null.
 */
package unnamed;

public class TabAppearance {
    public Float iconSize;
    public Float activeIndicatorHeight;
}
