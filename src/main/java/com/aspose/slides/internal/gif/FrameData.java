package com.aspose.slides.internal.gif;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.RgbColor;
import com.aspose.slides.internal.geometry.ImageRectangle;

/**
 * One GIF frame: its local palette (at most 256 colours), one palette index per pixel in row
 * order, and the rectangle of the logical screen it covers.
 */
public class FrameData
{
    public IGenericList<RgbColor> palette;
    public byte[] indices;
    public ImageRectangle rectangle;

    /** Checks that the parts fit together and returns this frame, ready to write. */
    public final FrameData build()
    {
        if (palette == null || indices == null || rectangle == null)
        {
            throw new ArgumentException("A frame needs a palette, indices and a rectangle.");
        }
        if (palette.size() > 256)
        {
            throw new ArgumentException("A GIF palette holds at most 256 colours.");
        }
        if (indices.length != rectangle.getWidth() * rectangle.getHeight())
        {
            throw new ArgumentException("One palette index is needed per pixel of the rectangle.");
        }
        return this;
    }
}
