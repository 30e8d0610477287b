package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * A record of the dir stream: a 16-bit id followed by the record's data (which, for all records,
 * begins with its own size field). Reading fails when the id is not this record's.
 */
public abstract class VbaRecord extends VbaStructure {
    public abstract int getId();

    protected abstract void readData(ImageDataReader imageDataReader);

    protected abstract void writeData(ImageWriter imageWriter);

    @Override
    void read(ImageDataReader imageDataReader) {
        int id = imageDataReader.readUInt16();
        if (id != getId()) {
            throw new InvalidRecordException("Record id " + id + " found where " + getId() + " was expected.");
        }
        readData(imageDataReader);
    }

    @Override
    void write(ImageWriter imageWriter) {
        imageWriter.writeUInt16(getId());
        writeData(imageWriter);
    }
}
