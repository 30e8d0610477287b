/*
 * Writes one glyph record: two 4-bit fields (1, then 0), then a shape framed by beginShape and
 * endShape. The shape is either empty or the glyph path converted to a TextShape and drawn by
 * ShapeWriter.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.fonts.GlyphContext;

public class ColorWriter extends OperatorWriter
{
    /**
     * One PathOperatorWriter on the same page writer is reused for every shape this instance
     * writes.
     */
    private PathOperatorWriter colorWriter;

    public ColorWriter(PageContentWriter fontSwfTag)
    {
        super(fontSwfTag);
        colorWriter = new PathOperatorWriter(fontSwfTag);
    }

    public final void writeDefaultColor()
    {
        getWriter().writeBits(1, 4, false);
        getWriter().writeBits(0, 4, false);
        colorWriter.beginShape();
        colorWriter.endShape();
    }

    public final void writeColor(GlyphContext path)
    {
        getWriter().writeBits(1, 4, false);
        getWriter().writeBits(0, 4, false);
        colorWriter.beginShape();
        TextShape shape = TextShape.fromPath(path);
        new ShapeWriter(colorWriter).writeShape(shape);
        colorWriter.endShape();
    }
}
