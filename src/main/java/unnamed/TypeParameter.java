package unnamed;

import java.util.List;

// A type using it has a constructor with this as declaration and the upper bounds as supertypes
public class TypeParameter implements TypeParameterMarker, ClassifierModel {
    public final String name;
    public final ParameterVariance variance;
    public final List upperBounds;

    public TypeParameter(String name, ParameterVariance variance, List upperBounds) {
        this.name = name;
        this.variance = variance;
        this.upperBounds = upperBounds;
    }

    @Override
    public ParameterVariance getVariance() {
        return variance;
    }
}
