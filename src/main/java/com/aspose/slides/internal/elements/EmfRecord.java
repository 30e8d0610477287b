package com.aspose.slides.internal.elements;

/** A record of an enhanced metafile, with its header. */
public class EmfRecord extends Element {
    private final RecordHeader header;

    public EmfRecord(RecordHeader header) {
        super(header.getType());
        this.header = header;
    }

    public RecordHeader getHeader() {
        return header;
    }
}
