package com.aspose.slides.internal.graphics;

/**
 * The font families that stand for the CSS generic families: serif, sans-serif and monospace,
 * each named by the installed face that renders it.
 */
public final class GenericFontFamily {
    private static final GenericFontFamily SERIF = new GenericFontFamily("Times New Roman");
    private static final GenericFontFamily SANS_SERIF = new GenericFontFamily("Microsoft Sans Serif");
    private static final GenericFontFamily MONOSPACE = new GenericFontFamily("Courier New");

    private final String name;

    private GenericFontFamily(String name) {
        this.name = name;
    }

    public static GenericFontFamily serif() {
        return SERIF;
    }

    public static GenericFontFamily sansSerif() {
        return SANS_SERIF;
    }

    public static GenericFontFamily monospace() {
        return MONOSPACE;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
