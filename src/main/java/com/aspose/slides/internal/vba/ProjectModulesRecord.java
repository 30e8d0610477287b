/*
 * Reads a version byte followed by a run of ProjectModuleEntry items, and writes them back in the
 * same layout. read requires version 1 before any entry is parsed, and write always emits 1, so a
 * record that read successfully keeps its version on write.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ProjectModulesRecord extends VbaStructure {
    private byte version;
    private final List<ProjectModuleEntry> entries = new List<>();

    /**
     * Reading continues while the position is before the end of the stream. The first clause also
     * continues after an entry whose record id is 4095 whenever the position is anything but the
     * end.
     */
    private boolean hasMoreEntries(ImageDataReader imageDataReader, ProjectModuleEntry entry) {
        return (entry.getRecord().getId() & 4294967295L) == 4095
                && imageDataReader.getBaseStream().getPosition() != imageDataReader.getBaseStream().getLength()
                || imageDataReader.getBaseStream().getPosition() < imageDataReader.getBaseStream().getLength();
    }

    private void readEntries(ImageDataReader imageDataReader) {
        ProjectModuleEntry entry;
        // Any other version throws InvalidOperationException before an entry is read.
        if ((this.version & 0xff) != 1) {
            throw new InvalidOperationException();
        }
        // The do-while reads at least one entry, even if the stream ends right after the version
        // byte.
        do {
            entry = new ProjectModuleEntry();
            entry.read(imageDataReader);
            this.entries.addItem(entry);
        } while (hasMoreEntries(imageDataReader, entry));
    }

    private void writeEntries(ImageWriter imageWriter) {
        Iterator<ProjectModuleEntry> iterator = this.entries.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().write(imageWriter);
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final List<ProjectModuleEntry> getRecords() {
        return this.entries;
    }

    public final void setVersion(byte value) {
        this.version = value;
    }

    @Override
    void read(ImageDataReader imageDataReader) {
        this.version = imageDataReader.readByte();
        readEntries(imageDataReader);
    }

    @Override
    void write(ImageWriter imageWriter) {
        // The version field, including any value from setVersion, is not written; 1 is written
        // instead.
        imageWriter.writeByte((byte) 1);
        writeEntries(imageWriter);
    }
}
