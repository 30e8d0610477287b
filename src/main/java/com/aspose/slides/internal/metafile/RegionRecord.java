/*
 * Reads a region as a bounding rectangle plus a list of rectangles, from either an EMF record or a
 * WMF scan-based region record, and clears any earlier rectangles on each read.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;

public class RegionRecord implements GdiObject
{
    @Override
    public final int getType()
    {
        return 4;
    }

    private int newhandle;

    @Override
    public final void setHandle(int idx)
    {
        newhandle = idx;
    }

    public final void readFromEmf(EmfReader reader)
    {
        reader.readInt32();
        reader.readInt32();
        final int count = reader.readInt32();
        reader.readInt32();
        // Of the four 32-bit header values, only the third, the rectangle count, is kept; bounds
        // is overwritten in place, so a reference returned earlier by getBounds sees the new
        // value.
        reader.readRectangle().copyTo(bounds);
        rects.clear();
        for (int i = 0; i < count; i++)
        {
            rects.addItem(reader.readRectangle().copy());
        }
    }

    public final void readFromWmf(WmfReader reader)
    {
        reader.readInt16();
        reader.readInt16();
        reader.readInt32();
        reader.readInt16();
        short nScans = reader.readInt16(); // scan count
        reader.readInt16();
        reader.readRectangleReversed().copyTo(bounds);

        rects.clear();
        for (int i = 0; i < nScans; i++)
        {
            final int rngCount = reader.readUInt16() & 65535;
            final int rngMaxLeft = reader.readUInt16() & 65535;
            final int rngMinLeft = reader.readUInt16() & 65535;
            // Each pair of words is an x range; e.g. rngMaxLeft 10, rngMinLeft 30 and the pair 5,
            // 20 give a rectangle at (5, 10), 15 wide and 20 high.
            for (int rr = 0; rr + 1 < rngCount; rr += 2)
            {
                int rngXMin = reader.readUInt16() & 65535;
                int rngXMax = reader.readUInt16() & 65535;
                rects.addItem(new RectangleF(rngXMin, rngMaxLeft, rngXMax - rngXMin, rngMinLeft - rngMaxLeft));
            }
            reader.readUInt16(); // skip
        }
    }

    /**
     * Holds its own copy of EMPTY, so the copyTo calls never write into the shared constant.
     */
    private RectangleF bounds = RectangleF.EMPTY.copy();

    public final RectangleF getBounds()
    {
        return bounds;
    }

    @Override
    public final int getSlot()
    {
        return newhandle;
    }

    private final List<RectangleF> rects = new List<RectangleF>();

    public final List<RectangleF> getRects()
    {
        return rects;
    }

    /** Reads the record from a WMF stream; same as readFromWmf. */
    public final void read(WmfReader reader)
    {
        readFromWmf(reader);
    }
}
