package com.aspose.slides.internal.fonts;

/**
 * One face found in a font source: its family and full face names, the LOGFONT-style pitch,
 * family and character set bytes, and whether it should replace a face of the same name found
 * earlier.
 */
public class FontRecord
{
    private final String familyName;
    private final String faceName;
    private final FontSource source;
    private final boolean preferred;
    private final FontFileInfo fileInfo;
    private final byte pitch;
    private final byte family;
    private final byte charset;

    public FontRecord(String familyName, String faceName, FontSource source, boolean preferred,
            FontFileInfo fileInfo, byte pitch, byte family, byte charset)
    {
        this.familyName = familyName;
        this.faceName = faceName;
        this.source = source;
        this.preferred = preferred;
        this.fileInfo = fileInfo;
        this.pitch = pitch;
        this.family = family;
        this.charset = charset;
    }

    public final String getFamilyName()
    {
        return familyName;
    }

    public final String getFaceName()
    {
        return faceName;
    }

    public final FontSource getSource()
    {
        return source;
    }

    public final boolean isPreferred()
    {
        return preferred;
    }

    public final FontFileInfo getFileInfo()
    {
        return fileInfo;
    }

    /** 1 fixed pitch, 2 variable pitch. */
    public final byte getPitch()
    {
        return pitch;
    }

    /** The family in the high nibble: 0x10 roman, 0x20 swiss, 0x30 modern, 0x40 script, 0x50 decorative. */
    public final byte getFamily()
    {
        return family;
    }

    /** 0 ANSI, 2 symbol. */
    public final byte getCharset()
    {
        return charset;
    }
}
