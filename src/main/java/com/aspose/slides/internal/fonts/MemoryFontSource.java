/*
 * Serves a font from a byte array, which the constructor stores as given.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.drawing.Font;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

public class MemoryFontSource extends FontSource {

    public MemoryFontSource(byte[] data)
    {
        this.data = data;
    }
    private final byte[] data;

    public final byte[] getData()
    {
        return data;
    }

    @Override
    public boolean isFixedWidth() {
        return getData() != null;
    }

    @Override
    public ImageStream getFontData() {
        return new MemoryStream(getData());
    }


}
