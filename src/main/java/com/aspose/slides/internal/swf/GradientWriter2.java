/*
 * Turns a TextShape into a single shape record built by several writers. BoundsCalculator gives
 * the bounds, BrushWriter and ColorWriter2 write the fill and pen styles, PathOperatorWriter
 * writes the style-change and end records, and ShapeWriter writes the geometry between them. The
 * record is length-prefixed through LengthFieldWriter, whose header is patched once the body is
 * complete. A missing brush or pen is replaced by a default.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.colors.ColorConstants;
import com.aspose.slides.internal.convert.ShortConverter;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.RectangleF;

public class GradientWriter2 extends OperatorWriter {
    public GradientWriter2(PageContentWriter pageContent) {
        super(pageContent);
    }

    /**
     * Writes one shape record with tag 83: the id, the same bounds twice (shape and edge bounds),
     * the style bits, one fill, one pen, then the geometry.
     */
    public final void writeGradient(TextShape shape, short id) {
        RectangleF bounds = BoundsCalculator.computeBounds(shape).getBounds();
        // shapes whose bounds do not fit into 16-bit values are skipped
        if (bounds.getLeft() < -32768 || bounds.getLeft() > 32767 || bounds.getTop() < -32768
                || bounds.getTop() > 32767 || bounds.getRight() < -32768 || bounds.getRight() > 32767
                || bounds.getBottom() < -32768 || bounds.getBottom() > 32767) {
            return;
        }

        LengthFieldWriter lengthField = new LengthFieldWriter(this.getPageContentWriter());
        lengthField.beginLengthField();
        this.getBitWriter().writeShort(id);
        // A RECT holds its edges in the order left, right, top, bottom.
        this.getBitWriter().writeRect(ShortConverter.toShort(bounds.getLeft()), ShortConverter.toShort(bounds.getRight()),
                ShortConverter.toShort(bounds.getTop()), ShortConverter.toShort(bounds.getBottom()));
        this.getBitWriter().writeRect(ShortConverter.toShort(bounds.getLeft()), ShortConverter.toShort(bounds.getRight()),
                ShortConverter.toShort(bounds.getTop()), ShortConverter.toShort(bounds.getBottom()));
        // The five zero bits and the three single zero bits make one full byte, so the fill style
        // written next at byte level starts on a byte boundary.
        this.getBitWriter().writeUnsignedBits(0, 5, false);
        this.getBitWriter().writeUnsignedBits(0, 1, false);
        this.getBitWriter().writeUnsignedBits(0, 1, false);
        this.getBitWriter().writeUnsignedBits(0, 1, false);

        Brush brush;
        // A shape whose frame FrameChangeTracker reports as changed gets the default fill colour,
        // even when it has a brush of its own.
        if (shape.getBrush() == null || !FrameChangeTracker.isFrameUnchanged(shape)) {
            brush = new SolidBrush(ColorConstants.DEFAULT_FILL);
        } else {
            brush = shape.getBrush();
        }
        BrushWriter brushWriter = new BrushWriter(this.getPageContentWriter());
        brushWriter.writeBrush(brush);
        Pen pen;
        if (shape.getPen() == null) {
            pen = new Pen(ColorConstants.DEFAULT_STROKE, (float)1);
        } else {
            pen = shape.getPen();
        }
        ColorWriter2 colorWriter = new ColorWriter2(this.getPageContentWriter());
        colorWriter.writePen(pen);
        // Both 4-bit fields hold 1, and together they fill one byte; fillPath and closePath below
        // each end in a single-bit value of 1.
        this.getBitWriter().writeUnsignedBits(1, 4, false);
        this.getBitWriter().writeUnsignedBits(1, 4, false);

        PathOperatorWriter pathWriter = new PathOperatorWriter(this.getPageContentWriter());
        // Order matters: the two style-change records come before ShapeWriter's geometry, the end
        // record comes after it, and all of them sit inside the length field.
        pathWriter.fillPath();
        pathWriter.closePath();

        ShapeWriter shapeWriter = new ShapeWriter(this.getPageContentWriter());
        shapeWriter.write(shape);
        pathWriter.endPath();
        lengthField.endLengthField(83);
    }
}
