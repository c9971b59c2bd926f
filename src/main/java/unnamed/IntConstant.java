/*
 * An Int constant, stored with the type name "Int".
 */
package unnamed;

public class IntConstant extends ConstantValue {
    public IntConstant(int value) {
        super(value, "Int");
    }
}
