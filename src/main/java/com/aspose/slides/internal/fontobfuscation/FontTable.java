package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The fonts of a metafile by their index in it (see {@link FontEntry}); starts empty.
 */
public class FontTable
{
    private final Dictionary<Integer, FontEntry> entries = new Dictionary<Integer, FontEntry>();

    /** The fonts, keyed by {@link FontEntry#getIndex()}. */
    public final Dictionary<Integer, FontEntry> getEntries()
    {
        return entries;
    }
}
