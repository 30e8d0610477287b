package com.aspose.slides.internal.graphics;

/**
 * A typeface family as text layout sees it: a name, the styles it offers and its design metrics
 * in font units for each style (1 bold, 2 italic).
 */
public abstract class FontFace
{
    public abstract String getName();

    public abstract boolean isStyleAvailable(int style);

    /** The size of the em square in font units. */
    public abstract int getEmHeight(int style);

    /** The ascent above the baseline in font units. */
    public abstract int getCellAscent(int style);

    /** The descent below the baseline in font units (positive). */
    public abstract int getCellDescent(int style);

    /** The distance between two baselines in font units. */
    public abstract int getLineSpacing(int style);
}
