package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ImageSource;

/** A device brush that tiles an image (wrap mode 0 unless set). */
public class TextureBrush extends ClipRegion {
    private ImageSource image;

    public TextureBrush(ImageSource image) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        this.image = image;
    }

    public TextureBrush(ImageSource image, int wrapMode) {
        this(image);
        setWrapMode(wrapMode);
    }

    public ImageSource getImage() {
        return image;
    }

    /**
     * Scales the brush transform; order 0 scales before the existing transform, any other order
     * after it.
     */
    public void scalePrepend(float sx, float sy, int order) {
        scale(sx, sy, order);
    }

    /** Combines matrix with the brush transform: order 0 prepends it, 1 appends it. */
    public void transform(com.aspose.slides.internal.drawing2d.Matrix matrix, int order) {
        applyMatrix(matrix, order);
    }

    /** Scales the pattern by sx and sy before the existing transform. */
    public void scaleAt(float sx, float sy) {
        scale(sx, sy, 0);
    }

    /** Releases the brush; the image it tiles is the caller's and stays alive. */
    @Override
    public void dispose() {
        image = null;
        super.dispose();
    }
}
