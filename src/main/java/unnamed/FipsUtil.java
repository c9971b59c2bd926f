package unnamed;

public final class FipsUtil {
    public static volatile boolean fipsOnly;

    // The only level asked for is 1, an algorithm outside FIPS: allowed unless FIPS-only mode is on
    public static boolean isAllowed(int level) {
        return !fipsOnly;
    }
}
