/*
 * Mutable holder for the request time in milliseconds, which AdRequests.build copies into a
 * request.
 */
package unnamed;

public class AdRequestConfig {
    public long requestTimeMillis;
}
