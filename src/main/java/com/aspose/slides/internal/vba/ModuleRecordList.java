/*
 * Reads a run of ModuleRecord entries that share one code page, stopping when the next 16-bit
 * value is 15, and writes them back in list order. The terminating value is only peeked, so it
 * stays in the stream for whatever reads next.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ModuleRecordList extends VbaStructure {
    /**
     * Filled by read in stream order; getRecords hands out this live list, so changes made through
     * it are what write emits.
     */
    private List<ModuleRecord> records = new List<>();
    private final int codePage;

    ModuleRecordList(int i) {
        this.codePage = i;
    }

    public final List<ModuleRecord> getRecords() {
        return this.records;
    }

    @Override
    void read(ImageDataReader imageDataReader) {
        // If 15 comes first, no record is read and the list stays empty.
        while ((RecordReader.peekShort(imageDataReader) & 65535) != 15) {
            ModuleRecord record = new ModuleRecord(this.codePage);
            record.read(imageDataReader);
            this.records.addItem(record);
        }
    }

    @Override
    void write(ImageWriter imageWriter) {
        Iterator<ModuleRecord> iterator = this.records.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().write(imageWriter);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if a record write throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
