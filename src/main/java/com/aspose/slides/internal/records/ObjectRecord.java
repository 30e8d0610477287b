package com.aspose.slides.internal.records;

/** The boundary of a path gradient brush: a path ({@link PathDataRecord}) or a polygon ({@link PolygonRecord}). */
public abstract class ObjectRecord {
    protected ObjectRecord() {
    }
}
