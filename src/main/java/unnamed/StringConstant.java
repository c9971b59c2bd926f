/*
 * A constant value that wraps a string and carries the type label String.
 */
package unnamed;

public class StringConstant extends ConstantValue {
    public StringConstant(String value) {
        super(value, "String");
    }
}
