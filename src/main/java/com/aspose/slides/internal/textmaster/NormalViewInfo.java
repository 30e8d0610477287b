/*
 * Maps the 20-byte normal view atom to fields and back. readData and writeData walk the same
 * order: two ratios, the two bar state bytes, the single-view byte and the flag byte. getLength
 * stays correct only while the two ratios together take 16 bytes.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 1044 with the settings of the normal view (20 bytes): the restored left and top
 * pane sizes as ratios, the vertical and horizontal bar states (0 restored, 1 minimized, 2
 * maximized), whether one view is preferred, and a flag byte (bit 0 outline icons hidden, bit 1
 * the vertical splitter snaps).
 */
public class NormalViewInfo extends Record {
    /**
     * Final and built here; readData and writeData call read and write on these same objects
     * instead of replacing them, so a ratio taken from a getter stays tied to this record.
     */
    private final ViewRatio restoredLeft = new ViewRatio();
    private final ViewRatio restoredTop = new ViewRatio();
    private int verticalBarState;
    private int horizontalBarState;
    private boolean preferSingleView;
    private boolean hideOutlineIcons;
    private boolean snapVerticalSplitter;

    public NormalViewInfo() {
        super(1044);
    }

    public final ViewRatio getRestoredLeft() {
        return restoredLeft;
    }

    public final ViewRatio getRestoredTop() {
        return restoredTop;
    }

    public final int getVerticalBarState() {
        return verticalBarState;
    }

    public final void setVerticalBarState(int value) {
        verticalBarState = value;
    }

    public final int getHorizontalBarState() {
        return horizontalBarState;
    }

    public final void setHorizontalBarState(int value) {
        horizontalBarState = value;
    }

    public final boolean getPreferSingleView() {
        return preferSingleView;
    }

    public final void setPreferSingleView(boolean value) {
        preferSingleView = value;
    }

    public final boolean getHideOutlineIcons() {
        return hideOutlineIcons;
    }

    public final void setHideOutlineIcons(boolean value) {
        hideOutlineIcons = value;
    }

    public final boolean getSnapVerticalSplitter() {
        return snapVerticalSplitter;
    }

    public final void setSnapVerticalSplitter(boolean value) {
        snapVerticalSplitter = value;
    }

    @Override
    public int getLength() {
        return 20;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        restoredLeft.read(reader);
        restoredTop.read(reader);
        // Masked to 0..255, so a byte read as negative still gives a state in the unsigned byte
        // range.
        verticalBarState = reader.readByte() & 0xFF;
        horizontalBarState = reader.readByte() & 0xFF;
        // Any nonzero byte counts as true and is written back as 1, so a stored 5 comes out as 1.
        preferSingleView = reader.readByte() != 0;
        // Only bits 0 and 1 are kept; writeData rebuilds the byte from the two booleans, so any
        // other bit is written back as 0.
        int flags = reader.readByte();
        hideOutlineIcons = (flags & 1) != 0;
        snapVerticalSplitter = (flags & 2) != 0;
    }

    @Override
    public void writeData(ImageWriter writer) {
        restoredLeft.write(writer);
        restoredTop.write(writer);
        writer.writeByte(verticalBarState);
        writer.writeByte(horizontalBarState);
        writer.writeByte(preferSingleView ? 1 : 0);
        writer.writeByte((hideOutlineIcons ? 1 : 0) | (snapVerticalSplitter ? 2 : 0));
    }
}
