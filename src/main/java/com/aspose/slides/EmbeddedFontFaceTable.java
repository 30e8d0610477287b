package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The embedded faces of one font family: the font file of each face, keyed by the face's style
 * flags (0 regular, 1 bold, 2 italic, 3 bold italic; the head table's macStyle bits), in the order
 * they were added.
 */
class EmbeddedFontFaceTable
{
    private final Dictionary<Integer, byte[]> faces = new Dictionary<Integer, byte[]>();

    /**
     * The font files by style key.
     */
    final Dictionary<Integer, byte[]> getFaces()
    {
        return faces;
    }

    /**
     * Adds the font file of a face; a second file of a style already held is passed over.
     */
    final void addFace(int style, byte[] fontData)
    {
        if (!faces.containsKey(style))
            faces.addItem(style, fontData);
    }
}
