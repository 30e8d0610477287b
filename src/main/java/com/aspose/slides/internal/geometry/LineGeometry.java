package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * The path of a shape's outline as the slide shape renderer keeps it: a
 * {@link com.aspose.slides.internal.drawing2d.LineGeometry} whose copies keep this type.
 */
public class LineGeometry extends com.aspose.slides.internal.drawing2d.LineGeometry
{
    public LineGeometry()
    {
    }

    public LineGeometry(int fillMode)
    {
        super(fillMode);
    }

    public LineGeometry(PointF2[] pts, byte[] pointTypes)
    {
        super(pts, pointTypes);
    }

    public LineGeometry(PointF2[] pts, byte[] pointTypes, int fillMode)
    {
        super(pts, pointTypes, fillMode);
    }

    @Override
    public LineGeometry deepClone()
    {
        LineGeometry copy = new LineGeometry(getPathPoints(), getPathTypes(), getFillMode());
        copyFigureStateTo(copy);
        return copy;
    }
}
