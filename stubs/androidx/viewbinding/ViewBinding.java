// Stand-in for androidx.viewbinding (databinding's viewbinding artifact, not served here).
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout: gives its root view. */
public interface ViewBinding {
    View getRoot();
}
