package com.aspose.slides.internal.util;

/** Font name matching. */
public final class StringMatcher {
    private StringMatcher() {
    }

    /** True when the names are the same apart from case and surrounding white space. */
    public static boolean matches(String name, String target) {
        if (name == null || target == null) {
            return false;
        }
        return name.trim().equalsIgnoreCase(target.trim());
    }
}
