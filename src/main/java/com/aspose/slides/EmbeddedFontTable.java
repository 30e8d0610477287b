package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fonts.ElementBase;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.MemoryFontSource;

/**
 * The fonts embedded in a presentation by family name, each with its faces by style
 * (EmbeddedFontFaceTable). A font's family and style are read from the font file itself.
 */
class EmbeddedFontTable extends Dictionary<String, EmbeddedFontFaceTable>
{
    /**
     * Adds an embedded font file under the family and style of its face (the first face of a
     * collection); data that holds no font is passed over.
     */
    final void addFont(byte[] fontData)
    {
        FontFace face = new ElementBase().loadFontFace(new MemoryFontSource(fontData), null);
        if (face == null)
            return;

        EmbeddedFontFaceTable faces;
        EmbeddedFontFaceTable[] found = new EmbeddedFontFaceTable[1];
        if (tryGetValue(face.getFamilyName(), found))
        {
            faces = found[0];
        }
        else
        {
            faces = new EmbeddedFontFaceTable();
            addItem(face.getFamilyName(), faces);
        }
        faces.addFace(face.getStyle(), fontData);
    }
}
