package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * The anchor of a top-level shape on its slide (type 0xF010), in master units: top, left, right
 * and bottom, stored as 16-bit values (8 bytes) or, when the record is 16 bytes long, as 32-bit
 * values. Writing keeps the form that was read; a value outside the 16-bit range forces the long
 * form.
 */
public class ClientAnchor extends AnchorRect {
    private boolean longForm;

    public ClientAnchor() {
        super(0xF010);
    }

    private boolean needsLongForm() {
        return longForm || !fitsShort(top) || !fitsShort(left) || !fitsShort(right) || !fitsShort(bottom);
    }

    private static boolean fitsShort(int v) {
        return v >= Short.MIN_VALUE && v <= Short.MAX_VALUE;
    }

    @Override
    public int getLength() {
        return needsLongForm() ? 16 : 8;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        longForm = getHeader().getLength() >= 16;
        if (longForm) {
            top = reader.readInt32();
            left = reader.readInt32();
            right = reader.readInt32();
            bottom = reader.readInt32();
        } else {
            top = reader.readInt16();
            left = reader.readInt16();
            right = reader.readInt16();
            bottom = reader.readInt16();
        }
    }

    @Override
    public void writeData(ImageWriter writer) {
        if (needsLongForm()) {
            writer.writeInt32(top);
            writer.writeInt32(left);
            writer.writeInt32(right);
            writer.writeInt32(bottom);
        } else {
            writer.writeInt16(top);
            writer.writeInt16(left);
            writer.writeInt16(right);
            writer.writeInt16(bottom);
        }
    }
}
