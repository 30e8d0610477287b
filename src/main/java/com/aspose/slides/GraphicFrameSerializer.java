package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentPos;
import com.aspose.slides.internal.odf.ExtentElement;
import com.aspose.slides.internal.odf.FrameNvParserBase;
import com.aspose.slides.internal.odf.GraphicFrameElement;
import com.aspose.slides.internal.odf.NonVisualGraphicFrameProps;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.ms.System.FloatChecks;

/**
 * Reads and writes what a graphic frame (p:graphicFrame) holds for the object it shows: the
 * non-visual properties (name, id, alternative text, hyperlinks, application data) and the
 * position, size, rotation and flips. The frame's graphic itself is read and written by the
 * object's own serializer (chart, table, diagram).
 */
final class GraphicFrameSerializer {
    private GraphicFrameSerializer() {
    }

    /**
     * A frame without an offset or extent reads them as 0, as the other transform readers do.
     */
    static void read(GraphicalObject shape, GraphicFrameElement frame, LayoutRenderer renderer) {
        FrameNvParserBase nonVisual = frame.getNvGraphicFramePr();
        if (nonVisual != null) {
            ShapeSerializer.applyShapeNonVisual(shape, nonVisual.getNvProps(), renderer);
            if (nonVisual instanceof NonVisualGraphicFrameProps) {
                ShapeSerializer.loadShapeExtras(shape, ((NonVisualGraphicFrameProps) nonVisual).getApplicationProps(), renderer);
            }
        }

        Transform2D2 t = frame.getTransform();
        if (t != null) {
            shape.getGeometry().setAll(t.getOffset() != null ? t.getOffset().getX() : 0.0,
                    t.getOffset() != null ? t.getOffset().getY() : 0.0,
                    t.getExtent() != null ? t.getExtent().getCx() : 0.0,
                    t.getExtent() != null ? t.getExtent().getCy() : 0.0,
                    t.getRotation(), (byte) (t.getFlipHorizontal() ? 1 : 0), (byte) (t.getFlipVertical() ? 1 : 0));
        }
    }

    /**
     * Unset (NaN) coordinates, sizes and rotation are written as 0; only a flip of 1 is written
     * as flipped.
     */
    static void write(GraphicalObject shape, GraphicFrameElement frame, PptxSerializationContext context) {
        FrameNvParserBase nonVisual = frame.getNvGraphicFramePr();
        ShapeSerializer.extractShapeNonVisual(shape, nonVisual.getNvProps(), context);
        if (nonVisual instanceof NonVisualGraphicFrameProps) {
            ShapeSerializer.saveShapeExtras(shape, ((NonVisualGraphicFrameProps) nonVisual).getApplicationProps(), context);
        }

        IShapeFrame shapeFrame = shape.computeRawFrame();
        Transform2D2 t = frame.getTransform();
        CommentPos offset = t.getOffset() != null ? t.getOffset() : t.getAddOffsetDelegate().invoke();
        offset.setX(FloatChecks.isNaN(shapeFrame.getX()) ? 0 : shapeFrame.getX());
        offset.setY(FloatChecks.isNaN(shapeFrame.getY()) ? 0 : shapeFrame.getY());
        ExtentElement extent = t.getExtent() != null ? t.getExtent() : t.getAddExtentDelegate().invoke();
        extent.setCx(FloatChecks.isNaN(shapeFrame.getWidth()) ? 0 : shapeFrame.getWidth());
        extent.setCy(FloatChecks.isNaN(shapeFrame.getHeight()) ? 0 : shapeFrame.getHeight());
        t.setRotation(FloatChecks.isNaN(shapeFrame.getRotation()) ? 0 : shapeFrame.getRotation());
        t.setFlipHorizontal(shapeFrame.getFlipH() == 1);
        t.setFlipVertical(shapeFrame.getFlipV() == 1);
    }
}
