/*
 * Marker interface narrowing SimpleTypeMarker; it adds no methods.
 */
package unnamed;

public interface CapturedTypeMarker extends SimpleTypeMarker {
}
