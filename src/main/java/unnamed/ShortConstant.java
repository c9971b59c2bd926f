/*
 * A constant value that wraps a short and carries the type label Short.
 */
package unnamed;

public class ShortConstant extends ConstantValue {
    public ShortConstant(short value) {
        super(value, "Short");
    }
}
