/*
 * Numbers each window state and registers it in a map keyed by that number. The map is created
 * lazily inside getLookup because enum constants are constructed before static field initializers
 * run.
 */
package com.aspose.slides.internal.diagnostics;

import java.util.HashMap;

public enum WindowState {
    Hidden(1),
    Maximized(3),
    Minimized(2),
    Normal(0);

    private int value;
    private static HashMap<Integer, WindowState> lookup;

    private WindowState(int value) {
        this.value = value;
        getLookup().put(value, this);
    }

    private static synchronized HashMap<Integer, WindowState> getLookup() {
        if (lookup == null)
            lookup = new HashMap<Integer, WindowState>();
        return lookup;
    }
}
