package com.aspose.slides.internal.fonts;

/**
 * A face taken from a record of a font cache, with the LOGFONT-style pitch, family and charset
 * of that record.
 */
public class FaceEntry extends FontEntry
{
    private final FontRecord record;

    public FaceEntry(FontRecord record)
    {
        super(record.getFileInfo() != null ? record.getFileInfo().path : null,
                record.getFileInfo() != null ? record.getFileInfo().getFileName() : record.getFaceName(),
                record.getFileInfo() != null ? record.getFileInfo().getPanose() : null,
                record.getFamilyName());
        this.record = record;
    }

    public final String getFaceName()
    {
        return record.getFaceName();
    }

    public final FontSource getSource()
    {
        return record.getSource();
    }

    public final byte getPitch()
    {
        return record.getPitch();
    }

    public final byte getFamily()
    {
        return record.getFamily();
    }

    public final byte getCharset()
    {
        return record.getCharset();
    }
}
