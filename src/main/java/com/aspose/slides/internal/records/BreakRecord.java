package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.FormattedOutlinedText;

/**
 * Atom of type 4008 holding the text of an outline block as one byte per character (the low
 * byte of each UTF-16 code unit). A new one holds the empty text, which stands for a text header
 * (3999) that has no text atom of its own.
 */
public class BreakRecord extends FormattedOutlinedText {
    public static final int RECORD_TYPE = 4008;

    /** parent may be null; otherwise the new record is added to its children. */
    public BreakRecord(BaseRecord parent) {
        super(null);
        if (parent != null) {
            parent.addChild(this);
        }
    }

    /** Reads the body of the record whose header was read into stream, wherever reader stands. */
    public final void read(ImageDataReader reader, RecordStream stream) {
        stream.seekBody(reader);
        read(reader, stream.toHeader());
    }

    @Override
    public String toString() {
        return super.toString() + ": " + getText();
    }
}
