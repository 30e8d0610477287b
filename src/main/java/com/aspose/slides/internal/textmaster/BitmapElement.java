package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * A bitmap picture record (JPEG, PNG, DIB, TIFF): after the ids comes a one-byte code, then the
 * image file.
 */
public class BitmapElement extends PatternElement implements PatternElementSetter {
    private byte patternCode = (byte) 0xFF;

    public BitmapElement(int type, short instance) {
        super(type, instance);
    }

    public final byte getPatternCode() {
        return patternCode;
    }

    @Override
    public final void setPatternCode(byte value) {
        patternCode = value;
    }

    @Override
    protected int getPrefixLength() {
        return 1;
    }

    @Override
    protected void readPrefix(ImageDataReader reader) {
        patternCode = reader.readByte();
    }

    @Override
    protected void writePrefix(ImageWriter writer) {
        writer.writeByte(patternCode);
    }
}
