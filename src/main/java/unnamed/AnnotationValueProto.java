/*
 * Mutable holder for one serialized annotation argument value. It carries flags, a kind, and a
 * field for each kind of payload: integer, float, double, string id, class id with array
 * dimensions, enum id, a nested annotation, or array elements.
 */
package unnamed;

import java.util.List;

public class AnnotationValueProto {
    public int flags;
    public ValueKind kind;
    public long intValue;
    public float floatValue;
    public double doubleValue;
    public int stringValue;
    public int classId;
    public int arrayDimensionCount;
    public int enumValueId;
    public AnnotationProto annotation;
    public List arrayElements;
}
