/*
 * Walks the child records of one container BinaryRecord. init points past the container's 8-byte
 * header and takes its length as the budget. readRecord seeks there, builds one record from table
 * and advances past it, and findRecord reads on until a type matches or the budget runs out.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

class RecordIterator implements IDisposable {
    private int remaining;
    private long offset;
    private com.aspose.slides.internal.textmaster.BinaryRecord stream;
    private ImageDataReader table;
    private ImageStream reader;

    RecordIterator(com.aspose.slides.internal.textmaster.BinaryRecord stream, ImageDataReader table) {
        this.stream = stream;
        this.table = table;
        this.reader = this.table.getBaseStream();
        init();
    }

    @Override
    public final void dispose() {
        stream = null;
        table = null;
        reader = null;
    }

    final com.aspose.slides.internal.textmaster.BinaryRecord findRecord(int recordId) {
        while (true) {
            com.aspose.slides.internal.textmaster.BinaryRecord record = readRecord();

            if (record != null && TypeChecker.castTo(Integer.valueOf(record.getType()), 8)
                    == TypeChecker.castTo(Integer.valueOf(recordId), 8)) {
                return record;
            }

            // Records read while searching are consumed, so a later search continues from where
            // this one stopped; init restarts from the first child.
            if (record == null) {
                return null;
            }
        }
    }

    final void init() {
        remaining = stream.getLength();
        // child records start right after the 8-byte header
        offset = stream.getOffset() + 8L;
    }

    final com.aspose.slides.internal.textmaster.BinaryRecord readRecord() {
        // Example: a container of length 30 holding children of length 10 and 4 leaves 12 and then
        // 0 bytes, so the third call returns null.
        if (remaining < 1)
            return null;

        reader.setPosition(offset);
        com.aspose.slides.internal.textmaster.BinaryRecord record = new com.aspose.slides.internal.textmaster.BinaryRecord(table);
        offset += record.getLength() + 8;
        remaining -= (record.getLength() + 8);
        return record;
    }
}
