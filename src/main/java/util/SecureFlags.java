/*
 * Tests the FLAG_SECURE bit in the window's layout attributes; other flags set alongside it do not
 * change the answer.
 */
package util;

import android.app.Activity;
import android.view.WindowManager;

public final class SecureFlags {
    private SecureFlags() {
    }

    /** Whether the activity's window is marked secure (no screenshots). */
    public static boolean isSecure(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }
}
