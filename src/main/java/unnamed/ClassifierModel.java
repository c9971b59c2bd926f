package unnamed;

// What a type constructor declares: a class (ClassModel) or another classifier
public interface ClassifierModel {
}
