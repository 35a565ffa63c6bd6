package app.ref;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A reference to a View that is held weakly. This allows the View to be
 * garbage collected while still retaining a way to access it.
 */
public class ViewRef extends WeakReference<View> {

    /**
     * Constructs a new ViewRef for the given View.
     *
     * @param referent The View to which this reference will point.
     */
    public ViewRef(View referent) {
        // The View is held weakly, so get() returns null once it has been collected and callers
        // must check.
        super(referent);
    }
}
