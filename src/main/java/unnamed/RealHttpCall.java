/*
 * An HttpCall whose canceled flag is volatile, so a cancel set on one thread is seen by other
 * threads.
 */
package unnamed;

public class RealHttpCall implements HttpCall {
    public volatile boolean canceled;
}
