/*
 * Exposes a host's current ReactApplicationContext to callers that need it.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

public interface ReactHostHandle {
    ReactApplicationContext currentReactContext();
}
