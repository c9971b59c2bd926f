/*
 * An iterable series of ints, such as IntSpan; it adds nothing to Iterable.
 */
package unnamed;

public interface IntSeries extends Iterable {
}
