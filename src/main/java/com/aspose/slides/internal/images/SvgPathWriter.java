package com.aspose.slides.internal.images;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.textencoding.TextBuilder;

/**
 * Writes a path as SVG path data: M at the start of each figure, L for line points, C for each
 * run of three Bezier points and z after a figure's closing point. Coordinates are written as
 * whole numbers as the SVG renderer writes its other coordinates: 0.5 added, then truncated.
 */
public final class SvgPathWriter {
    private SvgPathWriter() {
    }

    /**
     * Writes the path data into outline, and into fill as well when a second, other builder is
     * given; one builder passed for both gets the data once.
     */
    public static void writePath(LineGeometry path, TextBuilder outline, TextBuilder fill) {
        String data = toPathData(path);
        outline.append(data);
        if (fill != null && fill != outline) {
            fill.append(data);
        }
    }

    /**
     * Splits the path by its figures: the closed figures go to closedData, the open ones (the
     * lines that can carry arrowheads) to openData. The open figures' first point is pulled
     * startShift along the line towards the next point and their last point endShift towards
     * the one before it (never past it), so the line ends under the arrowhead markers; a
     * strokeWidth of 0 (no stroke, so no markers) leaves the ends where they are. Coordinates are
     * whole numbers as in {@link #writePath} when wholeNumbers is set, else rounded to 2
     * decimals.
     */
    public static void writeOutlineAndFill(LineGeometry path, TextBuilder closedData, TextBuilder openData,
            float startShift, float endShift, float strokeWidth, boolean wholeNumbers) {
        PointF2[] points = path.getPoints();
        byte[] types = path.getTypes();
        int firstOpen = -1;
        int firstOpenEnd = -1;
        int lastOpenStart = -1;
        int lastOpen = -1;
        int start = 0;
        while (start < points.length) {
            int end = figureEnd(types, start);
            if ((types[end] & LineGeometry.CLOSE) == 0) {
                if (firstOpen < 0) {
                    firstOpen = start;
                    firstOpenEnd = end;
                }
                lastOpenStart = start;
                lastOpen = end;
            }
            start = end + 1;
        }
        // Only figures of two points or more have a direction to pull their ends along. The last
        // point is moved first, so a two-point line is shortened from both ends.
        if (strokeWidth > 0 && lastOpen > lastOpenStart) {
            points[lastOpen] = pullTowards(points[lastOpen], points[lastOpen - 1], endShift);
        }
        if (strokeWidth > 0 && firstOpenEnd > firstOpen) {
            points[firstOpen] = pullTowards(points[firstOpen], points[firstOpen + 1], startShift);
        }
        StringBuilder closed = new StringBuilder();
        StringBuilder open = new StringBuilder();
        start = 0;
        while (start < points.length) {
            int end = figureEnd(types, start);
            appendFigure((types[end] & LineGeometry.CLOSE) != 0 ? closed : open, points, types, start, end, wholeNumbers);
            start = end + 1;
        }
        closedData.append(closed.toString());
        openData.append(open.toString());
    }

    private static String toPathData(LineGeometry path) {
        PointF2[] points = path.getPoints();
        byte[] types = path.getTypes();
        StringBuilder data = new StringBuilder();
        int start = 0;
        while (start < points.length) {
            int end = figureEnd(types, start);
            appendFigure(data, points, types, start, end, true);
            start = end + 1;
        }
        return data.toString();
    }

    /** The index of the last point of the figure that starts at start. */
    private static int figureEnd(byte[] types, int start) {
        int end = start;
        while (end + 1 < types.length && (types[end + 1] & LineGeometry.TYPE_MASK) != LineGeometry.START) {
            end++;
        }
        return end;
    }

    private static void appendFigure(StringBuilder data, PointF2[] points, byte[] types, int start, int end,
            boolean wholeNumbers) {
        int i = start;
        while (i <= end) {
            int type = types[i] & LineGeometry.TYPE_MASK;
            if (data.length() > 0) {
                data.append(' ');
            }
            int last;
            if (type == LineGeometry.BEZIER && i + 2 <= end) {
                data.append('C').append(coordinate(points[i], wholeNumbers)).append(' ')
                        .append(coordinate(points[i + 1], wholeNumbers)).append(' ')
                        .append(coordinate(points[i + 2], wholeNumbers));
                last = i + 2;
            } else {
                data.append(type == LineGeometry.START ? 'M' : 'L').append(coordinate(points[i], wholeNumbers));
                last = i;
            }
            if ((types[last] & LineGeometry.CLOSE) != 0) {
                data.append(" z");
            }
            i = last + 1;
        }
    }

    /** point moved by distance towards target, stopping at target. */
    private static PointF2 pullTowards(PointF2 point, PointF2 target, float distance) {
        float dx = target.getX() - point.getX();
        float dy = target.getY() - point.getY();
        float length = (float) Math.hypot(dx, dy);
        if (distance <= 0 || length == 0) {
            return point;
        }
        float t = Math.min(distance / length, 1f);
        return new PointF2(point.getX() + dx * t, point.getY() + dy * t);
    }

    private static String coordinate(PointF2 point, boolean wholeNumbers) {
        if (wholeNumbers) {
            return (int) (point.getX() + 0.5) + "," + (int) (point.getY() + 0.5);
        }
        return decimal(point.getX()) + "," + decimal(point.getY());
    }

    private static String decimal(float value) {
        java.math.BigDecimal rounded = java.math.BigDecimal.valueOf(Math.round(value * 100.0)).movePointLeft(2);
        return rounded.stripTrailingZeros().toPlainString();
    }
}
