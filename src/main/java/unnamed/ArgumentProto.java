/*
 * Serialized annotation argument: a name id paired with its value.
 */
package unnamed;

public class ArgumentProto {
    public int nameId;
    public AnnotationValueProto value;
}
