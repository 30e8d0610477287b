package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.ChildRecord;

/**
 * Atom of type 4000 holding the text of an outline block as UTF-16LE code units, as found in a
 * slide list after the text header (3999) it belongs to.
 */
public class StyleRecord extends ChildRecord {
    public static final int RECORD_TYPE = 4000;

    /** parent may be null; otherwise the new record is added to its children. */
    public StyleRecord(BaseRecord parent) {
        getHeader().setType(RECORD_TYPE);
        if (parent != null) {
            parent.addChild(this);
        }
    }

    /** Reads the body of the record whose header was read into stream, wherever reader stands. */
    public final void read(ImageDataReader reader, RecordStream stream) {
        stream.seekBody(reader);
        read(reader, stream.toHeader());
    }
}
