/*
 * Carries the rectangles of one fill command; the array is cloned in and out, while the records it
 * holds are shared.
 */
package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.records.RectangleRecord;

/** Fills each rectangle with the current brush. */
public class FillRectanglesCommand extends Command {
    private final RectangleRecord[] rectangles;

    public FillRectanglesCommand(int type, RectangleRecord[] rectangles) {
        super(type);
        this.rectangles = rectangles.clone();
    }

    public RectangleRecord[] getRectangles() {
        return rectangles.clone();
    }
}
