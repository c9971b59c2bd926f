/*
 * Immutable description of an annotation: its type, its map of arguments, and the source element
 * it is attached to.
 */
package unnamed;

import java.util.Map;

public class AnnotationModel {
    public final SimpleType type;
    public final Map arguments;
    public final SourceElement source;

    public AnnotationModel(SimpleType type, Map arguments, SourceElement source) {
        this.type = type;
        this.arguments = arguments;
        this.source = source;
    }
}
