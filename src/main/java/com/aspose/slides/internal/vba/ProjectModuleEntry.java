package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** One entry of a module list: a record of the form id, 32-bit size, data. */
class ProjectModuleEntry extends VbaStructure {
    private RawRecord record;

    public final VbaRecord getRecord() {
        return record;
    }

    @Override
    void read(ImageDataReader imageDataReader) {
        record = RawRecord.readSized(imageDataReader);
    }

    @Override
    void write(ImageWriter imageWriter) {
        record.write(imageWriter);
    }
}
