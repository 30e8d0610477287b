package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.ArgumentException;

/**
 * The bytes of a font file (TrueType, OpenType or a collection) and the faces they hold.
 */
public class FontFileReader
{
    private final byte[] data;
    private FontRecord[] records;

    public FontFileReader(byte[] data)
    {
        if (data == null)
        {
            throw new ArgumentException("data");
        }
        this.data = data;
    }

    public final byte[] getData()
    {
        return data;
    }

    /** The faces of the file; empty when the data is no font. */
    public final FontRecord[] getRecords()
    {
        if (records == null)
        {
            records = new ElementBase().readFontRecords(new MemoryFontSource(data));
        }
        return records;
    }

    /** The faces of the file in order, each with its face name. */
    public final FaceRecord[] readFaces()
    {
        FontRecord[] recs = getRecords();
        FaceRecord[] faces = new FaceRecord[recs.length];
        for (int i = 0; i < recs.length; i++)
        {
            faces[i] = new FaceRecord(i, data, recs[i].getFaceName());
        }
        return faces;
    }
}
