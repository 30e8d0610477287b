package com.aspose.slides.internal.model;

import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom geometry built path by path: each path has a coordinate size, a fill mode (0 norm,
 * 1 none, 2 lighten, 3 lighten less, 4 darken, 5 darken less), stroke and extrusion flags, and
 * its commands in EMU.
 */
public class GeometryBuilder extends ShapeGeometry {
    /** Command kinds: 0 move, 1 line, 2 cubic Bezier, 3 close. */
    public static final int MOVE = 0;
    public static final int LINE = 1;
    public static final int CUBIC = 2;
    public static final int CLOSE = 3;

    private final List<Path> paths = new ArrayList<Path>();

    public GeometryBuilder(TransformBox transform) {
        super(transform);
    }

    /** Starts a new path of the given size and attributes; the commands that follow go to it. */
    public void setFillBounds(double width, double height, int fillMode, boolean stroke, boolean extrusionOk) {
        paths.add(new Path(width, height, fillMode, stroke, extrusionOk));
    }

    public void moveTo(double x, double y) {
        current().add(MOVE, x, y);
    }

    public void lineTo(double x, double y) {
        current().add(LINE, x, y);
    }

    public void cubicTo(EmuSize control1, EmuSize control2, EmuSize end) {
        current().add(CUBIC, control1.getWidth(), control1.getHeight(), control2.getWidth(), control2.getHeight(),
                end.getWidth(), end.getHeight());
    }

    public void close() {
        current().add(CLOSE);
    }

    public int getPathCount() {
        return paths.size();
    }

    public Path getPath(int index) {
        return paths.get(index);
    }

    private Path current() {
        if (paths.isEmpty()) {
            throw new InvalidOperationException("No path has been started.");
        }
        return paths.get(paths.size() - 1);
    }

    /** One path of the geometry. */
    public static final class Path {
        private final double width;
        private final double height;
        private final int fillMode;
        private final boolean stroke;
        private final boolean extrusionOk;
        private final List<Integer> kinds = new ArrayList<Integer>();
        private final List<double[]> coordinates = new ArrayList<double[]>();

        Path(double width, double height, int fillMode, boolean stroke, boolean extrusionOk) {
            this.width = width;
            this.height = height;
            this.fillMode = fillMode;
            this.stroke = stroke;
            this.extrusionOk = extrusionOk;
        }

        void add(int kind, double... xy) {
            kinds.add(kind);
            coordinates.add(xy);
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }

        public int getFillMode() {
            return fillMode;
        }

        public boolean isStroke() {
            return stroke;
        }

        public boolean isExtrusionOk() {
            return extrusionOk;
        }

        public int getCommandCount() {
            return kinds.size();
        }

        /** The kind of command index (MOVE, LINE, CUBIC or CLOSE). */
        public int getKind(int index) {
            return kinds.get(index);
        }

        /** The coordinates of command index: x, y pairs (none for CLOSE, three pairs for CUBIC). */
        public double[] getCoordinates(int index) {
            return coordinates.get(index).clone();
        }
    }
}
