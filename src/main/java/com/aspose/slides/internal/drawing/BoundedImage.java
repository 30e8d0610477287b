package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * An image together with the rectangle of it that is drawn and the rendering hints to draw it
 * with; without bounds the whole image counts.
 */
public class BoundedImage {
    private final ImageSource image;
    private final int hints;
    private final RectangleConverter bounds;

    public BoundedImage(ImageSource image) {
        this(image, 0, null);
    }

    public BoundedImage(ImageSource image, int hints, RectangleConverter bounds) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        this.image = image;
        this.hints = hints;
        this.bounds = bounds != null ? bounds.clone() : new RectangleConverter(0, 0, image.getWidth(), image.getHeight());
    }

    public ImageSource getImage() {
        return image;
    }

    public int getHints() {
        return hints;
    }

    /** A copy of the drawn rectangle. */
    public RectangleConverter getBounds() {
        return bounds.clone();
    }
}
