/*
 * Writes a fixed-size table of RGB triples, three bytes per entry, taking palette entries in order
 * and filling any slots left over with one fill color.
 */
package com.aspose.slides.internal.gif;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.drawing.RgbColor;
import com.aspose.slides.internal.io.ImageStream;

public class ColorTableWriter
{
    /**
     * maxBitsCount counts entries written. A two-color palette with maxBitsCount 4 writes 12
     * bytes, the last six from diffColor, and palette entries past maxBitsCount are dropped.
     */
    public static void writeColors(ImageStream imageStream, int maxBitsCount, IGenericList<RgbColor> palette, RgbColor diffColor)
    {
        int i;
        for (i = 0; i < maxBitsCount && i < palette.size(); ++i)
        {
            RgbColor color = palette.get_Item(i).copy();

            imageStream.writeByte(color.red);
            imageStream.writeByte(color.green);
            imageStream.writeByte(color.blue);
        }

        // Pad the rest of the table with the fill color
        for (; i < maxBitsCount; ++i)
        {
            imageStream.writeByte(diffColor.red);
            imageStream.writeByte(diffColor.green);
            imageStream.writeByte(diffColor.blue);
        }
    }
}
