package com.aspose.slides;

/**
 * The resolution a render draws picture fills at: 72 draws them at the size asked for, 0 at the
 * picture's own pixel size, any other value scales the shape's size to that many dots per inch.
 */
final class TextureSettings
{
    private final int scale = 72;

    int getScale()
    {
        return scale;
    }
}
