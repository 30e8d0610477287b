/*
 * Styles a TextShape and adds it to a container node. Each method sets the shape's transform
 * through setPaint, sets a pen and a brush only when the source has them, and adds the shape to
 * the container last. The source is a ShapeStyle, a RenderContext, or a RenderContext plus an
 * explicit pen.
 */
package com.aspose.slides.internal.pathwriters;

import com.aspose.slides.internal.styles.ShapeStyle;
import com.aspose.slides.internal.graphics.PenRecord;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;

public class ShapeWriter
{
     /**
      * Takes the converted transform, the shape record as pen and the fill as brush from the
      * style, the last two only when present.
      */
     public static void writeStyle(ContainerNode container, TextShape current, ShapeStyle style)
     {
         current.setPaint(GeometryConverter.convertMatrix(style.getTransform()));
         if (style.getShape() != null)
         {
            current.setPen(GeometryConverter.convertShape(style.getShape()));
         }
         if (style.getFill() != null)
         {
            current.setBrush(GeometryConverter.convertFillNode(style.getFill()));
         }
         container.addChild(current);
    }

    /**
     * Gives current the context's transform, its pen and its brush (each only when the context has
     * one) and adds it to the container last, so that a closed figure is both outlined and filled.
     */
    public static void addShape(ContainerNode container, TextShape current, RenderContext context)
    {
        AffineMatrix transform = context.getTransform();
        // A null context transform becomes a new AffineMatrix; otherwise the shape gets its
        // deepClone.
        current.setPaint(transform == null ? new AffineMatrix() : transform.deepClone());
        if (context.getPen() != null)
        {
            current.setPen(GeometryConverter.convertShape(context.getPen()));
        }
        if (context.getBrush() != null)
        {
            current.setBrush(GeometryConverter.convertShapeData(context.getBrush()));
        }
        container.addChild(current);
    }

    public static void writeRun(ContainerNode container, TextShape current, RenderContext text)
    {
        // Uses the context's own pen as the font argument.
        writeRunWithFont(container, current, text.getPen(), text);
    }

    public static void writeRunWithFont(ContainerNode container, TextShape current, PenRecord font, RenderContext text)
    {
        current.setPaint(GeometryConverter.convertMatrix(text.getTransform()));
        if (font != null)
        {
            current.setPen(GeometryConverter.convertShape(font));
        }
        if (text.getFill() != null)
        {
            current.setBrush(GeometryConverter.convertFillNode(text.getFill()));
            // Style flags are set only together with a fill, keeping their low 16 bits, so 0x10003
            // becomes 0x0003.
            current.setFlags(text.getStyleFlags() & 0x0000FFFF);
        }
        container.addChild(current);
    }
}
