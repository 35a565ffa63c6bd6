/*
 * Memoizes an AdCallback: each wrapper from create has its own map from argument to result.
 */
package helpers;

import java.util.HashMap;

import callbacks.AdCallback;

public final class TextWidthMeasurer {
    private TextWidthMeasurer() {
    }

    /** fn, remembering its result for each argument. */
    public static AdCallback create(AdCallback fn) {
        HashMap<Object, Object> results = new HashMap<>();
        return key -> {
            // This checks containsKey rather than testing for null, so a null result is cached too
            // and fn runs only once per key.
            if (!results.containsKey(key)) {
                results.put(key, fn.invoke(key));
            }
            return results.get(key);
        };
    }
}
