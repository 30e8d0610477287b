package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.PathBrush;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** Makes the brushes that tile a picture fill. */
public final class TextureBrushFactory {
    private TextureBrushFactory() {
    }

    /** A brush tiling the whole image (wrap mode 0). */
    public static PathBrush create(ImageSource image) {
        return new PathBrush(rasterOf(image, false));
    }

    /**
     * A brush tiling the part of the image inside sourceRect (clipped to the image) with the given
     * wrap mode. A printing target gets a private copy of the pixels, since it may draw the brush
     * after the caller has released the image.
     */
    public static PathBrush create(ImageSource image, int wrapMode, RectangleConverter sourceRect, boolean forPrinting) {
        Bitmap2 bitmap = rasterOf(image, forPrinting);
        if (sourceRect != null) {
            RectangleConverter whole = new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectangleConverter part = RectangleConverter.intersect(whole, sourceRect);
            if (part.getWidth() > 0 && part.getHeight() > 0 && !RectangleConverter.isEqual(part, whole)) {
                Bitmap2 clipped = bitmap.cloneRegion(part, bitmap.getPixelFormat());
                if (bitmap != image) {
                    bitmap.dispose();
                }
                bitmap = clipped;
            }
        }
        PathBrush brush = new PathBrush(bitmap);
        brush.setWrapMode(wrapMode);
        return brush;
    }

    private static Bitmap2 rasterOf(ImageSource image, boolean copy) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        if (image instanceof Bitmap2) {
            return copy ? new Bitmap2((Bitmap2) image) : (Bitmap2) image;
        }
        return new Bitmap2(image);
    }
}
