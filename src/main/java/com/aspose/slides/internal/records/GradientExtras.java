package com.aspose.slides.internal.records;

import com.aspose.slides.internal.extrusion.PointRecord;
import com.aspose.slides.internal.styling.MatrixRecord;
import com.aspose.slides.ms.System.Nullable;

/**
 * The optional parts of a gradient brush record: a transform, the blend entries (preset colours
 * or blend factors; a linear gradient may have horizontal and vertical factors) and, for a path
 * gradient, the focus scales.
 */
public class GradientExtras {
    private final MatrixRecord transform;
    private final RecordEntry[] entries;
    private final PointRecord origin;

    public GradientExtras(MatrixRecord transform, RecordEntry[] entries, PointRecord origin) {
        this.transform = transform;
        this.entries = entries == null ? new RecordEntry[0] : entries;
        this.origin = origin;
    }

    /** The transform; empty when the record has none. */
    public final Nullable<MatrixRecord> getTransform() {
        return transform == null ? new Nullable<MatrixRecord>() : new Nullable<MatrixRecord>(transform);
    }

    /** The blend entries in record order; absent ones are null. */
    public final RecordEntry[] getSegmentEntries() {
        return entries;
    }

    /** The first blend entry present, or null. */
    public final RecordEntry getBlend() {
        for (RecordEntry e : entries) {
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** The focus scales, or null. */
    public final PointRecord getOrigin() {
        return origin;
    }
}
