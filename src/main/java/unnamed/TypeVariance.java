/*
 * Closed set of three variance markers: IN, OUT and INV.
 */
package unnamed;

public enum TypeVariance {
    IN, OUT, INV
}
