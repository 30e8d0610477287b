package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing.HatchBrush;

/** Gives the image a document stores for a brush that has no native fill there. */
public final class BrushImageConverter {
    private BrushImageConverter() {
    }

    /** The PNG bytes of the hatch brush's repeating tile (see {@link BrushBytes}). */
    public static byte[] toImageBytes(HatchBrush brush) {
        return BrushBytes.toBytes(brush);
    }
}
