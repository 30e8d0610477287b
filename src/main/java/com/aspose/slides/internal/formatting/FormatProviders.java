package com.aspose.slides.internal.formatting;

import java.util.Locale;

/** The format provider for numbers written into files: culture-independent (Java's root locale). */
public final class FormatProviders {
    public static final Locale DEFAULT = Locale.ROOT;

    private FormatProviders() {
    }

    public static Locale getDefault() {
        return DEFAULT;
    }
}
