package com.aspose.slides;

/**
 * One segment of a geometry path: a command and the coordinates it takes.
 */
public interface IPathSegment {
    /**
     * Returns the command: 0 close, 1 move, 2 line, 3 arc, 4 quadratic Bezier, 5 cubic Bezier.
     */
    byte getPathCommand();

    /**
     * Returns the coordinates of the command, in the order the command takes them.
     */
    float[] getPathData();
}
