package app.ref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * A reference to a WebView that is held weakly. This allows the WebView to be
 * garbage collected while still retaining a way to access it.
 */
public class WebViewRef extends WeakReference<WebView> {

    /**
     * Constructs a new WebViewRef for the given WebView.
     *
     * @param referent The WebView to which this reference will point.
     */
    public WebViewRef(WebView referent) {
        // The WebView is held weakly, so get() returns null once it has been collected and callers
        // must check.
        super(referent);
    }
}
