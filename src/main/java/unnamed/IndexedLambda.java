package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class IndexedLambda implements Supplier {
    public final int kind;
    public final ComponentHolder holder;

    public IndexedLambda(int kind, ComponentHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    // Kind 25: the states by qualified name, looked up for the name or else its closest enclosing package
    @Override
    public Object get() {
        Map states = new HashMap((Map) holder.owner);
        return (Function<String, Object>) name -> {
            while (!states.containsKey(name) && name.contains(".")) {
                name = name.substring(0, name.lastIndexOf('.'));
            }
            return states.get(name);
        };
    }
}
