package com.aspose.slides.internal.extrusion;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.ms.System.Nullable;

import java.util.HashSet;
import java.util.Set;

/** Turns a path into a figure of contours, one per path figure. */
public final class FigureFactory {
    private FigureFactory() {
    }

    /**
     * Flattens the path's curves and makes a contour of each figure (closed when the figure is
     * closed); points that came from a curve get point type 2, the others 1. Points closer than 1
     * to the one before are dropped. With repair set, small loops where neighbouring segments
     * cross are cut away. With a shift, every contour is moved by it: x - shift.x and
     * shift.y - y, which also turns the y axis upwards.
     */
    public static Figure create(LineGeometry path, boolean repair, Nullable<Vector2> shift) {
        Figure figure = new Figure();
        if (path == null || path.getPointCount() == 0) {
            return figure;
        }
        Set<Long> corners = new HashSet<Long>();
        PointF2[] original = path.getPoints();
        byte[] originalTypes = path.getPathTypes();
        for (int i = 0; i < original.length; i++) {
            int type = originalTypes[i] & LineGeometry.TYPE_MASK;
            if (type != LineGeometry.BEZIER) {
                corners.add(key(original[i]));
            } else if (i + 1 < originalTypes.length && (originalTypes[i + 1] & LineGeometry.TYPE_MASK) != LineGeometry.BEZIER
                    || i + 1 == originalTypes.length) {
                // the end point of the last curve of a run is where the next segment starts
                corners.add(key(original[i]));
            }
        }

        LineGeometry flat = path.deepClone();
        flat.flatten();
        PointF2[] points = flat.getPoints();
        byte[] types = flat.getPathTypes();
        Contour contour = null;
        for (int i = 0; i < points.length; i++) {
            int type = types[i] & LineGeometry.TYPE_MASK;
            if (type == LineGeometry.START || contour == null) {
                finish(figure, contour, repair, shift);
                contour = new Contour(figure);
            }
            int pointType = corners.contains(key(points[i])) ? 1 : 2;
            contour.addVertex(new Vertex(new Vector2(points[i].getX(), points[i].getY()), pointType));
            if ((types[i] & LineGeometry.CLOSE) != 0) {
                contour.markClosed();
                finish(figure, contour, repair, shift);
                contour = null;
            }
        }
        finish(figure, contour, repair, shift);
        return figure;
    }

    private static void finish(Figure figure, Contour contour, boolean repair, Nullable<Vector2> shift) {
        if (contour == null || contour.getVertexCount() == 0) {
            return;
        }
        contour.removeDuplicates();
        if (repair) {
            contour.subdivide();
            contour.removeDuplicates();
        }
        if (contour.getVertexCount() < 3) {
            return;
        }
        if (shift != null && shift.hasValue()) {
            contour.translate(shift.getValue());
        }
        figure.addContour(contour);
    }

    private static long key(PointF2 p) {
        return ((long) Float.floatToIntBits(p.getX()) << 32) | (Float.floatToIntBits(p.getY()) & 0xffffffffL);
    }
}
