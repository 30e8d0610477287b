package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.fontobfuscation.ResourceEntry;

/**
 * Font resources for text whose font is missing or unknown: the standard Helvetica font, with
 * the usual text space of 1/1000 of the font size.
 */
public final class ResourceEntryFactory
{
    /** The name of the standard font used when a content stream names no known font. */
    private static final String DEFAULT_FONT_NAME = "Helvetica";

    private static final ResourceEntry DEFAULT = createDefault();

    private ResourceEntryFactory()
    {
    }

    /** The shared default entry; callers must not change it. */
    public static ResourceEntry getDefault()
    {
        return DEFAULT;
    }

    /** A new default entry, for a state that may change its own copy. */
    public static ResourceEntry createDefault()
    {
        return new FontResourceEntry(DEFAULT_FONT_NAME, null);
    }
}
