package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

/** Reads one face of a font file (TrueType, OpenType or a collection) into a font for text output. */
public final class FontParser
{
    private final FontFace face;

    private FontParser(FontFace face)
    {
        this.face = face;
    }

    /**
     * Parses the face record: the face of that name in the file, or the file's first face when
     * none is named so. Throws when the data holds no font.
     */
    public static FontParser parse(FaceRecord record)
    {
        if (record == null)
        {
            throw new ArgumentNullException("record");
        }
        String name = record.getName();
        FontFace face = new ElementBase().loadFontFace(new MemoryFontSource(record.getData()),
                name == null || name.length() == 0 ? null : name);
        if (face == null)
        {
            throw new ArgumentException("The data holds no font.");
        }
        return new FontParser(face);
    }

    public FontFace getFace()
    {
        return face;
    }

    /** A new font over the parsed face, with no glyphs used yet. */
    public SubsetFont getFont()
    {
        return new SubsetFont(face);
    }
}
