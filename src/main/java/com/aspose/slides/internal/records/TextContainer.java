package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.ElementReader;
import com.aspose.slides.internal.textmaster.Record;
import com.aspose.slides.internal.textmaster.RecordHeader;

/**
 * Container of type 4082 in a text body holding the interaction of a text range: its {@link
 * HyperlinkRecord} and, for a sound, the sound's records. The matching {@link KeyedRecord}
 * follows it in the body.
 */
public class TextContainer extends BaseRecord implements TextNode {
    public static final int RECORD_TYPE = 4082;

    public TextContainer() {
        super(RECORD_TYPE);
    }

    /** The live list of children. */
    public final List<Record> getRecords() {
        return getChildren();
    }

    /**
     * Reads the children like any container, but the hyperlink atom becomes a {@link
     * HyperlinkRecord}.
     */
    @Override
    protected void readFrom(ImageDataReader reader) {
        if (!getHeader().isContainer()) {
            super.readFrom(reader);
            return;
        }
        getChildren().clear();
        long remaining = getHeader().getLength() & 0xFFFFFFFFL;
        while (remaining >= RecordHeader.SIZE) {
            RecordHeader header = new RecordHeader();
            header.read(reader);
            Record child = header.getType() == HyperlinkRecord.RECORD_TYPE
                    ? new HyperlinkRecord()
                    : ElementReader.create(header.getType(), header.getInstance(), header.isContainer());
            child.read(reader, header);
            addChild(child);
            remaining -= RecordHeader.SIZE + (header.getLength() & 0xFFFFFFFFL);
        }
        setWritable(false);
    }
}
