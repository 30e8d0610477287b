package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imageformat.ImageSize;

/**
 * Writes an ImageBrush element: the image is added to the resources (once for equal data) and
 * drawn whole into the viewport.
 */
public class ImageBrushWriter
{
    protected ImageBrushWriter()
    {
    }

    /**
     * The tile mode of a wrap mode as the image brushes and ImageWrapper use it: 0 tiles, 1 flips
     * every other tile across, 2 up and down, 3 both ways, 4 clamps (no tiling).
     */
    static String getTileMode(int wrapMode)
    {
        switch (wrapMode)
        {
            case 0:
                return "Tile";
            case 1:
                return "FlipX";
            case 2:
                return "FlipY";
            case 3:
                return "FlipXY";
            default:
                return "None";
        }
    }

    /**
     * @param effects the effects baked into the image first (see FontResourceCache.addImage), or
     * null
     * @param viewport where the image goes, in page units
     * @param wrapMode how it repeats beyond the viewport (see getTileMode)
     * @param transform the brush transform, or null for none
     */
    public static void writeImageBrush(AttributeWriter writer, FontResourceCache resources, byte[] data, Matrix effects,
            RectangleF viewport, int wrapMode, AffineMatrix transform)
    {
        ResourceEntry image = resources.addImage(data, effects);
        ImageSize size = image.getInfo();
        // The viewbox is the whole image in 1/96 inch, the unit of the page; an image without a
        // resolution counts as 96 dpi.
        double dpiX = size.getHorizontalResolution() > 0 ? size.getHorizontalResolution() : 96.0;
        double dpiY = size.getVerticalResolution() > 0 ? size.getVerticalResolution() : 96.0;
        float width = (float) (size.getWidth() * 96.0 / dpiX);
        float height = (float) (size.getHeight() * 96.0 / dpiY);

        writer.startElement("ImageBrush");
        writer.writeAttribute("ImageSource", image.getName());
        writer.writeRectangle("Viewbox", new RectangleF(0, 0, width, height));
        writer.writeAttribute("ViewboxUnits", "Absolute");
        writer.writeRectangle("Viewport", viewport);
        writer.writeAttribute("ViewportUnits", "Absolute");
        writer.writeAttribute("TileMode", getTileMode(wrapMode));
        if (transform != null && !transform.isIdentity())
            writer.writeMatrixAttribute("Transform", transform);
        writer.endElement();
    }
}
