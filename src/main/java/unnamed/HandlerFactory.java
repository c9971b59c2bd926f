/*
 * Supplies a handler, which is typed only as Object.
 */
package unnamed;

public interface HandlerFactory {
    Object createHandler();
}
