/*
 * A marker subtype of TypeMarker; the type utilities require its instances to be SimpleType.
 */
package unnamed;

public interface RigidTypeMarker extends TypeMarker {
}
