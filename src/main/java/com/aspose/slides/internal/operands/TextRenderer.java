/*
 * Turns text records into scene nodes. renderInner swaps the current container for a new Segment,
 * the run and shape methods add TextLine and TextShape children to it, and renderOuter puts the
 * container back. Each run's transform starts from the context transform, multiplies in any
 * transform stored by saveTransform, then a font-derived offset. Direction, clip, line spacing and
 * the begin/end drawing hooks do nothing here.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.shapeconversion.TransformHelper;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.FontSpec;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.styles.ShapeStyle;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.primitives.StringFormat;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.StockBrushes;
import com.aspose.slides.internal.layout.TextLayout;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.geometry.DrawState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.util.Converter;

public abstract class TextRenderer extends TextRecordHandler {
    /**
     * Set by saveTransform and combined into every run of the current record, before the
     * context's transform and after the run's own vertical shift (the escapement of the font
     * turns the run about its reference point this way). renderOuter clears
     * it so it never reaches the next record.
     */
    private AffineMatrix savedGraphicsState;
    /**
     * Container that was current when renderInner ran, made current again by renderOuter; a single
     * field holds it, so each renderInner must be paired with its renderOuter.
     */
    private ContainerNode renderTarget;

    protected TextRenderer(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected PointF2 layoutText(PointF2 origin, String text, FontSpec fontSpec, int flags, float spacing, RenderContext context) {
        // position is handed to layout.moveOrigin and then returned as the result, while
        // TextLayout.create gets a separate copy of origin.
        PointF2 position = origin.copy();
        ImageWrapper image = ImageWrapper.wrap(context.getImage());

        try {
            // bits 3 and 4 of the flags are cleared before layout
            TextLayout layout = TextLayout.create(origin.copy(), text, fontSpec, image, flags & '\uffff' & '\uffe7' & '\uffff', spacing);
            layout.moveOrigin(position);
        } finally {
            // Disposed in finally, so the wrapper is released even when layout throws.
            if(image != null) {
                image.dispose();
            }

        }

        return position;
    }

    @Override
    protected SizeF measureGlyphs(String text, FontSpec fontSpec, PointF2 origin, StringFormat format, RenderContext context) {
        // Measures with getSize, whereas both run methods fetch the font with getSizeInPoints.
        return FontManager.getInstance().getFont(fontSpec.getFamilyName(), fontSpec.getSize(), fontSpec.getStyle()).measureString(text);
    }

    @Override
    protected DrawState beginDraw(RenderContext context) {
        // No drawing state is kept, so endDraw receives null.
        return null;
    }

    @Override
    protected void endDraw(DrawState state, RenderContext context) {
    }

    @Override
    protected void saveTransform(AffineMatrix transform, RenderContext context) {
        // Each call replaces the previous transform; renderOuter clears it.
        this.savedGraphicsState = transform.copy();
    }

    @Override
    protected void setTextDirection(int direction, RenderContext context) {
    }

    @Override
    protected void setClip(RectangleConverter rectangle, int mode, RenderContext context) {
    }

    @Override
    protected void renderInner(Object record, RenderContext context) {
        // Base handling runs while the original container is still current.
        super.renderInner(record, context);
        // The current node must be a ContainerNode here, or the cast throws ClassCastException.
        this.renderTarget = (ContainerNode)context.getCurrentNode();
        Segment segment = new Segment();
        // The Segment joins the container and becomes current, so everything drawn for this record
        // gathers under it.
        this.renderTarget.addChild(segment);
        context.setCurrentNode(segment);
    }

    @Override
    protected void renderOuter(Object record, RenderContext context) {
        context.setCurrentNode(this.renderTarget);
        if(this.savedGraphicsState != null) {
            this.savedGraphicsState = null;
        }

    }

    @Override
    protected void setLineSpacing(int spacing, RenderContext context) {
    }

    @Override
    protected void drawShape(ShapeStyle style, RectangleF bounds, RenderContext context) {
        // Outline from the integer bounds, paint from the context transform, brush from the
        // context fill.
        TextShape shape = TextShape.fromBounds(bounds.getBounds());
        shape.setPaint(GeometryConverter.convertMatrix(context.getTransform()));
        shape.setBrush(GeometryConverter.convertFillNode(context.getFill()));
        ((ContainerNode)context.getCurrentNode()).addChild(shape);
    }

    @Override
    protected void renderRun(String text, FontSpec fontSpec, Canvas2 fill, PointF2 origin, StringFormat format, byte mode, long flags, RenderContext context, boolean option) {
        Font font = FontManager.getInstance().getFont(fontSpec.getFamilyName(), fontSpec.getSizeInPoints(), fontSpec.getStyle());
        Brush brush = GeometryConverter.convertFillNode(fill);
        // The line gets an empty SizeF, whereas renderRunWithSpacing gives it the bounds' size.
        TextLine line = new TextLine(font, brush, null, origin.copy(), text, new SizeF(), 0.0F);
        AffineMatrix transform = context.getTransform().copy();
        if(this.savedGraphicsState != null) {
            transform.multiply(this.savedGraphicsState, 0);
        }

        int textMode = context.getTextMode();
        AffineMatrix offset = new AffineMatrix();
        // Vertical offset computed by TransformHelper from the font and the context text mode,
        // multiplied in after any saved transform.
        offset.translatePrepend(0.0F, TransformHelper.getVerticalFactor(font, textMode), 0);
        transform.multiply(offset, 0);
        line.setParagraph(GeometryConverter.convertMatrix(transform));
        // Applied with an empty size, matching the empty size given to the line.
        line.applyStringFormat(new SizeF());
        line.setShape(new Pen(StockBrushes.DEFAULT));
        ((ContainerNode)context.getCurrentNode()).addChild(line);
    }

    @Override
    protected void renderRunWithSpacing(String text, FontSpec fontSpec, Canvas2 fill, RectangleF bounds, StringFormat format, byte mode, long flags, RenderContext context, boolean option) {
        Font font = FontManager.getInstance().getFont(fontSpec.getFamilyName(), fontSpec.getSizeInPoints(), fontSpec.getStyle());
        Brush brush = GeometryConverter.convertFillNode(fill);
        TextLine line = new TextLine(font, brush, null, bounds.getLocation().copy(), text, bounds.getSize(), 0.0F);
        AffineMatrix transform = context.getTransform().copy();
        if(this.savedGraphicsState != null) {
            transform.multiply(this.savedGraphicsState, 0);
        }

        // The bounds' location is turned into an integer Point before it feeds applyTransform,
        // while the line itself keeps the float location.
        Point location = new Point(Converter.toInt32(Float.valueOf(bounds.getLocation().getX()), 13), Converter.toInt32(Float.valueOf(bounds.getLocation().getY()), 13));
        // The matrix from applyTransform, built from the location, bounds size, font and text
        // mode, is multiplied in after any saved transform.
        transform.multiply(TransformHelper.applyTransform(Point.toPointF(location).copy(), new AffineMatrix(), bounds.getSize(), font, context.getTextMode(), 0.0F), 0);
        line.setParagraph(GeometryConverter.convertMatrix(transform));
        // The format is applied with the size of the bounds, not an empty size.
        line.applyStringFormat(bounds.getSize());
        line.setShape(new Pen(StockBrushes.DEFAULT));
        ((ContainerNode)context.getCurrentNode()).addChild(line);
    }
}
