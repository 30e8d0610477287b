package com.aspose.slides.internal.fonts;

/**
 * Font source over the bytes of a whole font file or font collection.
 */
public class FontBytesSource extends MemoryFontSource
{
    public FontBytesSource(byte[] data)
    {
        super(data);
    }

    public final int getLength()
    {
        return getData() == null ? 0 : getData().length;
    }
}
