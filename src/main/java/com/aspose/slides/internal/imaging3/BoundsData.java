/*
 * Snapshot of a basic metafile header's seven values, copied once at construction into private
 * fields: left, top, right, depth and flags are narrowed by cast to short, and width and height to
 * int.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.basicheader.BasicHeader;

public final class BoundsData
{

    public BoundsData(BasicHeader bounds)
    {
        left = (short)bounds.getLeft();
        top = (short)bounds.getTop();
        width = (int)bounds.getWidth();
        right = (short)bounds.getRight();
        height = (int)bounds.getHeight();
        depth = (short)bounds.getDepth();
        flags = (short)bounds.getFlags();
    }

    private short left;
    private short top;
    private int width;
    private short right;
    private int height;
    private short depth;
    private short flags;

}
