/*
 * Holds the path that bounds a path gradient brush, the path form of the ObjectRecord boundary
 * beside the polygon form.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.ms.System.Nullable;

/** A gradient boundary given as a path. */
public class PathDataRecord extends ObjectRecord {
    private final TextShape path;

    public PathDataRecord(TextShape path) {
        // Rejecting null here means getPathData never returns an empty Nullable.
        if (path == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("path");
        }
        this.path = path;
    }

    public final Nullable<TextShape> getPathData() {
        return new Nullable<TextShape>(path);
    }
}
