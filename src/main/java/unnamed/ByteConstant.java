/*
 * Constant holding a byte; its type resolves to the built-in kotlin Byte.
 */
package unnamed;

public class ByteConstant extends ConstantValue {
    public ByteConstant(byte value) {
        super(value, "Byte");
    }
}
