/*
 * A Long constant, stored with the type name "Long".
 */
package unnamed;

public class LongConstant extends ConstantValue {
    public LongConstant(long value) {
        super(value, "Long");
    }
}
