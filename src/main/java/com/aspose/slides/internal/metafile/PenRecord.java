/*
 * Holds a pen read from EMF pen, extended pen or WMF pen records and builds a drawing Pen from it.
 * The readers and setPenStyle store the packed style word, width, colour and, for extended pens, a
 * hatch index or DIB pattern, and each ends with updateDashStyle, which turns the pen off when the
 * low four style bits equal 5. createPen then picks the paint from brushType and decodes the style
 * word into dash style, end caps and line join, throwing InvalidOperationException for cap or join
 * codes it does not know.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.ms.System.MathUtil;

public class PenRecord implements GdiObject
{
    private int index;

    @Override
    public final int getType()
    {
        return 2;
    }

    private int penStyle = 0;
    private float width = 1.0f;
    private Brush color = Brush.DEFAULT;
    private int pattern = 0;
    /**
     * As createPen reads it: 0 no pen, 1 solid colour, 2 hatch, 3 bitmap pattern; any other value
     * also gives a solid pen.
     */
    private int brushType = 1;
    private byte[] dashData; // pattern image data

    private static void applyDashStyle(Pen dest, int style)
    {
        switch (style)
        {
        case 0:
            dest.setDashStyle(0);
            break;
        case 1:
            dest.setDashStyle(1);
            break;
        case 2:
            dest.setDashStyle(2);
            break;
        case 3:
            dest.setDashStyle(3);
            break;
        case 4:
            dest.setDashStyle(4);
            break;
        case 5:
            // other styles leave the dash style unchanged
            break;
        }
    }

    /**
     * Maps join bits 0, 4096 and 8192 to line-join values 2, 1 and 0.
     */
    private static void applyLineJoin(Pen dest, int style)
    {
        int ret = 0;
        switch (style)
        {
        case 0:
            ret = 2;
            break;
        case 4096:
            ret = 1;
            break;
        case 8192:
            ret = 0;
            break;
        default:
            throw new InvalidOperationException("Unknown pen join style.");
        }
        dest.setLineJoin(ret);
    }

    /**
     * Maps cap bits 0, 256 and 512 to cap values 2, 1 and 0 and applies the same value to both
     * ends of the line.
     */
    private static void applyEndCap(Pen dest, int style)
    {
        int endCapValue = 0;
        switch (style)
        {
        case 0:
            endCapValue = 2;
            break;
        case 256:
            endCapValue = 1;
            break;
        case 512:
            endCapValue = 0;
            break;
        default:
            throw new InvalidOperationException("Unknown pen end cap style.");
        }
        dest.setStartCap(endCapValue);
        dest.setEndCap(endCapValue);
    }

    private void updateDashStyle()
    {
        // a null pen style disables the pen
        if ((penStyle & 15) == 5)
        {
            brushType = 0;
        }
    }

    public final Pen createPen(Brush brush)
    {
        Pen activePen = null;
        switch (brushType)
        {
        // A null result means nothing is stroked, so callers must handle it.
        case 0:
            return null;
        case 1:
            activePen = new Pen(color, width);
            break;
        case 2:
            HatchBrush hatchBrush = new HatchBrush(pattern, color, brush);
            activePen = new Pen(hatchBrush, width);
            break;
        case 3:
            Image2 image = new Image2(dashData, 0);
            activePen = new Pen(image, width);
            break;
        default:
            activePen = new Pen(color, width);
            break;
        }
        // Example: style 4608 gives dash 1 from the low four bits, cap bits 512 so caps 0, and
        // join bits 4096 so join 1.
        applyDashStyle(activePen, (penStyle & 15));
        applyEndCap(activePen, (penStyle & 3840));
        applyLineJoin(activePen, (penStyle & 61440));
        return activePen;
    }

    @Override
    public final void setHandle(int idx)
    {
        index = idx;
    }

    public final void readFromEmf(EmfReader reader)
    {
        index = reader.readInt32();
        penStyle = reader.readInt32();
        // Widths below 1 are raised to 1, so a zero-width pen still draws at width 1.
        width = MathUtil.maxInt32(reader.readInt32(), 1);
        reader.readInt32(); // ignored
        color = reader.readColor();
        updateDashStyle();
    }

    public final void readFromWmf(WmfReader reader)
    {
        penStyle = reader.readInt16();
        width = MathUtil.maxInt16(reader.readInt16(), (short)1);
        reader.readInt16(); // ignored
        color = reader.readColor();
        updateDashStyle();
    }

    @Override
    public final int getSlot()
    {
        return index;
    }

    public final void setPenStyle(int value)
    {
        penStyle = value;
        updateDashStyle();
    }

    public final void readExtPen(EmfReader reader)
    {
        index = reader.readInt32();
        reader.readInt32();
        int cbBmiSize = reader.readInt32();
        reader.readInt32();
        int cbBitsSize = reader.readInt32();
        penStyle = (int)reader.readUInt32();
        width = MathUtil.maxInt32(reader.readInt32(), 1);
        int brushStyle = (int)reader.readUInt32();
        // Brush styles 0 and 2 carry a colour; for other styles the 4-byte colour field is read
        // and dropped so the following fields stay in place.
        if (brushStyle == 0 || brushStyle == 2)
        {
            color = reader.readColor();
        }
        else
        {
            reader.readInt32(); // color ignored
        }
        pattern = reader.readInt32();
        // Bit 2 is set for styles 2, 3, 6 and 7, so style 6 first becomes a hatch here and is then
        // switched to the bitmap type below.
        if ((brushStyle & 2) == 2)
        {
            brushType = 2;
        }
        // Consumes the dash-entry count and its entries.
        reader.readIntArray();
        if (brushStyle == 6)
        {
            brushType = 3;
            reader.readInt32();
            // cbBmiSize and cbBitsSize from the header give the sizes of the bitmap info and bits
            // that convertDibToBmp turns into BMP bytes for the pattern image.
            dashData = ImageFormatDetector.convertDibToBmp(reader, cbBmiSize, cbBitsSize);
        }
        updateDashStyle();
    }

    public final void setBrushColor(Brush brush)
    {
        color = brush;
    }

    /** Reads the record from a WMF stream; same as readFromWmf. */
    public final void read(WmfReader reader)
    {
        readFromWmf(reader);
    }
}
