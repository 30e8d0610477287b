package com.aspose.slides.internal.gdi;

/**
 * GDI structures shared by the metafile readers and the font resolvers.
 */
public final class GdiTypes
{
    private GdiTypes()
    {
    }

    /**
     * The LOGFONT record: a requested font as a metafile or a device describes it. charSet and
     * the flag bytes are signed Java bytes holding the unsigned GDI values (e.g. 0x80 is -128).
     */
    public static class LogFont
    {
        public int height;
        public int width;
        public int escapement;
        public int orientation;
        public int weight;
        public byte italic;
        public byte underline;
        public byte strikeOut;
        public byte charSet;
        public byte outPrecision;
        public byte clipPrecision;
        public byte quality;
        public byte pitchAndFamily;
        public String faceName;
    }
}
