/*
 * A float, double or Boolean constant; each constructor stores the value with its matching type
 * name.
 */
package unnamed;

public class PrimitiveConstant extends ConstantValue {
    public PrimitiveConstant(float value) {
        super(value, "Float");
    }

    public PrimitiveConstant(double value) {
        super(value, "Double");
    }

    public PrimitiveConstant(Boolean value) {
        super(value, "Boolean");
    }
}
