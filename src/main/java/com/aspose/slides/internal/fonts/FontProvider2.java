/*
 * Declares lookups of a font by family name and style, returning a drawing font or a face.
 */
package com.aspose.slides.internal.fonts;

public interface FontProvider2
{
    com.aspose.slides.internal.drawing.DrawingFont loadFont(String familyName, float em, int style);

    FontFace findFace(String familyName, int style);
}
