/*
 * A WebView that passes every constructor's context through getFixedContext before the superclass
 * sees it. Built from code or inflated from a layout, the view therefore runs on a context made
 * from a new, empty Configuration rather than on the context it was given.
 */
package com.telrevex.office.ui.customerview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    // Wraps the context in one built from a fresh default configuration
    public static Context getFixedContext(Context context) {
        // Each call creates a new context object; nothing is cached between constructions.
        return context.createConfigurationContext(new Configuration());
    }
}
