package unnamed;

import java.util.Objects;

public abstract class ConstantValue {
    public final Object value;
    // The name of the built-in class the value is of, or null where typeIn is overridden
    public final String builtInType;

    protected ConstantValue(Object value, String builtInType) {
        this.value = value;
        this.builtInType = builtInType;
    }

    public AbstractType typeIn(ModuleScope module) {
        return module.getBuiltIns().type(builtInType);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && Objects.equals(value, ((ConstantValue) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
