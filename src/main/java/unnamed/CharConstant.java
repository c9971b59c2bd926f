/*
 * Constant holding a Character; its type resolves to the built-in kotlin Char.
 */
package unnamed;

public class CharConstant extends ConstantValue {
    public CharConstant(Character value) {
        super(value, "Char");
    }
}
