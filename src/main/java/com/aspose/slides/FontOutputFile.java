package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;

/**
 * An output file holding one style of an OpenType font: its binary data, written unchanged.
 */
class FontOutputFile extends AbstractOutputFile
{
    private final OpenTypeFontData fontData;
    private final int fontStyle;

    public FontOutputFile(OpenTypeFontData fontData, int fontStyle)
    {
        this.fontData = fontData;
        this.fontStyle = fontStyle;
    }

    @Override
    void writeOutput(ImageStream stream)
    {
        byte[] data = fontData.getStyleData().get(fontStyle);
        stream.write(data, 0, data.length);
    }
}
