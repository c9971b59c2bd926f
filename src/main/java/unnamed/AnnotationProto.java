/*
 * Serialized annotation: an integer id plus a raw list of arguments.
 */
package unnamed;

import java.util.List;

public class AnnotationProto {
    public int id;
    public List arguments;
}
