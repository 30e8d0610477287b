package com.aspose.slides.internal.records;

import com.aspose.slides.internal.styling.MatrixRecord;
import com.aspose.slides.ms.System.Nullable;

/** The image of a texture brush with the brush's optional transform. */
public class ImageInfo {
    private final MatrixRecord transform;
    private final EmbeddedImage bitmap;

    public ImageInfo(MatrixRecord transform, EmbeddedImage bitmap) {
        this.transform = transform;
        this.bitmap = bitmap;
    }

    /** The transform; empty when the record has none. */
    public final Nullable<MatrixRecord> getTransform() {
        return transform == null ? new Nullable<MatrixRecord>() : new Nullable<MatrixRecord>(transform);
    }

    public final EmbeddedImage getBitmap() {
        return bitmap;
    }
}
