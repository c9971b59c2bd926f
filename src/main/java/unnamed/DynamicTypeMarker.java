/*
 * Marker interface narrowing TypeMarker; it adds no methods.
 */
package unnamed;

public interface DynamicTypeMarker extends TypeMarker {
}
