package unnamed;

public final class Defaults {
    public static final int defaultCode = 0;
}
