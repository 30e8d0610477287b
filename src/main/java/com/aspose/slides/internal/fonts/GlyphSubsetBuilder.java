package com.aspose.slides.internal.fonts;

/**
 * Opens the face of an embedded font file under the family name a document gives it.
 */
public class GlyphSubsetBuilder
{
    /**
     * The face of the file whose full or family name is name; when none is named so, the first
     * face. Null when the file holds no font.
     */
    public final FontFace buildSubsetName(FontFileReader fontFile, String name)
    {
        FontRecord[] records = fontFile.getRecords();
        if (records.length == 0)
        {
            return null;
        }
        String faceName = records[0].getFaceName();
        for (FontRecord record : records)
        {
            if (record.getFaceName().equalsIgnoreCase(name) || record.getFamilyName().equalsIgnoreCase(name))
            {
                faceName = record.getFaceName();
                break;
            }
        }
        return new ElementBase().loadFontFace(records[0].getSource(), faceName);
    }
}
