package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2d.LineGeometry;

/** The point type codes of a path: start of a figure, line, cubic Bézier, and the close flag. */
public final class PathCommands {
    private PathCommands() {
    }

    public static byte getStartCommand() {
        return LineGeometry.START;
    }

    public static byte getLineCommand() {
        return LineGeometry.LINE;
    }

    public static byte getBezierCommand() {
        return LineGeometry.BEZIER;
    }

    /** Or-ed onto the type of a figure's last point to close the figure. */
    public static byte getCloseFlag() {
        return LineGeometry.CLOSE;
    }
}
