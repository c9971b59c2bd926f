/*
 * An empty interface that acts only as a type tag.
 */
package unnamed;

public interface KeyManagerMarker {
}
