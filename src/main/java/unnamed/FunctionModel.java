/*
 * Exposes a function's value parameters as an untyped list.
 */
package unnamed;

import java.util.List;

public interface FunctionModel {
    List getValueParameters();
}
