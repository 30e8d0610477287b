package com.aspose.slides.internal.vector;

import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * Figures that a vector shape draws besides the figure it was made with. A new path data holds
 * none.
 */
public class PathData {
    private final LineGeometry figures;

    public PathData() {
        this(new LineGeometry());
    }

    public PathData(LineGeometry figures) {
        if (figures == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("figures");
        }
        this.figures = figures;
    }

    public LineGeometry getFigures() {
        return figures;
    }
}
