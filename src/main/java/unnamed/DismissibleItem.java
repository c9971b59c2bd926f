/*
 * Interface for items closed through a single dismiss method.
 */
package unnamed;

public interface DismissibleItem {
    void dismiss();
}
