/*
 * A marker for one type argument; the utilities cast it to TypeProjection.
 */
package unnamed;

public interface TypeArgumentMarker {
}
