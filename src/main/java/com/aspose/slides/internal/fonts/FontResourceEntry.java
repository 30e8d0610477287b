package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fontobfuscation.ResourceEntry;

/**
 * A font resource of a content stream, with the matrix that maps glyph space to text space
 * (0.001 on the diagonal unless the font gives its own, as Type 3 fonts do).
 */
public class FontResourceEntry extends ResourceEntry
{
    private final Matrix fontMatrix;

    public FontResourceEntry(String name, byte[] data)
    {
        this(name, data, new Matrix(0.001f, 0f, 0f, 0.001f, 0f, 0f));
    }

    public FontResourceEntry(String name, byte[] data, Matrix fontMatrix)
    {
        super(name, null, data);
        this.fontMatrix = fontMatrix == null ? new Matrix(0.001f, 0f, 0f, 0.001f, 0f, 0f) : fontMatrix;
    }

    /** A copy of the font matrix. */
    public Matrix getFontMatrix()
    {
        return fontMatrix.copy();
    }
}
