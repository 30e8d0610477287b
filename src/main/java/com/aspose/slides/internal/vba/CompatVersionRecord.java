package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** PROJECTCOMPATVERSION: the version of the application that saved the project. */
class CompatVersionRecord extends VbaRecord {
    private long compatVersion = 0L;

    @Override
    public int getId() {
        return 74;
    }

    public final long getCompatVersion() {
        return compatVersion;
    }

    public final void setCompatVersion(long value) {
        this.compatVersion = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        long size = imageDataReader.readUInt32();
        if (size != 4) {
            throw new InvalidRecordException();
        }
        compatVersion = imageDataReader.readUInt32();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        imageWriter.writeUInt32(4L);
        imageWriter.writeUInt32(compatVersion);
    }
}
