/*
 * Collects entries and writes them as one tag 39 record: the object id, a 16-bit value 1, each
 * entry through OutlineWriter in insertion order, then two empty record headers with tags 1 and 0.
 * Entries must be added before writeEntries runs, and the list is never cleared, so a second call
 * writes all of them again.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class EntryListWriter extends OperatorWriter {
    /**
     * Numbers each added entry in order, starting at 1; because it is a short, it wraps negative
     * after 32767 entries.
     */
    private short entryCounter = 1;
    private List<OutlineItem2> entries = new List<OutlineItem2>();
    private short objectId;

    public EntryListWriter(PageContentWriter pageContent, short objectId) {
        super(pageContent);
        this.objectId = objectId;
    }

    public final void writeEntries() {
        LengthFieldWriter lengthField = new LengthFieldWriter(this.getPageContentWriter());
        lengthField.beginLengthField();

        this.getBitWriter().writeShort(this.objectId);
        this.getBitWriter().writeShort(1);

        OutlineWriter outlineWriter = new OutlineWriter(this.getPageContentWriter());
        Iterator<OutlineItem2> iterator = this.entries.iterator();
        try {
            while (iterator.hasNext()) {
                OutlineItem2 entry = iterator.next();
                outlineWriter.writeItem(entry);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and this happens even
            // if writing an entry throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        this.getBitWriter().writeRecordHeader(1, 0);
        this.getBitWriter().writeRecordHeader(0, 0);
        lengthField.endLengthField(39);
    }

    public final void addEntry(short entryId, AffineMatrix matrix, String name) {
        this.addEntryWithFlag(entryId, matrix, name, false);
    }

    public final void addEntryWithFlag(short entryId, AffineMatrix matrix, String name, boolean isBookmark) {
        OutlineItem2 item = new OutlineItem2(entryId, matrix, this.entryCounter++, name, isBookmark);
        this.entries.addItem(item);
    }

    public final short getObjectId() {
        return this.objectId;
    }

    /** Same as writeEntries. */
    public final void write() {
        writeEntries();
    }

    /** Same as getObjectId. */
    public final short getId() {
        return getObjectId();
    }
}
