/*
 * Turns 2D path points into 3D front and back vertices and builds an outline figure, choosing the
 * mapping from the orientation through ChartStateChecker. In reversed orientation, the x
 * coordinate comes from getY or getBottom minus the buffer's x position, and z from offsetX * 2 -
 * offsetY - y. Otherwise the point keeps x and y, and the depth axis is the buffer's y position
 * minus getRight for the front or getWidth for the back.
 */
package com.aspose.slides;

import com.aspose.slides.internal.extrusion.Figure;
import com.aspose.slides.internal.extrusion.FigureFactory;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.extrusion.Vector3;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.System.Nullable;

class TextLineLayout extends PathMeshBuilder {
    public TextLineLayout(LineGeometry path, float offsetX
            , float offsetY, int startIndex, FloatPoint figureRemoval, Nullable<Vector2> uvScale) {
        super(path, offsetX, offsetY, startIndex, figureRemoval, uvScale);
    }

    @Override
    protected Vector3 createFrontVertex(float x, float y) {
        if (ChartStateChecker.isReversed(orientation))
            return new Vector3(getY() - vertexBuffer.getPosition().getX(), -x
                    , offsetX * 2 - offsetY - y);

        return new Vector3(x, vertexBuffer.getPosition().getY() - getRight(), y);
    }

    @Override
    protected Figure createOutline() {
        LineGeometry figure = new LineGeometry();

        // In forward orientation, the outline is returned with a UV vector only when the vertex
        // buffer has an outline. Otherwise control falls through to the checks below.
        if (ChartStateChecker.isForward(orientation)) {
            figure.addRectangle(new RectangleF(getY(), 0, getX(), MathUtils.absFloat(offsetY)));
            if (vertexBuffer.hasOutline())
                return FigureFactory.create(figure, dirty, new Nullable<Vector2>(new Vector2(vertexBuffer.getPosition().getX(), offsetX)));
        }

        if (ChartStateChecker.isReversed(orientation)) {
            figure.addRectangle(new RectangleF(getWidth(), 0, getHeight(), MathUtils.absFloat(offsetY)));
            return FigureFactory.create(figure, dirty, new Nullable<Vector2>(new Vector2(vertexBuffer.getPosition().getY(), offsetX)));
        }

        // When neither branch returned, the rectangles already added are returned with an empty UV
        // value.
        return FigureFactory.create(figure, dirty, new Nullable<Vector2>());
    }

    @Override
    protected Vector3 createBackVertex(float x, float y) {
        // The back vertex differs from the front one only in using getBottom where the front uses
        // getY, and getWidth where the front uses getRight.
        if (ChartStateChecker.isReversed(orientation))
            return new Vector3(getBottom() - vertexBuffer.getPosition().getX(), -x
                    , offsetX * 2 - offsetY - y);

        return new Vector3(x, vertexBuffer.getPosition().getY() - getWidth(), y);
    }
}
