package com.aspose.slides.internal.text;

import com.aspose.slides.internal.colors.ColorValue;

/** Colours used when a document gives none. */
public final class Palette {
    /** Opaque black, the default text and line colour. */
    public static final ColorValue DEFAULT = ColorValue.fromArgb(0xFF000000);

    private Palette() {
    }
}
