package com.aspose.slides.internal.fonts;

/**
 * Looks up font faces by family name and style flags (1 bold, 2 italic).
 */
public abstract class FontLookupBase
{
    /** The face of the family with the style, or null when there is none. */
    public abstract FontFace findFace(String desiredFaceName, int style);

    /** Like findFace, but falls back to the other family (or a default) when the first is missing. */
    public abstract FontFace findFaceWithFallback(String desiredFaceName, int style, String fallbackFamilyName);
}
