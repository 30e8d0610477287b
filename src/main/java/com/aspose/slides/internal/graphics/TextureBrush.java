package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * A brush that tiles an image. Wrap modes: 0 tile, 1 flip x, 2 flip y, 3 flip both, 4 clamp.
 * The transform maps image space to the drawing surface; the transform methods prepend, so the
 * latest change applies first to the image.
 */
public class TextureBrush extends Brush
{
    private final ImageSource image;
    private int wrapMode;
    private Matrix transform = new Matrix();

    public TextureBrush(ImageSource image)
    {
        this(image, 0);
    }

    public TextureBrush(ImageSource image, int wrapMode)
    {
        if (image == null)
        {
            throw new ArgumentException("image");
        }
        this.image = image;
        setWrapMode(wrapMode);
    }

    /** The image tiled; it stays the caller's. */
    public ImageSource getImage()
    {
        return image;
    }

    public int getWrapMode()
    {
        return wrapMode;
    }

    public void setWrapMode(int value)
    {
        if (value < 0 || value > 4)
        {
            throw new ArgumentException("Unknown wrap mode " + value + ".");
        }
        wrapMode = value;
    }

    /** A copy of the transform. */
    public Matrix getTransform()
    {
        return transform.copy();
    }

    public void setTransform(Matrix value)
    {
        if (value == null)
        {
            throw new ArgumentException("value");
        }
        transform = value.copy();
    }

    public void resetTransform()
    {
        transform.reset();
    }

    public void scale(float sx, float sy)
    {
        transform.scale(sx, sy, Matrix.PREPEND);
    }

    public void scaleTransform(float sx, float sy)
    {
        scale(sx, sy);
    }

    public void translateTransform(float tx, float ty)
    {
        transform.translate(tx, ty, Matrix.PREPEND);
    }

    public void multiplyTransform(Matrix matrix)
    {
        transform.multiply(matrix, Matrix.PREPEND);
    }

    @Override
    public Brush deepClone()
    {
        TextureBrush b = new TextureBrush(image, wrapMode);
        b.transform = transform.copy();
        return b;
    }
}
