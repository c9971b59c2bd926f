/*
 * Mutable reporter state: context, version and URL strings, a file-logging switch and log file,
 * default parameters in insertion order, and a merge rule for each parameter name.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class CsiReporter {
    public Context context;
    public String afmaVersion;
    public String csiUrl;
    public AtomicBoolean fileLoggingEnabled;
    public File logFile;
    public final LinkedHashMap<String, String> defaultParams = new LinkedHashMap<>();
    public final HashMap<String, ParamMergeRule> paramMergeRules = new HashMap<>();
}
