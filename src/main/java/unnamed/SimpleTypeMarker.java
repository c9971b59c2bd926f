/*
 * A marker for simple rigid types, implemented by SimpleType.
 */
package unnamed;

public interface SimpleTypeMarker extends RigidTypeMarker {
}
