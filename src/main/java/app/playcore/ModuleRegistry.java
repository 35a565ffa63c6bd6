/*
 * Static registry holding two module-name sets and a per-key cache of version maps.
 */
package app.playcore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ModuleRegistry {
    public static final Set updateAndReviewModules = new HashSet(Arrays.asList("app_update", "review"));
    public static final Set nativeAndUnityModules = new HashSet(Arrays.asList("native", "unity"));
    public static final PlayCoreLogger logger = new PlayCoreLogger("PlayCoreVersion");
    public static final Map versionCache = new HashMap();

    /**
     * Synchronized so the first caller builds and stores the map once, and later calls return that
     * same cached map.
     */
    public static synchronized Map getVersions(String moduleName) {
        if (!versionCache.containsKey("app_update")) {
            Map versions = new HashMap();
            versions.put("java", 11004);
            versionCache.put("app_update", versions);
        }

        return (Map)versionCache.get("app_update");
    }
}
