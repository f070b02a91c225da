// Stand-in for DevUtils' dev.utils.app.ClickUtils: fast double-click checks, one assist per key.
package dev.utils.app;

import java.util.HashMap;
import java.util.Map;

public final class ClickUtils {
    private static final Map<Object, ClickAssist> ASSISTS = new HashMap<>();

    private ClickUtils() {
    }

    public static ClickAssist get(Object key) {
        ClickAssist assist = ASSISTS.get(key);
        if (assist == null) {
            assist = new ClickAssist();
            ASSISTS.put(key, assist);
        }
        return assist;
    }

    public static void remove(Object key) {
        ASSISTS.remove(key);
    }

    /**
     * Remembers the last click time per tag.
     */
    public static class ClickAssist {
        private final Map<Object, Long> lastClickTimes = new HashMap<>();

        /**
         * True when the previous click on tag was less than intervalTime ms ago; otherwise the
         * click is recorded and false is returned.
         */
        public boolean isFastDoubleClick(Object tag, long intervalTime) {
            long now = System.currentTimeMillis();
            Long last = lastClickTimes.get(tag);
            if (last != null && now - last < intervalTime) {
                return true;
            }
            lastClickTimes.put(tag, now);
            return false;
        }
    }
}
