package com.aspose.slides.internal.images;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.gh.TextBuilder;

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

    private static String toPathData(LineGeometry path) {
        PointF2[] points = path.getPoints();
        byte[] types = path.getTypes();
        StringBuilder data = new StringBuilder();
        int i = 0;
        while (i < points.length) {
            int type = types[i] & LineGeometry.TYPE_MASK;
            if (data.length() > 0) {
                data.append(' ');
            }
            int last;
            if (type == LineGeometry.BEZIER && i + 2 < points.length) {
                data.append('C').append(coordinate(points[i])).append(' ').append(coordinate(points[i + 1]))
                        .append(' ').append(coordinate(points[i + 2]));
                last = i + 2;
            } else {
                data.append(type == LineGeometry.START ? 'M' : 'L').append(coordinate(points[i]));
                last = i;
            }
            if ((types[last] & LineGeometry.CLOSE) != 0) {
                data.append(" z");
            }
            i = last + 1;
        }
        return data.toString();
    }

    private static String coordinate(PointF2 point) {
        return (int) (point.getX() + 0.5) + "," + (int) (point.getY() + 0.5);
    }
}
