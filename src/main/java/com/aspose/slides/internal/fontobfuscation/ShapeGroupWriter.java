package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.GradientStop;
import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Writes a shape as a Path element of the page: its outline as Data, its fill and its pen. begin
 * leaves the Path open (so the caller can end it once the shape is done) and tells whether it
 * opened one; end closes it.
 */
public class ShapeGroupWriter
{
    protected ShapeGroupWriter()
    {
    }

    /**
     * The one colour a brush paints with: a solid brush's colour, a hatch's foreground (a fixed
     * page has no hatch brush); null for image and gradient brushes, which are written as brush
     * elements.
     */
    private static ColorValue getSolidColor(Brush brush)
    {
        if (TypeChecker.isInstanceOf(brush, SolidBrush.class))
            return ((SolidBrush) brush).getColor();
        if (TypeChecker.isInstanceOf(brush, HatchBrush.class))
            return ((HatchBrush) brush).getForeColor();
        return null;
    }

    /**
     * Opens a Path for the shape when it has a fill or a pen; a shape with neither draws nothing
     * and gets no element (false). All attributes come before the Path.Fill and Path.Stroke
     * elements of image and gradient brushes.
     */
    public static boolean begin(AttributeWriter writer, FontResourceCache resources, TextShape shape)
    {
        Brush fill = shape.getBrush();
        Pen pen = shape.getPen();
        if (fill == null && pen == null)
            return false;

        writer.startElement("Path");
        writer.writeAttribute("Data", new TypeSignatureWriter().toSignature(shape));
        if (shape.getTransform() != null)
            writer.writeMatrixAttribute("RenderTransform", shape.getTransform());

        ColorValue fillColor = fill != null ? getSolidColor(fill) : null;
        if (fillColor != null)
            writer.writeColor("Fill", fillColor);

        ColorValue strokeColor = null;
        if (pen != null)
        {
            strokeColor = pen.getBrush() != null ? getSolidColor(pen.getBrush()) : null;
            if (strokeColor != null)
                writer.writeColor("Stroke", strokeColor);
            writer.writeFloatAttribute("StrokeThickness", pen.getThickness());
        }

        if (fill != null && fillColor == null)
        {
            writer.startElement("Path.Fill");
            writeBrush(writer, resources, fill);
            writer.endElement();
        }
        if (pen != null && pen.getBrush() != null && strokeColor == null)
        {
            writer.startElement("Path.Stroke");
            writeBrush(writer, resources, pen.getBrush());
            writer.endElement();
        }
        return true;
    }

    public static void end(AttributeWriter writer)
    {
        writer.endElement();
    }

    /** An image brush drawn into its tile rectangle, or a linear gradient between its points. */
    private static void writeBrush(AttributeWriter writer, FontResourceCache resources, Brush brush)
    {
        if (TypeChecker.isInstanceOf(brush, Image2.class))
        {
            Image2 image = (Image2) brush;
            ImageBrushWriter.writeImageBrush(writer, resources, image.getData(), null, image.getTransform(),
                    image.getWrapMode(), image.getMatrix());
        }
        else if (TypeChecker.isInstanceOf(brush, GradientBrush.class))
        {
            GradientBrush gradient = (GradientBrush) brush;
            writer.startElement("LinearGradientBrush");
            writer.writeAttribute("MappingMode", "Absolute");
            writer.writePoint("StartPoint", gradient.getStartPoint().getX(), gradient.getStartPoint().getY());
            writer.writePoint("EndPoint", gradient.getEndPoint().getX(), gradient.getEndPoint().getY());
            writer.startElement("LinearGradientBrush.GradientStops");
            GradientStop[] stops = gradient.getStops();
            if (stops != null)
            {
                for (GradientStop stop : stops)
                    writeGradientStop(writer, stop.getColor(), stop.getPosition());
            }
            else
            {
                writeGradientStop(writer, gradient.getStartColor(), 0f);
                writeGradientStop(writer, gradient.getEndColor(), 1f);
            }
            writer.endElement();
            writer.endElement();
        }
    }

    private static void writeGradientStop(AttributeWriter writer, ColorValue color, float offset)
    {
        writer.startElement("GradientStop");
        writer.writeColor("Color", color);
        writer.writeFloat("Offset", offset);
        writer.endElement();
    }
}
