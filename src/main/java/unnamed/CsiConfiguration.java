/*
 * Mutable settings: a context, version and URL strings, and parameters kept in insertion order.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public class CsiConfiguration {
    public Context context;
    public String afmaVersion;
    public String csiUrl;
    public LinkedHashMap<String, String> params = new LinkedHashMap<>();
}
