package unnamed;

// Turns a declared supertype into the supertype of one particular type
public interface SupertypesPolicy {
    SimpleType transformType(TypeMarker supertype);
}
