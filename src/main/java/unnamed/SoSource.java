/*
 * An empty marker interface with no methods, so implementers are grouped only by type.
 */
package unnamed;

public interface SoSource {
}
