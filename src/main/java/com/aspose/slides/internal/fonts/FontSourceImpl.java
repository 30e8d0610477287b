package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Font source over font bytes that may have been made from other data (for example a font
 * converted or cut down from a file a document embeds); the original bytes, when kept, are the
 * ones to store again.
 */
public class FontSourceImpl extends FontSource
{
    private final byte[] data;
    private final byte[] originalData;

    public FontSourceImpl(byte[] data, byte[] originalData)
    {
        this.data = data;
        this.originalData = originalData;
    }

    /** The bytes the font was made from, or null when the font data is the original. */
    public final byte[] getOriginalData()
    {
        return originalData;
    }

    @Override
    public boolean isFixedWidth()
    {
        return data != null;
    }

    @Override
    public ImageStream getFontData()
    {
        return new MemoryStream(data);
    }
}
