package com.aspose.slides.internal.records;

/** A record of a metafile being played: its record type (EMR_* number). */
public abstract class MetafileRecord {
    private final int recordType;

    protected MetafileRecord(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordType() {
        return recordType;
    }
}
