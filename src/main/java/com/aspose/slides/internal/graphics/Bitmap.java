package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.ImageStream;

/**
 * A raster image in memory (see {@link Bitmap2}), made blank or decoded from a stream.
 */
public class Bitmap extends Bitmap2
{
    /** A blank 32-bit ARGB bitmap. */
    public Bitmap(int width, int height)
    {
        super(width, height);
    }

    /** Decodes the image data from the stream's current position to its end. */
    public Bitmap(ImageStream stream)
    {
        super(stream);
    }

    /**
     * Throws ArgumentException unless the bitmap holds pixels that can be encoded again: a
     * decoded image of zero width or height cannot.
     */
    public void checkFormat()
    {
        if (getWidth() <= 0 || getHeight() <= 0)
        {
            throw new ArgumentException("The image has no pixels.");
        }
    }
}
