/*
 * Operation over operands that turns drawing requests into nodes of the current container. A
 * bitmap becomes an image segment holding its encoded bytes, position, size flags and the context
 * matrix. A text box becomes a bounded shape carrying the matrix and its fill. A region is
 * measured by its bounds, and drawWith hands the operand straight to the renderer. Clip, opacity,
 * effect and drawElement requests do nothing or return null.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.drawing2d.ColorSource;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.model.Operand;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.renderers.ElementRenderer;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.runtime.TypeChecker;

public class RecordWriter extends Operation<Operand> {
    @Override
    public RectangleConverter measure(Region graphicsPath, RenderContext context) {
        // The region is measured by its bounds. An empty region, or bounds equal to
        // RectangleF.EMPTY, returns RectangleConverter.EMPTY.
        RectangleF bounds = graphicsPath.getBounds();
        // Only non-empty bounds go into the array, so the next line falls back to RectangleF.EMPTY
        // otherwise.
        RectangleF[] rectangles = bounds.isEmpty() ? new RectangleF[0] : new RectangleF[] { bounds };
        RectangleF r = rectangles.length == 0 ? RectangleF.EMPTY : rectangles[0];
        r = r.copy();
        if (RectangleF.isEqual(r, RectangleF.EMPTY)) {
            return RectangleConverter.EMPTY;
        }
        // Each coordinate is boxed as a Float and passed through TypeChecker.convertTo, with the
        // same code 13 used for all four.
        return new RectangleConverter(TypeChecker.convertTo(Float.valueOf(r.getX()), 13),
                TypeChecker.convertTo(Float.valueOf(r.getY()), 13),
                TypeChecker.convertTo(Float.valueOf(r.getWidth()), 13),
                TypeChecker.convertTo(Float.valueOf(r.getHeight()), 13));
    }

    @Override
    public RectangleF convertRect(RectangleConverter rectangle, RenderContext context) {
        // The rectangle is converted directly, and the context is not read.
        return RectangleF.fromConverter(rectangle);
    }

    @Override
    public ColorSource getClip(RenderContext context) {
        // No clip source is kept, so callers receive null.
        return null;
    }

    @Override
    public void drawElement(Operand _property, RenderContext context) {
    }

    @Override
    public void drawWith(Operand operand, ElementRenderer<Operand> renderer, RenderContext context) {
        // Rendering goes wholly to the renderer, with no clip, opacity or effect applied first.
        renderer.renderContent(operand, context);
    }

    @Override
    public void renderBitmap(Bitmap2 map, RectangleConverter rectangle, RectangleConverter destinationSlot, ImageAttributes options, RenderContext context) {
        // The bitmap is saved with the default options into a memory stream. The bytes are taken
        // before the stream is disposed, and the finally block disposes it even if saving throws.
        byte[] imgData;
        MemoryStream ms = new MemoryStream();
        try {
            map.save(ms, ExtLstHolder.getDefaults());
            imgData = ms.toArray();
        } finally {
            ms.dispose();
        }
        Segment segment = new Segment();
        // The image is placed by the rectangle's position and by the flags of its size.
        PathGeometry geo = new PathGeometry(PointConverter.convert(rectangle.getPosition()).getValue(), FrameSize.fromSize(rectangle.getSize()).getFlags(), imgData);
        segment.setGeometry(geo);
        // The segment records the context matrix as it stands at this call, converted by
        // GeometryConverter.
        segment.setParagraph(GeometryConverter.convertMatrix(context.getMatrix()));
        ((ContainerNode) context.getCurrentNode()).addChild(segment);
    }

    @Override
    public void renderText(Canvas2 textbox, RectangleConverter _rectangle, RenderContext context) {
        // The shape takes the rectangle's bounds, while the text box supplies only the fill,
        // converted to a fill node.
        TextShape shape = TextShape.fromBounds(RectangleF.fromConverter(_rectangle).copy());
        shape.setPaint(GeometryConverter.convertMatrix(context.getMatrix()));
        // The current node must be a ContainerNode, since the shape is added to it by cast.
        shape.setBrush(GeometryConverter.convertFillNode(textbox));
        ((ContainerNode) context.getCurrentNode()).addChild(shape);
    }

    @Override
    public void applyClip(ColorSource opacity, RenderContext context) {
    }

    @Override
    public Region getOpacity(RenderContext context) {
        // No opacity region is kept, so callers receive null.
        return null;
    }

    @Override
    public void applyEffect(Operand effect, RenderContext context) {
    }
}
