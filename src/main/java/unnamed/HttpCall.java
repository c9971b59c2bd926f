/*
 * Stands for an HTTP call that is handed back to callbacks; it declares no methods.
 */
package unnamed;

public interface HttpCall {
}
