/*
 * Process-wide singleton exposing one ClientApiBroker.
 */
package unnamed;

public final class ClientApiRegistry {
    public static final ClientApiRegistry instance = new ClientApiRegistry();

    public final ClientApiBroker clientApi = new ClientApiBroker();
}
