/*
 * Extends PathMeshBuilder to build a 3D mesh for a path, mapping vertices differently when the
 * orientation counts as reversed. Front and back vertices swap and offset coordinates using the
 * element's bounds and the vertex buffer's point. triangulate either returns a MeshSink built
 * directly from the path, or builds an outline figure and fills its front and side triangles.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.extrusion.Figure;
import com.aspose.slides.internal.extrusion.FigureFactory;
import com.aspose.slides.internal.extrusion.MeshSink;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.extrusion.Vector3;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;

class ReversedAxisElement extends PathMeshBuilder {
    private boolean useDefaultBounds = true;

    public ReversedAxisElement(LineGeometry path, float offsetX, float offsetY, int orientation, final FloatPoint pointCount, Nullable<Vector2> startPoint) {
        super(path, offsetX, offsetY, orientation, pointCount, startPoint);
    }

    @Override
    protected Vector3 createFrontVertex(float x, float y) {
        // For a reversed orientation, the input x becomes the negated middle coordinate and y is
        // mirrored around offsetX * 2 - offsetY. Otherwise x and y pass through, and the middle
        // coordinate comes from the point's Y and getRight().
        if (ChartStateChecker.isReversed(orientation)) {
            return new Vector3(getY() - vertexBuffer.getPoint().getX(), -x, offsetX * 2 - offsetY - y);
        } else {
            return new Vector3(x, vertexBuffer.getPoint().getY() - getRight(), y);
        }
    }

    @Override
    public MeshSink triangulate() {
        // While the flag is set, meshing goes to MeshSink with the path, the offsets, the constant
        // 6, the point count and the buffer's indices.
        if (useDefaultBounds) {
            return new MeshSink(
                    path,
                    offsetX,
                    offsetY,
                    6,
                    pointCount,
                    null,
                    false,
                    dirty,
                    vertexBuffer.getIndices());
        } else {
            MeshSink sink = new MeshSink();
            Figure figure = createOutline();

            buildTriangles(sink, figure);
            buildSideTriangles(sink, figure);

            return sink;
        }
    }

    @Override
    protected Figure createOutline() {
        LineGeometry outline = new LineGeometry();

        // A horizontal orientation with no buffered point does not return here. It falls through
        // to the reversed check, which can add a second rectangle to the same outline.
        if (ChartStateChecker.isHorizontal(orientation)) {
            outline.addBounds(new RectangleF(getY(), 0, getX(), MathUtil.toFloat(offsetY)));

            if (vertexBuffer.hasPoint()) {
                return FigureFactory.create(outline, dirty, new Nullable<Vector2>(new Vector2(vertexBuffer.getPoint().getX(), offsetX)));
            }
        }

        if (ChartStateChecker.isReversed(orientation)) {
            outline.addBounds(new RectangleF(getWidth(), 0, getHeight(), MathUtil.toFloat(offsetY)));
            return FigureFactory.create(outline, dirty, new Nullable<Vector2>(new Vector2(vertexBuffer.getPoint().getY(), offsetX)));
        } else {
            return FigureFactory.create(outline, dirty, new Nullable<Vector2>());
        }
    }

    @Override
    protected Vector3 createBackVertex(float x, float y) {
        // Mirrors createFrontVertex but uses getBottom() and getWidth() in place of getY() and
        // getRight().
        if (ChartStateChecker.isReversed(orientation)) {
            return new Vector3(getBottom() - vertexBuffer.getPoint().getX(), -x, offsetX * 2 - offsetY - y);
        } else {
            return new Vector3(x, vertexBuffer.getPoint().getY() - getWidth(), y);
        }
    }
}
