// Stands in for the RongCloud IM SDK: a plain stand-in written from the app's calls, not the vendor's code.
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import io.rong.imlib.model.UserInfo;

/**
 * The kit's shared state: its own event bus (not EventBus.getDefault()) and the user info cache,
 * keyed by user id.
 */
public class RongContext {
    private static final RongContext instance = new RongContext();
    private final EventBus eventBus = new EventBus();
    private final Map<String, UserInfo> userInfoCache = new HashMap<String, UserInfo>();

    public static RongContext getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public Map<String, UserInfo> getUserInfoCache() {
        return userInfoCache;
    }
}
