package com.aspose.slides.internal.fonts;

/**
 * Where a face came from: the file path (null for fonts held in memory), its face name and the
 * ten PANOSE classification bytes of its OS/2 table (all 0 when it has none).
 */
public class FontFileInfo
{
    public final String path;
    private final String fileName;
    private final byte[] panose;

    public FontFileInfo(String path, String fileName, byte[] panose)
    {
        this.path = path;
        this.fileName = fileName;
        this.panose = panose == null ? new byte[10] : panose.clone();
    }

    /** The name the face is opened by. */
    public final String getFileName()
    {
        return fileName;
    }

    public final byte[] getPanose()
    {
        return panose.clone();
    }
}
