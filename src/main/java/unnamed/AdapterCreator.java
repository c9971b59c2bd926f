/*
 * Empty class; ClientApiBroker.newQueryInfoGenerator takes an instance of it as a parameter.
 */
package unnamed;

public class AdapterCreator {
}
