package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;

public class LabeledPoint extends TextRun {
    public LabeledPoint() {
    }

    /**
     * The location is copied before it is stored.
     */
    public LabeledPoint(PointF2 location, String text, float fontSize) {
        super(location.copy(), text, fontSize);
    }
}
