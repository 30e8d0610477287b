package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.compression.BrushConverter;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Draws with drawing pens and brushes on a raster surface: each brush is turned into a device
 * fill first, and a pen's outline is filled as the band its width covers.
 */
public class Graphics implements IDisposable {
    private final ImageWrapper surface;

    public Graphics(ImageWrapper surface) {
        if (surface == null) {
            throw new ArgumentNullException("surface");
        }
        this.surface = surface;
    }

    /** Drawing on image. */
    public static Graphics fromImage(Bitmap2 image) {
        return new Graphics(ImageWrapper.fromImage(image));
    }

    public ImageWrapper getSurface() {
        return surface;
    }

    /** Fills the whole surface with one colour. */
    public void clear(ArgbColor color) {
        surface.clear(color);
    }

    public void fillPath(Brush brush, LineGeometry path) {
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        surface.fillPath(BrushConverter.createBrush(brush), path);
    }

    /**
     * Strokes path: the band of the pen's width around its figures is filled with the pen's brush.
     * A width of 0 or less strokes one unit wide.
     */
    public void drawPath(Pen pen, LineGeometry path) {
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        Fill fill = BrushConverter.createBrush(pen.getBrush());
        float width = pen.getWidth() > 0 ? pen.getWidth() : 1f;
        LineGeometry outline = path.deepClone();
        outline.applyStroke(new StrokeBuilder(fill, width));
        surface.fillPath(fill, outline);
    }

    public void dispose() {
        surface.dispose();
    }
}
