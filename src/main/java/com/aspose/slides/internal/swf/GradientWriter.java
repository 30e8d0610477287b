/*
 * Writes a gradient record: two 2-bit fields, a 4-bit stop count, then one ratio byte and one
 * color per stop. The stops come from the brush, or, when it has none, from its start and end
 * colors.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.runtime.TypeChecker;

public class GradientWriter extends OperatorWriter
{
    public GradientWriter(PageContentWriter fontSwfTag)
    {
        super(fontSwfTag);
    }

    private void writeStop(ColorValue color, byte ratio)
    {
        // & 255 turns the signed byte back into the range 0 to 255. For example, (byte)255 is -1
        // and comes out as 255.
        getWriter().writeByte((int)ratio & 255);
        getWriter().writeColor(color);
    }

    public final void writeGradient(GradientBrush grBr)
    {
        getWriter().writeBits(2, 2, false);
        getWriter().writeBits(0, 2, false);
        if (grBr.getStops() == null)
        {
            getWriter().writeBits(2, 4, false);
            writeStop(grBr.getStartColor(), (byte)0);
            writeStop(grBr.getEndColor(), (byte)255);
        }
        else
        {
            // At most 15 stops fit the 4-bit count, so any later stops are dropped. A stop at
            // position 0.5 gives 127.5 before toByte converts it.
            int count = Math.min(grBr.getStops().length, 15);
            getWriter().writeBits(count, 4, false);
            for (int i = 0; i < count; i++)
            {
                byte ratio = TypeChecker.toByte(grBr.getStops()[i].getPosition() * 255, 13);
                writeStop(grBr.getStops()[i].getColor(), ratio);
            }
        }
    }
}
