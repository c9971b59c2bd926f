/*
 * A marker for a type parameter that exposes only its declared variance.
 */
package unnamed;

public interface TypeParameterMarker {
    ParameterVariance getVariance();
}
