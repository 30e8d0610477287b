package com.aspose.slides.internal.area;

/** A block of the area tree; its content starts topOffset below its top edge. */
public class BlockArea extends Area {
    private int topOffset;

    public final int getTopOffset() { return topOffset; }
    public final void setTopOffset(int value) { topOffset = value; }
}
