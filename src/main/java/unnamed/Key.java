package unnamed;

// The base type of every key that the key parsers, serializers and primitive factories pass around
public interface Key {
}
