/*
 * Holds the points of one line command in a private array, cloned on construction and again on
 * each read.
 */
package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.records.ShapeEntry;

/** Draws connected lines through the points. */
public class LinesCommand extends Command {
    private final ShapeEntry[] points;

    public LinesCommand(int type, ShapeEntry[] points) {
        super(type);
        this.points = points.clone();
    }

    public ShapeEntry[] getPoints() {
        return points.clone();
    }

    /**
     * Reads the length directly, without the copy that getPoints makes.
     */
    public int getPointCount() {
        return points.length;
    }
}
