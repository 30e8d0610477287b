/*
 * Keeps the rectangles of one outline command behind array copies made on the way in and on the
 * way out.
 */
package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.records.RectangleRecord;

/** Outlines each rectangle with the current pen. */
public class DrawRectanglesCommand extends Command {
    private final RectangleRecord[] rectangles;

    public DrawRectanglesCommand(int type, RectangleRecord[] rectangles) {
        super(type);
        // Only the array is copied; the records in it stay shared with the caller.
        this.rectangles = rectangles.clone();
    }

    public RectangleRecord[] getRectangles() {
        return rectangles.clone();
    }
}
