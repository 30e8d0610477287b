package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry.TextLine;

/**
 * Writes a text line as a text definition record under the given character id.
 */
public class TextLineWriter extends TextWriter
{
    public TextLineWriter(PageContentWriter writer)
    {
        super(writer);
    }

    public final void write(TextLine textLine, short id)
    {
        writeText(textLine, id);
    }
}
