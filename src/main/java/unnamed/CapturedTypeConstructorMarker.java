/*
 * Marker interface narrowing TypeConstructorMarker; it adds no methods.
 */
package unnamed;

public interface CapturedTypeConstructorMarker extends TypeConstructorMarker {
}
