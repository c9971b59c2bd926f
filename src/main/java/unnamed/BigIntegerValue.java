/*
 * Wraps a BigInteger so that equality and hash code follow the wrapped number.
 */
package unnamed;

import java.math.BigInteger;

// A secret integer
public final class BigIntegerValue {
    private final BigInteger value;

    /**
     * Package-private constructor, so instances are created only inside this package.
     */
    BigIntegerValue(BigInteger value) { this.value = value; }

    public BigInteger getBigInteger() { return value; }

    @Override
    public boolean equals(Object other) { return other instanceof BigIntegerValue v && value.equals(v.value); }

    @Override
    public int hashCode() { return value.hashCode(); }
}
