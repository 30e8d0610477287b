package com.aspose.slides.internal.diagnostics;

/**
 * Debug checks of conditions the code relies on; like {@link Debug}, they only fail when the JVM
 * runs with assertions enabled.
 */
public final class Assert {
    private Assert() {
    }

    public static void isTrue(boolean condition) {
        Debug.assertTrue(condition);
    }
}
