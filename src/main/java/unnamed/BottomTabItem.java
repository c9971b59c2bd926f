/*
 * Tab item holding a TabAppearance fixed at construction and returned by its one getter.
 */
package unnamed;

public class BottomTabItem {
    private final TabAppearance appearance;

    public BottomTabItem(TabAppearance appearance) {
        this.appearance = appearance;
    }

    public TabAppearance getAppearance$react_native_screens_release() {
        return appearance;
    }
}
