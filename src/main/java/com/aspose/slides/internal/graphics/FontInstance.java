package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing.FontMetrics;

/**
 * A typeface loaded by a font provider for one resolved font request: the family it came from,
 * its weight and family id, and its metrics.
 */
public interface FontInstance
{
    /** The family the typeface was loaded from. */
    FontFace getFace();

    /** The weight class (400 regular, 700 bold). */
    int getWeight();

    /** The family id the text encoders use for this typeface. */
    byte getFamilyId();

    FontMetrics getMetrics();
}
