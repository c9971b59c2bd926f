/*
 * Bundles what a type check runs with: whether error types and stub types count as equal to
 * anything, the holder context, a type preparator and a refiner, all fixed at construction.
 */
package unnamed;

public class TypeCheckState {
    public final boolean errorTypeEqualsToAnything;
    public final boolean stubTypeEqualsToAnything;
    public final ComponentHolder context;
    public final DefaultTypePreparator preparator;
    public final DefaultTypeRefiner refiner;

    public TypeCheckState(boolean errorTypes, boolean stubTypes, ComponentHolder context, DefaultTypePreparator preparator,
            DefaultTypeRefiner refiner) {
        this.errorTypeEqualsToAnything = errorTypes;
        this.stubTypeEqualsToAnything = stubTypes;
        this.context = context;
        this.preparator = preparator;
        this.refiner = refiner;
    }
}
