package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.Bitmap2;

/** A brush that tiles a bitmap. */
public class PathBrush extends TextureBrush {
    public PathBrush(Bitmap2 image) {
        super(image);
    }
}
