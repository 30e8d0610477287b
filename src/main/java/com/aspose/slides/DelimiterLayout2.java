/*
 * Defines the front and back vertex callbacks and the outline figure for PathMeshBuilder's
 * extrusion. The front vertex blends the buffer's current vertex with i and position by the
 * shading X coordinate, and the back vertex does the same by the Y coordinate. Each vertex method
 * has a reversed branch that mirrors depth about offsetX - offsetY / 2 and a default branch that
 * moves x and z toward i and position. createOutline puts rectangles into a LineGeometry with
 * appendRectangle and passes them, the dirty flag and an optional coordinate to FigureFactory.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.extrusion.Figure;
import com.aspose.slides.internal.extrusion.FigureFactory;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.extrusion.Vector3;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;

class DelimiterLayout2 extends PathMeshBuilder
{
    public DelimiterLayout2(LineGeometry geometry, float x, float y, int orientation, FloatPoint shading, Nullable<Vector2> nullable)
    {
        super(geometry, x, y, orientation, shading, nullable);
    }

    @Override
    protected Vector3 createFrontVertex(float i, float position)
    {
        // The shading X coordinate is the weight: 0 keeps the offset-based base position and 1
        // moves fully to the inputs.
        float num = shading.getXCoord();
        if (ChartStateChecker.isReversed(orientation))
        {
            float a = getY() - vertexBuffer.getVertex().getX();
            float b = -(getTop() - vertexBuffer.getVertex().getY());
            float num5 = 1f - num;
            // For example, with offsetX = 4, offsetY = 2, position = 1 and num = 0.5, n = 3 * 0.5
            // + 5 * 0.5 = 4.
            float n = (offsetX - offsetY / 2f) * num5 + (2f * offsetX - offsetY - position) * num;
            return new Vector3(a, b * num5 - i * num, n);
        }
        float a3 = getLeft() - vertexBuffer.getVertex().getX();
        float c = 1f - num;
        float b2 = vertexBuffer.getVertex().getY() - getRight();
        float z = position * num + (offsetX - offsetY / 2f) * c;
        // x moves linearly from the left edge offset a3 toward i as num goes from 0 to 1; y does
        // not depend on the weight.
        return new Vector3(i * num + a3 * c, b2, z);
    }

    @Override
    protected Figure createOutline()
    {
        LineGeometry lineGeometry = new LineGeometry();
        boolean clockwise;
        Nullable<Vector2> coord;
        // A closed buffer returns right after the horizontal rectangle, so it skips the reversed
        // branch below.
        if (ChartStateChecker.isHorizontal(orientation))
        {
            lineGeometry.appendRectangle(new RectangleF(getY(), 0f, getX(), MathUtil.toFloat(offsetY)));
            if (vertexBuffer.isClosed())
            {
                clockwise = this.dirty;
                coord = new Nullable<>(new Vector2(vertexBuffer.getVertex().getX(), offsetX));
                return FigureFactory.create(lineGeometry, clockwise, coord);
            }
        }
        // When the orientation is reversed, the coordinate is built from the vertex Y rather than
        // X; this branch also runs for a horizontal orientation with an open buffer.
        if (ChartStateChecker.isReversed(orientation))
        {
            lineGeometry.appendRectangle(new RectangleF(getWidth(), 0f, getHeight(), MathUtil.toFloat(offsetY)));
            clockwise = this.dirty;
            coord = new Nullable<>(new Vector2(vertexBuffer.getVertex().getY(), offsetX));
        }
        else
        {
            // Nothing is added here, so when the orientation is neither horizontal nor reversed,
            // the figure is built from an empty geometry.
            clockwise = this.dirty;
            coord = new Nullable<Vector2>();
        }
        return FigureFactory.create(lineGeometry, clockwise, coord);
    }

    /**
     * Same as createFrontVertex, but weighted by the shading Y coordinate and using getBottom and
     * getWidth.
     */
    @Override
    protected Vector3 createBackVertex(float i, float position)
    {
        // The back vertex depends on the shading Y weight, so the front and back faces can be
        // blended independently.
        float num = shading.getYCoord();
        if (ChartStateChecker.isReversed(orientation))
        {
            float a = getBottom() - vertexBuffer.getVertex().getX();
            float b = -(getTop() - vertexBuffer.getVertex().getY());
            float num5 = 1f - num;
            float n = (offsetX - offsetY / 2f) * num5 + (2f * offsetX - offsetY - position) * num;
            return new Vector3(a, b * num5 - i * num, n);
        }
        float a3 = getLeft() - vertexBuffer.getVertex().getX();
        float c = 1f - num;
        float b2 = vertexBuffer.getVertex().getY() - getWidth();
        float z = position * num + (offsetX - offsetY / 2f) * c;
        return new Vector3(i * num + a3 * c, b2, z);
    }
}
