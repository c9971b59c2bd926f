/*
 * Constructor description holding an unmodifiable list of its value parameters, which
 * getValueParameters returns.
 */
package unnamed;

import java.util.List;

public class ConstructorModel implements FunctionModel {
    public final List valueParameters;

    public ConstructorModel(ValueParameter... valueParameters) {
        this.valueParameters = List.of(valueParameters);
    }

    @Override
    public List getValueParameters() {
        return valueParameters;
    }
}
