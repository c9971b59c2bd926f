/*
 * Variance of a type parameter: invariant, in or out.
 */
package unnamed;

public enum ParameterVariance {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
