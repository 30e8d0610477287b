package com.aspose.slides.internal.converters;

/**
 * How the content matched by a wildcard is validated: strictly (a declaration is required), laxly
 * (validated where a declaration is found) or not at all.
 */
public final class CompModifier {
    public static final CompModifier STRICT = new CompModifier("strict");
    public static final CompModifier LAX = new CompModifier("lax");
    public static final CompModifier SKIP = new CompModifier("skip");

    private final String name;

    private CompModifier(String name) {
        this.name = name;
    }

    /** The mode named by a processContents value; strict when the value is absent. */
    public static CompModifier parse(String value) {
        if (value == null || "strict".equals(value)) {
            return STRICT;
        }
        if ("lax".equals(value)) {
            return LAX;
        }
        if ("skip".equals(value)) {
            return SKIP;
        }
        throw new IllegalArgumentException("The processContents value '" + value + "' is invalid.");
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
