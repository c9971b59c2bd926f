package unnamed;

import java.util.function.Supplier;

public final class ProtoBuilder {
    public ProtoMessage instance;
    private final Supplier<ProtoMessage> factory;
    private boolean built;

    ProtoBuilder(Supplier<ProtoMessage> factory) {
        this.factory = factory;
        this.instance = factory.get();
    }

    // A message build() gave out stays as it was: the next change goes to a copy
    public void copyOnWrite() {
        if (built) {
            ProtoMessage copy = factory.get();
            copy.fields.putAll(instance.fields);
            instance = copy;
            built = false;
        }
    }

    public ProtoMessage build() {
        built = true;
        return instance;
    }
}
