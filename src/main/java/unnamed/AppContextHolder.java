/*
 * Holds the ReactHostHandle given at construction.
 */
package unnamed;

public class AppContextHolder {
    public final ReactHostHandle host;

    public AppContextHolder(ReactHostHandle host) {
        this.host = host;
    }
}
