package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textmaster.Record;

/**
 * The time of an animation value (type 0xF143, a 32-bit integer), as a fraction of the
 * behaviour's duration in thousandths; -1 or less means no time is given.
 */
public class DelayRecord extends Record {
    public static final int RECORD_TYPE = 0xF143;

    private int delay;

    public DelayRecord() {
        super(RECORD_TYPE);
    }

    public final int getDelay() {
        return delay;
    }

    public final void setDelay(int value) {
        delay = value;
    }

    @Override
    public int getLength() {
        return 4;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        delay = reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(delay);
    }
}
