/*
 * Empty base type for a key's parameters, as they pass through the parameter parsers and
 * serializers.
 */
package unnamed;

public interface KeyParameters {
}
